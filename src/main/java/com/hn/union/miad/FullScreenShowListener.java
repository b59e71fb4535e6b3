/*
 * Maps the events of a shown MMFullScreenInterstitialAd onto the owning ad's report methods under
 * one fixed HNAdType, so that Interstitial and FullVideo share it. A render failure passes the
 * code and message joined by a space: code 3 with message x gives "3 x". Video completion and
 * skipping are only logged, after the ad's log prefix, and the listener hears nothing of them.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/** Reports a shown full-screen ad (interstitial or full video) to the host and the ad's listener. */
class FullScreenShowListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    final BaseHNAd ad;
    final HNAdType type;
    final IHNAdListener listener;

    FullScreenShowListener(BaseHNAd ad, HNAdType type, IHNAdListener listener) {
        this.ad = ad;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd fullScreenAd) {
        ad.reportClicked(type, listener);
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd fullScreenAd) {
        ad.reportClosed(type, listener);
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenAd, int code, String msg) {
        ad.reportShowFailed(type, listener, code + " " + msg);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd fullScreenAd) {
        ad.reportShown(type, listener);
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenAd) {
        Ut.logD(ad.logMessage + "video complete");
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenAd) {
        Ut.logD(ad.logMessage + "video skipped");
    }
}
