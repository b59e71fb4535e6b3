/*
 * Continues Splash.show once Entry.initSdk reports back. On failure it only passes the error text
 * to the app's listener. On success it creates a fresh MMAdSplash for the slot, configures it for
 * the current screen and container, and starts loading it with a SplashInteractionListener that
 * routes the later ad events. The fields copy the arguments of show so both callbacks can reach
 * them.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.codec.StringDecoder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashLoadCallback implements Entry.ResultCallback {
   final Activity activity;
   final ViewGroup container;
   final IHNAdListener listener;
   final Splash splash;
   final String slotId;

   SplashLoadCallback(Splash splash, Activity activity, String slotId, ViewGroup container, IHNAdListener listener) {
      this.splash = splash;
      this.activity = activity;
      this.slotId = slotId;
      this.container = container;
      this.listener = listener;
   }

   @Override
   public void onFail(String error) {
      Ut.logD(this.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if(this.listener != null) {
         this.listener.onAdFailed(new HNAdError(error));
      }

   }

   @Override
   public void onSuccess() {
      Ut.logD(this.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
      Ut.vShow(this.activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), AdTypes.SlotType.SPLASH.name(), this.slotId);
      Ut.wShow(this.activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), this.slotId, this.splash.params);
      // A new ad object replaces any earlier one in splash.splashAd each time, and onCreate is
      // called on it before load.
      this.splash.splashAd = new MMAdSplash(this.activity, this.slotId);
      this.splash.splashAd.onCreate();
      DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
      MMAdConfig config = new MMAdConfig();
      config.supportDeeplink = true;
      // The requested image size is the full screen in pixels, for example 1080 by 2340 on such a
      // display, which matches the full-screen window set up in show.
      config.imageHeight = displayMetrics.heightPixels;
      config.imageWidth = displayMetrics.widthPixels;
      // The SDK timeout is fixed at 6000. The ad renders into this activity and into the container
      // passed to show.
      config.splashAdTimeOut = 6000;
      config.setSplashActivity(this.activity);
      config.setSplashContainer(this.container);
      Ut.wLoad(this.activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), this.slotId, this.splash.params);
      // Uses splash.slotId rather than this.slotId. Both hold the same value, because show sets it
      // just before creating this callback.
      StateManager.getInstance().load(this.activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), this.splash.slotId, this.splash.params);
      Ut.logD(this.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.splash.splashAd.load(config, new SplashInteractionListener(this));
   }
}
