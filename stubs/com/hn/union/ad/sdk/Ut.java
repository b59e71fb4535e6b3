package com.hn.union.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.nordevia.iz.bb.ad.StringCipher2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the host ad SDK's utility class: logging to logcat, class look-up, the host's
 * load/show reports (each written as one log line with its arguments), and the small helpers of the
 * config code: string resource look-up, stored parameters, RC4 (handed on to StringCipher2), SHA-1.
 * deCode decodes nothing: it returns its argument.
 */
public class Ut {
    public static final String TAG = "HNUnion";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }

    public static Class<?> getCls(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    public static boolean isScreenOriatationLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static void report(String what, Object... args) {
        StringBuilder sb = new StringBuilder(what);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        Log.i(TAG, sb.toString());
    }

    public static void wLoad(Activity activity, String network, String kind, int adType, String slotId, JSONObject params) {
        report("wLoad", network, kind, adType, slotId, params);
    }

    public static void wShow(Activity activity, String network, String kind, int adType, String slotId, JSONObject params) {
        report("wShow", network, kind, adType, slotId, params);
    }

    public static void wOnShow(int adType, String slotId, JSONObject params) {
        report("wOnShow", adType, slotId, params);
    }

    public static void wOnClick(int adType, String slotId, JSONObject params) {
        report("wOnClick", adType, slotId, params);
    }

    public static void wOnClose(int adType, String slotId, JSONObject params) {
        report("wOnClose", adType, slotId, params);
    }

    public static void wOnFail(int adType, String slotId, JSONObject params) {
        report("wOnFail", adType, slotId, params);
    }

    public static void vShow(Activity activity, String network, String kind, String slotType, String slotId) {
        report("vShow", network, kind, slotType, slotId);
    }

    public static void vOnShow(String slotId) {
        report("vOnShow", slotId);
    }

    public static void vOnClick(String slotId) {
        report("vOnClick", slotId);
    }

    public static void vOnClose(String slotId) {
        report("vOnClose", slotId);
    }

    public static void vOnFail(String slotId) {
        report("vOnFail", slotId);
    }

    public static void vOnReady(String slotId) {
        report("vOnReady", slotId);
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String deCode(String text) {
        return text;
    }

    /** The parameter stored under key in the app's SharedPreferences file prefsName, or def. */
    public static String getStringParam(Context context, String key, String prefsName, String def, int type) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, def);
    }

    public static boolean isStringEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String decry_RC4_string(String hex) {
        return StringCipher2.decrypt(hex);
    }

    /** The SHA-1 digest of the text, as lower-case hex. */
    public static String getSHA(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
