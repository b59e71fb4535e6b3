/*
 * Each static method forwards its arguments unchanged to an inherited AdConfigUtils helper, except
 * isCodeSix, which does its own comparison. Several methods share a single source:
 * hasNoticeConfig, isForceShow, isDialogEnabled, isCancelable and isNegativeShown all call the
 * same getConfigBoolean(activity), with no key telling them apart. In the same way, getMessageText
 * and getPositiveText both call getConfigString(activity). The head, platform and title texts, by
 * contrast, each come from a distinct helper: the primary, secondary and tertiary string getters.
 */
package com.sdj.sdy.sa;

import android.app.Activity;
import android.content.Context;

import com.kv.sds.config.AdConfigUtils;

/** The notice plug-in's names for AdConfigUtils' helpers; each hands on to its AdConfigUtils counterpart. */
public class AppConfigHelper extends AdConfigUtils {

    public static String readMetaData(Context context, String key, String def) {
        return getMetaData(context, key, def);
    }

    public static boolean verifyAppResource(Context context) {
        return isValidPackage(context);
    }

    public static boolean hasNoticeConfig(Activity activity) {
        return getConfigBoolean(activity);
    }

    public static boolean isForceShow(Activity activity) {
        return getConfigBoolean(activity);
    }

    public static boolean isDialogEnabled(Activity activity) {
        return getConfigBoolean(activity);
    }

    public static boolean isCancelable(Activity activity) {
        return getConfigBoolean(activity);
    }

    public static boolean isNegativeShown(Activity activity) {
        return getConfigBoolean(activity);
    }

    public static String getHeadText(Activity activity) {
        return getPrimaryConfigString(activity);
    }

    public static String getPlatformText(Activity activity) {
        return getSecondaryConfigString(activity);
    }

    public static String getDialogTitle(Activity activity) {
        return getTertiaryConfigString(activity);
    }

    public static String getMessageText(Activity activity) {
        return getConfigString(activity);
    }

    public static String getPositiveText(Activity activity) {
        return getConfigString(activity);
    }

    public static boolean isCodeOne(int code) {
        return isTypeOne(code);
    }

    public static boolean isCodeTwo(int code) {
        return isTypeTwo(code);
    }

    public static boolean isCodeThree(int code) {
        return isTypeThree(code);
    }

    public static boolean isCodeFour(int code) {
        return isTypeFour(code);
    }

    public static boolean isCodeFive(int code) {
        return isTypeFive(code);
    }

    /**
     * Unlike its neighbours, this test is done here rather than inherited: it is true only for
     * code 6.
     */
    public static boolean isCodeSix(int code) {
        return code == 6;
    }

    public static boolean isCodeSeven(int code) {
        return isTypeSeven(code);
    }

    public static boolean isCodeEight(int code) {
        return isTypeEight(code);
    }
}
