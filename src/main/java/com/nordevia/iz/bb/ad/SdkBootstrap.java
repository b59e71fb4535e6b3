/*
 * init registers one set of lifecycle callbacks on the application, and from then on the static
 * field follows the most recently resumed activity. getCurrentActivity returns null before any
 * activity resumes and again once that activity is destroyed.
 */
package com.nordevia.iz.bb.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the resumed activity, through lifecycle callbacks registered on the application. */
public class SdkBootstrap {
    private static Activity currentActivity;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates the field; a paused or stopped activity stays current until
                // another one resumes or it is destroyed.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check keeps a newer activity from being cleared when an older one
                // is destroyed after the newer one resumed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
