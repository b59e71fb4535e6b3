/*
 * Debug, info and error calls pass to android.util.Log only while the static enabled flag is true.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

public class Logger {

     public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, so messages sent earlier are dropped. enable() only ever sets it to true.
     */
    public static boolean enabled = false;

    // 开启日志
    public static void enable() {
        enabled = true;
    }



    // Debug
    public static void debug(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    // Info
    public static void info(String msg) {
        if (enabled) Log.i(TAG, msg);
    }



    // Error
    public static void error(String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
