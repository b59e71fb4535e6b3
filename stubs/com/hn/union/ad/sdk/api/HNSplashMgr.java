package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.json.JSONObject;

/**
 * Stand-in for the host ad SDK's splash manager. It creates the ad plug-in's splash class by name,
 * loads it into the splash activity's layout and shows it; once the splash is dismissed or fails it
 * starts the entry class named at that moment and finishes the splash activity.
 */
public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity activity;
    private IHNAd splash;
    private ViewGroup container;
    private JSONObject params;
    private volatile String entryClsNm;
    private IHNAdListener listener;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(final IHNAdListener appListener) {
        View content = activity.findViewById(android.R.id.content);
        View layout = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
        container = layout instanceof ViewGroup ? (ViewGroup) layout : (ViewGroup) content;
        params = HNCUnionSDK.adParams(HNAdType.SPLASH);
        listener = new IHNAdListener() {
            @Override
            public void onAdShow() {
                appListener.onAdShow();
            }

            @Override
            public void onAdFailed(HNAdError error) {
                appListener.onAdFailed(error);
                enter();
            }

            @Override
            public void onAdReady() {
                appListener.onAdReady();
            }

            @Override
            public void onAdClick() {
                appListener.onAdClick();
            }

            @Override
            public void onAdDismissed() {
                appListener.onAdDismissed();
                enter();
            }

            @Override
            public void onAdReward() {
                appListener.onAdReward();
            }
        };
        splash = HNAd.create(activity.getClassLoader(), HNAd.PLUGIN_PACKAGE + HNAd.pluginName(HNAdType.SPLASH));
        if (splash != null) {
            splash.load(activity, container, "", params, listener);
        }
    }

    public void showSplash(final String slotId) {
        final Activity splashActivity = activity;
        splashActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splash == null) {
                    listener.onAdFailed(new HNAdError("no splash plug-in"));
                } else {
                    splash.show(splashActivity, container, slotId, params, listener);
                }
            }
        });
    }

    public void setSplashEntryClsNm(String name) {
        entryClsNm = name;
    }

    private void enter() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (entryClsNm != null) {
            Ut.logD("splash done, entering " + entryClsNm);
            activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        }
        activity.finish();
    }
}
