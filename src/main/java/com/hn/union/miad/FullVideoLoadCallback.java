/*
 * Runs after Entry.initSdk for a FullVideo. On failure it hands the message to the listener as an
 * HNAdError. On success it builds a new MMAdFullScreenInterstitial, fills an MMAdConfig sized to
 * the screen's orientation, reports the load through Ut and StateManager, and starts it with a
 * FullVideoLoadListener. That listener later reads showNow, activity, slotId and listener back
 * from this object.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

class FullVideoLoadCallback implements Entry.LoadCallback {
   FullVideoLoadCallback(FullVideo fullVideo, Activity activity, IHNAdListener listener, boolean showNow, String slotId) {
      this.fullVideo = fullVideo;
      this.activity = activity;
      this.listener = listener;
      this.showNow = showNow;
      this.slotId = slotId;
   }

   @Override
   public void onFail(String message) {
      Ut.logD(this.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      if (listener != null) {
         listener.onAdFailed(new HNAdError(message));
      }

   }

   @Override
   public void onSuccess() {
      Ut.logD(this.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      // A load already in progress is left alone: a log line is written and the listener hears
      // nothing.
      if (this.fullVideo.isLoading()) {
         Ut.logD(this.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      } else {
         this.fullVideo.preloadEnabled = false;
         // A new loader is made on every load and replaces any earlier one. It uses the video's
         // own activity and adSlotId fields rather than the arguments held here.
         this.fullVideo.adLoader = new MMAdFullScreenInterstitial(this.fullVideo.activity, this.fullVideo.adSlotId);
         this.fullVideo.adLoader.onCreate();
         MMAdConfig config = new MMAdConfig();
         config.supportDeeplink = true;
         MMAdConfig.Orientation orientation;
         // Landscape uses a 1920x1080 image, a 450x300 view and horizontal video. Portrait swaps
         // these to 1080x1920, 300x450 and vertical.
         if (Ut.isScreenOriatationLandscape(this.fullVideo.activity)) {
            config.imageWidth = 1920;
            config.imageHeight = 1080;
            config.viewWidth = 450;
            config.viewHeight = 300;
            orientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
         } else {
            config.imageHeight = 1920;
            config.imageWidth = 1080;
            config.viewWidth = 300;
            config.viewHeight = 450;
            orientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
         }

         config.videoOrientation = orientation;
         config.setInsertActivity(this.fullVideo.activity);
         Ut.vShow(this.fullVideo.activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), AdTypes.SlotType.FULL_VIDEO.name(), this.fullVideo.adSlotId);
         Ut.wLoad(this.activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), HNAdType.FULLVIDEO.getAdType(), this.fullVideo.adSlotId, this.fullVideo.params);
         StateManager.getInstance().load(this.activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), HNAdType.FULLVIDEO.getAdType(), this.fullVideo.adSlotId, this.fullVideo.params);
         Ut.logD(this.fullVideo.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
         // Set before load starts, so a call arriving while this load is pending takes the
         // isLoading branch above. FullVideoLoadListener clears it in every outcome.
         this.fullVideo.loading = true;
         this.fullVideo.adLoader.load(config, new FullVideoLoadListener(this));
      }

   }

   /**
    * These fields are read by FullVideoLoadListener when the load finishes.
    */
   final FullVideo fullVideo;
   final Activity activity;
   final IHNAdListener listener;
   final boolean showNow;
   final String slotId;
}
