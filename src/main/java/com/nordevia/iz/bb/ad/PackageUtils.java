/*
 * Reports landscape only when the activity's current configuration says so; portrait and undefined
 * orientations both give false.
 */
package com.nordevia.iz.bb.ad;

import android.app.Activity;
import android.content.res.Configuration;

public class PackageUtils {
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
