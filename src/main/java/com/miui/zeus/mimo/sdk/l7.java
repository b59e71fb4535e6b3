/*
 * Logs at info level under one tag, with the value appended straight after the message.
 */
package com.miui.zeus.mimo.sdk;

import android.util.Log;

/** The proxy's log. */
public final class l7 {
    public static final String TAG = "VideoCacheProxy";

    private l7() {
    }

    public static void a(String message, int value) {
        Log.i(TAG, message + value);
    }
}
