/*
 * Handles the result of an interstitial load for the InterstitialLoadCallback it is given, writing
 * the result into that callback's Interstitial (owner). An error clears the loading and ready
 * flags, logs, records the failure time in lastLoadTimes and tells the listener. It then starts
 * another load when the code is -300 and the external code matches either of two strings. A loaded
 * ad resets the retry count, is stored and marked ready, and is shown at once if showOnLoad was
 * set.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class InterstitialLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {

    final InterstitialLoadCallback outer;

    InterstitialLoadListener(InterstitialLoadCallback loadCallback) {
        this.outer = loadCallback;
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
        this.outer.owner.loading = false;
        this.outer.owner.adReady = false;
        Ut.logD(this.outer.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]) + error.toString());
        BaseHNAd.lastLoadTimes.put(this.outer.owner.adKey + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), System.currentTimeMillis());
        // The listener hears onAdFailed for every failure, even when a retry follows.
        if (this.outer.listener != null) {
            this.outer.listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
        }
        // Retry a limited number of times for specific -300 errors
        if (this.outer.owner.loadCount < 5 && -300 == error.errorCode && (StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]).equals(error.externalErrorCode) || StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]).equals(error.externalErrorCode))) {
            // The check is loadCount < 5, so counts 0 through 4 each allow one retry. That gives
            // five retries after a first failure unless a success resets the count.
            this.outer.owner.loadInter(this.outer.activity, this.outer.slotId, this.outer.showOnLoad, this.outer.listener);
            this.outer.owner.loadCount++;
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
        this.outer.owner.loading = false;
        // A success restores the full retry allowance for later failures.
        this.outer.owner.loadCount = 0;
        if (ad != null) {
            if (this.outer.listener != null) {
                this.outer.listener.onAdReady();
            }
            this.outer.owner.adReady = true;
            Ut.logD(this.outer.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]));
            this.outer.owner.fullScreenAd = ad;
            if (this.outer.showOnLoad) {
                this.outer.owner.showInter(this.outer.activity, this.outer.slotId, this.outer.listener);
            }
            return;
        }
        // A null ad counts as a failure, with no retry and no stored ad.
        this.outer.owner.adReady = false;
        Ut.logD(this.outer.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]));
        if (this.outer.listener != null) {
            this.outer.listener.onAdFailed(new HNAdError(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])));
        }
    }
}
