/*
 * Turns the window's full-screen flag on or off for the given activity; only window flags change,
 * not the content view.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    public static void changeFullScreen(Activity activity, boolean full) {
        if (full) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
