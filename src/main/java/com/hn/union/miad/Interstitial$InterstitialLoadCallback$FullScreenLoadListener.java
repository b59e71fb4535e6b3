package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class Interstitial$InterstitialLoadCallback$FullScreenLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {

    final Interstitial$InterstitialLoadCallback outer;

    Interstitial$InterstitialLoadCallback$FullScreenLoadListener(Interstitial$InterstitialLoadCallback interstitial$InterstitialLoadCallback) {
        this.outer = interstitial$InterstitialLoadCallback;
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mMAdError) {
        this.outer.owner.loading = false;
        this.outer.owner.adReady = false;
        Ut.logD(new StringBuilder().append(this.outer.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).append(mMAdError.toString()).toString());
        BaseHNAd.lastLoadTimes.put(new StringBuilder().append(this.outer.owner.adKey).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString(), Long.valueOf(System.currentTimeMillis()));
        if (this.outer.listener != null) {
            this.outer.listener.onAdFailed(new HNAdError(mMAdError.errorCode, mMAdError.toString()));
        }
        // Retry a limited number of times for specific -300 errors
        if (this.outer.owner.loadCount < 5 && -300 == mMAdError.errorCode && (StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]).equals(mMAdError.externalErrorCode) || StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]).equals(mMAdError.externalErrorCode))) {
            this.outer.owner.loadInter(this.outer.activity, this.outer.slotId, this.outer.showOnLoad, this.outer.listener);
            this.outer.owner.loadCount = this.outer.owner.loadCount + 1;
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        this.outer.owner.loading = false;
        this.outer.owner.loadCount = 0;
        if (mMFullScreenInterstitialAd != null) {
            if (this.outer.listener != null) {
                this.outer.listener.onAdReady();
            }
            this.outer.owner.adReady = true;
            Ut.logD(new StringBuilder().append(this.outer.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString());
            this.outer.owner.fullScreenAd = mMFullScreenInterstitialAd;
            if (this.outer.showOnLoad) {
                this.outer.owner.showInter(this.outer.activity, this.outer.slotId, this.outer.listener);
                return;
            }
            return;
        }
        this.outer.owner.adReady = false;
        Ut.logD(new StringBuilder().append(this.outer.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString());
        if (this.outer.listener != null) {
            this.outer.listener.onAdFailed(new HNAdError(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])));
        }
    }
}
