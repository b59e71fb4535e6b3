package com.miui.zeus.mimo.sdk;

import android.content.Context;

import java.io.File;

/** The proxy's cache folder, in the app's cache directory. */
public final class s7 {
    private s7() {
    }

    /**
     * The result of mkdirs is ignored, so the folder may still be missing.
     */
    public static File a(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
