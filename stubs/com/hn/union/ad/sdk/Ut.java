package com.hn.union.ad.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the host ad SDK's utility class: logging to logcat, class look-up, and the host's
 * load/show reports, each written as one log line with its arguments.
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
}
