/*
 * Shows a notice dialog, or opens another activity, when a host activity is first created.
 * onApplicationCreate runs first: it reads the init parameters into static fields and
 * ConfigStrings, reports success to the init listener, and registers lifecycle callbacks on the
 * Application. Each created activity then posts a delayed message to a DialogHandler. That handler
 * either passes the stored values, or per-activity values from AppConfigHelper, to
 * BBNoticeUtil.showDialog, or starts the class named in meta-data. BBNoticeUtil is kept told which
 * activity classes are alive.
 */
package com.hn.union.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.BaseEntry;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.recy.sloit.BBNoticeUtil;
import com.sdj.sdy.sa.AppConfigHelper;
import com.sdj.sdy.sa.ConfigStrings;
import com.sdj.sdy.sa.StringDecoder;

import java.lang.ref.WeakReference;

public class Entry extends BaseEntry {

    /**
     * When true, the handler uses the values built in onApplicationCreate; when false, it uses
     * AppConfigHelper per activity. This field and the others are static, so all Entry instances
     * share them.
     */
    private static boolean useDefaultInfo=true;

    private static boolean forceShow;
    private static boolean enableDialog=true;
    private static String dialogTitle;

    private static final int MSG_SHOW_DIALOG = 1;
    private static final long DELAY_MILLIS = 100;
    private static boolean showOnCreate=true;

    private static String targetClassName;
    /**
     * Set only when the meta-data branch launches an activity. The dialog path leaves it false, so
     * every later created activity schedules its own show message.
     */
    private static boolean hasLaunched;
    private static boolean cancelable=true;

    private static String positiveText;

    private static boolean showNegative;
    private static String currentActivityName;
    private static int platformType;

    private static String rzAccount="";
    private static String rzToken="";

    /**
     * Fills the BaseEntry fields sdkNm, sdkVer and sdkPermission.
     */
    public Entry() {
        sdkNm = StringDecoder.decode(new byte[]{}, new byte[]{});
        sdkVer = StringDecoder.decode(new byte[]{}, new byte[]{});
        sdkPermission = ConfigStrings.permissions;
    }

    /**
     * Registered only at the end of onApplicationCreate, and only when mContext is an Application,
     * so these callbacks never run before the static config is built.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}) +activity.getClass().getName()+ StringDecoder.decode(new byte[]{}, new byte[]{}) +hasLaunched);
            // Records liveness for every activity class, even after hasLaunched is set.
            BBNoticeUtil.setActivityAlive(activity.getClass().getName(),true);

            if (!hasLaunched) {
                // Remembers which activity owns the pending message, so onActivityDestroyed can
                // tell its own activity apart from others.
                currentActivityName=activity.getClass().getName();
                Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}) +activity.getClass().getName()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Replaces any earlier handler without cancelling it. Only the most recently
                // recorded activity's message can be cancelled on destroy.
                noticeHandler = new DialogHandler(activity);
                // The 100 ms delay runs the show step after onActivityCreated returns, not inside
                // it.
                noticeHandler.sendEmptyMessageDelayed(MSG_SHOW_DIALOG, DELAY_MILLIS);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentActivityName);
            BBNoticeUtil.setActivityAlive(activity.getClass().getName(),false);

            // Compares class names, not instances, so destroying any activity of the same class
            // cancels the pending message.
            if (activity.getClass().getName().equals(currentActivityName)&&noticeHandler!=null) {
                // Passing null removes every pending message and callback on this handler. A
                // dialog queued for a dying activity is therefore never shown.
                noticeHandler.removeCallbacksAndMessages(null);
                noticeHandler=null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    DialogHandler noticeHandler;
    /**
     * Static with a WeakReference, so a queued message does not keep a destroyed activity from
     * being collected. The no-argument Handler constructor binds to the looper of the thread that
     * creates it, which here is the lifecycle callback's thread.
     */
    private static class DialogHandler extends Handler {
        WeakReference<Activity> activityRef;

        public DialogHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_DIALOG) {
                try {
                    Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}) +useDefaultInfo);
                    Activity activity = activityRef.get();
                    // The activity was already collected before the delay ran, so there is nothing
                    // to show on.
                    if (activity == null) {
                        Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + useDefaultInfo);
                        return;
                    }
                    String headText;
                    String platformText;
                    String messageText;
                    boolean isForceShow;
                    boolean isDialogEnabled;

                    String configTitle;
                    boolean isDismissible;
                    String buttonText;
                    boolean isNegativeShown;
                    if(useDefaultInfo){
                        headText= ConfigStrings.headText;
                        platformText= ConfigStrings.platformText;
                        messageText= ConfigStrings.messageText;
                        isForceShow = forceShow;
                        isDialogEnabled = enableDialog;
                        configTitle = dialogTitle;
                        isDismissible =cancelable ;
                        buttonText = positiveText;
                        isNegativeShown = showNegative;
                    }else{

                        // Per-activity config wins. Only when hasNoticeConfig is false does the
                        // code fall through to launching a meta-data target.
                        if (AppConfigHelper.hasNoticeConfig(activity)){
                            Ut.logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            headText = AppConfigHelper.getHeadText(activity);
                            platformText = AppConfigHelper.getPlatformText(activity);
                            messageText = AppConfigHelper.getMessageText(activity);
                            isForceShow = AppConfigHelper.isForceShow(activity);
                            isDialogEnabled = AppConfigHelper.isDialogEnabled(activity);
                            configTitle = AppConfigHelper.getDialogTitle(activity);
                            isDismissible = AppConfigHelper.isCancelable(activity);
                            buttonText = AppConfigHelper.getPositiveText(activity);
                            isNegativeShown = AppConfigHelper.isNegativeShown(activity);
                        }else{
                            // Instead of the dialog, open the activity class read from the meta-data
                            targetClassName=AppConfigHelper.readMetaData(activity,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A class name starting with the decoded marker is treated as relative
                            // and made absolute with the package name, the same way Android
                            // resolves names in the manifest.
                            if(targetClassName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                targetClassName=activity.getPackageName()+targetClassName;
                            }
                            // A name equal to the decoded sentinel is logged as an error, and
                            // nothing is launched. hasLaunched stays false, so a later activity
                            // retries.
                            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(targetClassName)){
                                Ut.logE(StringDecoder.decode(new byte[]{}, new byte[]{}) +targetClassName);
                                return;
                            }
                            // Set before launching, so activities created by the launch do not
                            // schedule another message, even if the launch itself throws.
                            hasLaunched=true;
                            launchActivity(activity, targetClassName);
                            return;
                        }
                    }

                    BBNoticeUtil.showDialog(activity,headText,platformText,messageText,isForceShow,isDialogEnabled,configTitle,
                            isDismissible,buttonText,isNegativeShown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves the class through the activity's own class loader, with initialization, and starts
     * it with the application context. It then finishes the current activity so that activity
     * drops out of the back stack. A missing class or a failed start only logs targetClassName.
     */
    private static void launchActivity(Activity activity, String className) {
        try {
            activity.startActivity(new Intent(activity.getApplicationContext(), Class.forName(className, true, activity.getClassLoader())));
            activity.finish();
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), targetClassName);
        }
    }

    @Override
    public void onApplicationCreate() {
        // Without the class Ut.getCls looks up, init fails with code 112, and no lifecycle
        // callbacks are registered, so no dialog or launch ever happens.
        Class<?> aClass = Ut.getCls(mContext.getClassLoader(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (aClass == null) {
            if (mInitListener != null) {
                mInitListener.onFail(new HNAdError(112, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // A missing value defaults to platformType 1. The isCodeOne…isCodeEight checks below test
        // it in a fixed order, and the first match wins.
        platformType = mInitParams.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        ConfigStrings.headText = AppConfigHelper.getAppLabel(mContext) + ConfigStrings.headText;

        String defaultMessage = ConfigStrings.messageText;
        ConfigStrings.messageText = AppConfigHelper.verifyAppResource(mContext) ? ConfigStrings.messagePrefix + ConfigStrings.messageText : ConfigStrings.messageText;

        useDefaultInfo = mInitParams.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        forceShow = mInitParams.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        enableDialog = mInitParams.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        rzAccount=mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        rzToken=mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        BBNoticeUtil.setRzInfo(rzAccount,rzToken);

        ConfigStrings.headText = TextUtils.isEmpty(mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? ConfigStrings.headText : mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Decides whether the platform-specific prefix is added to the final message.
        boolean isSuccess = AppConfigHelper.verifyAppResource(mContext);

        // A non-empty init value is used as is. Otherwise the text is picked by platformType.
        String platformText = mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(platformText)) {
            if (AppConfigHelper.isCodeOne(platformType)) {
                platformText = ConfigStrings.textForCodeOne;
            } else if (AppConfigHelper.isCodeTwo(platformType)) {
                platformText = ConfigStrings.textForCodeTwo;
            } else if (AppConfigHelper.isCodeThree(platformType)) {
                platformText = ConfigStrings.textForCodeThree;
            } else if (AppConfigHelper.isCodeFour(platformType)) {
                platformText = ConfigStrings.textForCodeFour;
            } else if (AppConfigHelper.isCodeFive(platformType)) {
                platformText = ConfigStrings.textForCodeFive;
            } else if (AppConfigHelper.isCodeSix(platformType)) {
                platformText = ConfigStrings.textForCodeSix;
            } else if (AppConfigHelper.isCodeSeven(platformType)) {
                platformText = ConfigStrings.textForCodeSeven;
            } else if (AppConfigHelper.isCodeEight(platformType)) {
                platformText = ConfigStrings.textForCodeEight;
            } else {
                platformText = ConfigStrings.messageText;
            }
        }
        ConfigStrings.platformText = platformText;

        // Prefix put in front of the message when verifyAppResource reports true
        String prefix;
        if (AppConfigHelper.isCodeOne(platformType)) {
            prefix = ConfigStrings.messagePrefix;
        } else if (AppConfigHelper.isCodeTwo(platformType)) {
            prefix = ConfigStrings.prefixForCodeTwo;
        } else if (AppConfigHelper.isCodeThree(platformType)) {
            prefix = ConfigStrings.prefixForCodeThree;
        } else if (AppConfigHelper.isCodeFour(platformType)) {
            prefix = ConfigStrings.prefixForCodeFour;
        } else if (AppConfigHelper.isCodeFive(platformType)) {
            prefix = ConfigStrings.prefixForCodeFive;
        } else if (AppConfigHelper.isCodeSix(platformType)) {
            prefix = ConfigStrings.prefixForCodeSix;
        } else if (AppConfigHelper.isCodeSeven(platformType)) {
            prefix = ConfigStrings.prefixForCodeSeven;
        } else if (AppConfigHelper.isCodeEight(platformType)) {
            prefix = ConfigStrings.prefixForCodeEight;
        } else {
            prefix = ConfigStrings.messagePrefix;
        }

        // The per-code content used when the init params give no message of their own.
        String specificMessage;
        if (AppConfigHelper.isCodeOne(platformType)) {
            specificMessage = ConfigStrings.contentForCodeOne;
        } else if (AppConfigHelper.isCodeTwo(platformType)) {
            specificMessage = ConfigStrings.contentForCodeTwo;
        } else if (AppConfigHelper.isCodeThree(platformType)) {
            specificMessage = ConfigStrings.contentForCodeThree;
        } else if (AppConfigHelper.isCodeFour(platformType)) {
            specificMessage = ConfigStrings.contentForCodeFour;
        } else if (AppConfigHelper.isCodeFive(platformType)) {
            specificMessage = ConfigStrings.contentForCodeFive;
        } else if (AppConfigHelper.isCodeSix(platformType)) {
            specificMessage = ConfigStrings.contentForCodeSix;
        } else if (AppConfigHelper.isCodeSeven(platformType)) {
            specificMessage = ConfigStrings.contentForCodeSeven;
        } else if (AppConfigHelper.isCodeEight(platformType)) {
            specificMessage = ConfigStrings.contentForCodeEight;
        } else {
            specificMessage = defaultMessage;
        }

        // Example: an empty value, isSuccess true, and a platformType matching code two give
        // prefixForCodeTwo + contentForCodeTwo. A given value "X" with isSuccess false stays "X".
        // With isSuccess true it becomes prefix + "X".
        String configMessage = mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(configMessage)) {
            if (isSuccess) {
                configMessage = prefix + specificMessage;
            } else {
                configMessage = specificMessage;
            }
        } else {
            if (isSuccess) {
                configMessage = prefix + configMessage;
            }
        }
        ConfigStrings.messageText = configMessage;

        String title = mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing title falls back to ConfigStrings.defaultDialogTitle. positiveText
        // below follows the same rule.
        dialogTitle = TextUtils.isEmpty(title) ? ConfigStrings.defaultDialogTitle : title;

        cancelable = mInitParams.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        String userDefinedPositiveText = mInitParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        positiveText = TextUtils.isEmpty(userDefinedPositiveText) ? ConfigStrings.defaultPositiveText : userDefinedPositiveText;
        // The single-argument optBoolean is used here, so a missing key gives false, unlike the
        // explicit defaults above.
        showNegative = mInitParams.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Success is reported before the callbacks are registered, and is reported even when
        // mContext is not an Application. In that case no dialog is ever scheduled.
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }

        if(mContext instanceof Application){
            Application application= (Application) mContext;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

    }

    /**
     * Left empty, like the other BaseEntry hooks below. Showing is driven by the Application
     * lifecycle callbacks instead.
     */
    @Override
    public void onApplicationTerminate(Context context) {

    }

    @Override
    public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {

    }

    @Override
    public void onApplicationLowMemory(Context context) {

    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Drops the config cached in AppConfigHelper whenever a host activity reports destruction
        // through this hook.
        AppConfigHelper.cachedConfig=null;
    }
}
