/*
 * Stores each value as given with no checks; of these, the stub loaders read only the container
 * fields, insertActivity, rewardVideoActivity and rewardCount.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the mediation SDK's ad request config: the fields and setters that its callers use. */
public class MMAdConfig {
    public enum Orientation {
        ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int rewardCount;
    public Orientation interstitialOrientation = Orientation.ORIENTATION_VERTICAL;
    public Orientation videoOrientation = Orientation.ORIENTATION_VERTICAL;

    public Activity splashActivity;
    public ViewGroup splashContainer;
    public Activity bannerActivity;
    public ViewGroup bannerContainer;
    public Activity insertActivity;
    public Activity rewardVideoActivity;
    public ViewGroup templateContainer;

    public void setSplashActivity(Activity activity) {
        splashActivity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        splashContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }
}
