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

class FullVideo$AdLoadCallback implements Entry.LoadCallback {
   FullVideo$AdLoadCallback(FullVideo video, Activity activity, IHNAdListener listener, boolean showNow, String slotId) {
      this.this$0 = video;
      this.val$activity = activity;
      this.val$listener = listener;
      this.val$showNow = showNow;
      this.val$slotId = slotId;
   }

   @Override
   public void onFail2(String message) {
      Ut.logD(this.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      IHNAdListener listener = this.val$listener;
      if (listener != null) {
         listener.onAdFailed(new HNAdError(message));
      }

   }

   @Override
   public void onSuccess() {
      Ut.logD(this.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      if (this.this$0.isLoading()) {
         Ut.logD(this.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
      } else {
         this.this$0.preloadEnabled = false;
         this.this$0.adCacheThree = new MMAdFullScreenInterstitial(this.this$0.activity, this.this$0.adSlotId);
         this.this$0.adCacheThree.onCreate();
         MMAdConfig config = new MMAdConfig();
         config.supportDeeplink = true;
         MMAdConfig.Orientation orientation;
         if (Ut.isScreenOriatationLandscape(this.this$0.activity)) {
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
         config.setInsertActivity(this.this$0.activity);
         Ut.vShow(this.this$0.activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), AdTypes.SlotType.FULL_VIDEO.name(), this.this$0.adSlotId);
         Ut.wLoad(this.val$activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), HNAdType.FULLVIDEO.getAdType(), this.this$0.adSlotId, this.this$0.params);
         StateManager.getInstance().load(this.val$activity, StringDecoder.Codec.decode(new byte[0], new byte[0]), StringDecoder.Codec.decode(new byte[0], new byte[0]), HNAdType.FULLVIDEO.getAdType(), this.this$0.adSlotId, this.this$0.params);
         Ut.logD(this.this$0.logMessage + StringDecoder.Codec.decode(new byte[0], new byte[0]));
         this.this$0.loading = true;
         this.this$0.adCacheThree.load(config, new FullVideo$AdLoadCallback$AdLoadListener(this));
      }

   }

   final FullVideo this$0;
   final Activity val$activity;
   final IHNAdListener val$listener;
   final boolean val$showNow;
   final String val$slotId;
}
