/*
 * Keeps a process-wide flag that is set when the host reports application creation. Each ad type
 * gates its loads on that flag through initSdk, which answers the given callback at once, on the
 * calling thread.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.hn.union.ad.sdk.platform.BaseEntry;

/** The ad plug-in's entry, created and initialised by the host. */
public class Entry extends BaseEntry {

    static volatile boolean initialized;

    interface ResultCallback {
        void onFail(String error);

        void onSuccess();
    }

    interface LoadCallback extends ResultCallback {
    }

    public Entry() {
        sdkNm = "miad";
        sdkVer = "1.0";
    }

    @Override
    public void onApplicationCreate() {
        initialized = true;
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }
    }

    static void initSdk(Activity activity, ResultCallback callback) {
        // Success needs both the flag and a non-null activity; callback is called without a null
        // check, so it must not be null.
        if (initialized && activity != null) {
            callback.onSuccess();
        } else {
            callback.onFail("miad not initialised");
        }
    }
}
