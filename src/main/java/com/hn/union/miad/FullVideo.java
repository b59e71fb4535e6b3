/*
 * Loads and shows a full-screen video ad, holding at most one loaded ad in loadedAd. load and show
 * both go through Entry.initSdk with a FullVideoLoadCallback, and its showNow flag decides whether
 * the ad is shown as soon as it loads. hasCachedAd answers isReady: the load listener sets it and
 * showInter clears it.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;

public class FullVideo extends BaseHNAd {

    MMAdFullScreenInterstitial adLoader;
    boolean preloadEnabled = true;
    boolean hasCachedAd;
    MMFullScreenInterstitialAd loadedAd;

    @Override
    public boolean isReady() {
        return hasCachedAd;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.load(activity, container, slotId, params, listener);
        Entry.initSdk(activity, new FullVideoLoadCallback(this, activity, listener, false, slotId));
    }

    @Override
    public void show(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.show(activity, container, slotId, params, listener);
        if (hasCachedAd && loadedAd != null) {
            showInter(activity, slotId, listener);
        } else {
            Entry.initSdk(activity, new FullVideoLoadCallback(this, activity, listener, true, slotId));
        }
    }

    void showInter(Activity activity, String slotId, IHNAdListener listener) {
        // Cleared before showing, so each loaded ad is shown once and the next show starts a new
        // load even though loadedAd still points at this ad.
        hasCachedAd = false;
        loadedAd.setInteractionListener(new FullScreenShowListener(this, HNAdType.FULLVIDEO, listener));
        loadedAd.showAd(activity);
    }
}
