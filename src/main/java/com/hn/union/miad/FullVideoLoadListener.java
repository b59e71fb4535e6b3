/*
 * Receives the result of a load started by FullVideoLoadCallback and writes it into that
 * callback's FullVideo. Both outcomes clear the loading flag. An error also records its time in
 * the shared lastLoadTimes map and reports through Ut.wOnFail and the listener. A non-null ad is
 * stored, marked as cached and announced with onAdReady, then shown at once when showNow was set.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class FullVideoLoadListener
      implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
   FullVideoLoadListener(FullVideoLoadCallback callback) {
      this.loadCallback = callback;
   }

   @Override
   public void onFullScreenInterstitialAdLoadError(MMAdError error) {
      // The key is the video's adKey with a suffix appended, and the value is the failure time in
      // epoch milliseconds.
      BaseHNAd.lastLoadTimes.put(this.loadCallback.fullVideo.adKey + StringDecoder.Codec.decode(new byte[0], new byte[0]), System.currentTimeMillis());
      this.loadCallback.fullVideo.loading = false;
      this.loadCallback.fullVideo.hasCachedAd = false;
      Ut.logD(this.loadCallback.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]) + error.toString());
      IHNAdListener listener = this.loadCallback.listener;
      Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), this.loadCallback.fullVideo.adSlotId, this.loadCallback.fullVideo.params);
      if (listener != null) {
         listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
      }

   }

   @Override
   public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
      this.loadCallback.fullVideo.loading = false;
      IHNAdListener listener = this.loadCallback.listener;
      // A null ad counts as a failure: nothing is stored, hasCachedAd is cleared and the listener
      // gets onAdFailed.
      if (ad != null) {
         if (listener != null) {
            // onAdReady fires before hasCachedAd and loadedAd are set, so code run inside it still
            // sees no cached ad.
            listener.onAdReady();
         }
         this.loadCallback.fullVideo.hasCachedAd = true;
         Ut.logD(this.loadCallback.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]) + this.loadCallback.showNow);
         this.loadCallback.fullVideo.loadedAd = ad;
         if (this.loadCallback.showNow) {
            this.loadCallback.fullVideo.showInter(this.loadCallback.activity, this.loadCallback.slotId, listener);
         }
      } else {
         this.loadCallback.fullVideo.hasCachedAd = false;
         Ut.logD(this.loadCallback.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
         if (listener != null) {
            listener.onAdFailed(new HNAdError(StringDecoder.Codec.decode(new byte[0], new byte[0])));
         }
      }

   }

   final FullVideoLoadCallback loadCallback;
}
