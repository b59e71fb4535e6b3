/*
 * Loads and shows an interstitial ad, holding at most one loaded ad in fullScreenAd. Both load and
 * a show with nothing ready go through loadInter. loadInter starts Entry.initSdk with an
 * InterstitialLoadCallback, and InterstitialLoadListener later fills fullScreenAd and adReady and
 * may call loadInter again to retry. adReady answers isReady and is cleared by showInter.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;

public class Interstitial extends BaseHNAd {

    MMAdFullScreenInterstitial adLoader;
    MMFullScreenInterstitialAd fullScreenAd;
    boolean adReady;
    /**
     * Counts retries after a matching load error. InterstitialLoadListener stops retrying once it
     * reaches 5 and resets it to 0 on a successful load.
     */
    int loadCount;

    @Override
    public boolean isReady() {
        return adReady;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.load(activity, container, slotId, params, listener);
        loadInter(activity, slotId, false, listener);
    }

    @Override
    public void show(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.show(activity, container, slotId, params, listener);
        if (adReady && fullScreenAd != null) {
            showInter(activity, slotId, listener);
        } else {
            loadInter(activity, slotId, true, listener);
        }
    }

    void loadInter(Activity activity, String slotId, boolean showOnLoad, IHNAdListener listener) {
        Entry.initSdk(activity, new InterstitialLoadCallback(this, activity, showOnLoad, listener, slotId));
    }

    void showInter(Activity activity, String slotId, IHNAdListener listener) {
        // Cleared first so each loaded ad is shown once; the next show starts a new load.
        adReady = false;
        fullScreenAd.setInteractionListener(new FullScreenShowListener(this, HNAdType.INTERSTITIAL, listener));
        fullScreenAd.showAd(activity);
    }
}
