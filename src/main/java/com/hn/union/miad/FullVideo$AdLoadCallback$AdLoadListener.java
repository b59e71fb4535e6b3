package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class FullVideo$AdLoadCallback$AdLoadListener
      implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
   FullVideo$AdLoadCallback$AdLoadListener(FullVideo$AdLoadCallback callback) {
      this.this$1 = callback;
   }

   @Override
   public void onFullScreenInterstitialAdLoadError(MMAdError error) {
      BaseHNAd.lastLoadTimes.put(this.this$1.this$0.adKey + StringDecoder.Codec.decode(new byte[0], new byte[0]), System.currentTimeMillis());
      this.this$1.this$0.loading = false;
      this.this$1.this$0.hasCachedAd = false;
      Ut.logD(this.this$1.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]) + error.toString());
      IHNAdListener listener = this.this$1.val$listener;
      Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), this.this$1.this$0.adSlotId, this.this$1.this$0.params);
      if (listener != null) {
         listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
      }

   }

   @Override
   public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
      this.this$1.this$0.loading = false;
      IHNAdListener listener = this.this$1.val$listener;
      if (ad != null) {
         if (listener != null) {
            listener.onAdReady();
         }
         this.this$1.this$0.hasCachedAd = true;
         Ut.logD(this.this$1.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]) + this.this$1.val$showNow);
         this.this$1.this$0.loadedAd = ad;
         if (this.this$1.val$showNow) {
            this.this$1.this$0.showInter(this.this$1.val$activity, this.this$1.val$slotId, listener);
         }
      } else {
         this.this$1.this$0.hasCachedAd = false;
         Ut.logD(this.this$1.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
         if (listener != null) {
            listener.onAdFailed(new HNAdError(StringDecoder.Codec.decode(new byte[0], new byte[0])));
         }
      }

   }

   final FullVideo$AdLoadCallback this$1;
}
