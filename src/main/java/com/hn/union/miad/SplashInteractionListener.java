/*
 * Receives the Xiaomi splash events for one show and relays them. Each handler logs, fires the
 * matching close, show, click or fail hooks, and then tells the app's listener if one was given.
 * Everything it needs (splash, activity, container and listener) is read through the
 * SplashLoadCallback that created it.
 */
package com.hn.union.miad;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.codec.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashInteractionListener implements MMAdSplash.SplashAdInteractionListener {

    /**
     * Holds the state of the show this listener belongs to; its splash field supplies slotId,
     * params and logMessage.
     */
    final SplashLoadCallback callback;

    SplashInteractionListener(SplashLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        Ut.logD(callback.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnClose(callback.splash.slotId);

        Ut.wOnClose(HNAdType.SPLASH.getAdType(),callback.splash.slotId,callback.splash.params);
        callback.splash.clearContainer(callback.activity, callback.container);// 清除容器

        if (callback.listener != null) {
            callback.listener.onAdDismissed();
        }
    }

    @Override
    public void onAdShow() {
        Ut.logD(callback.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnShow(callback.splash.slotId);
        Ut.wOnShow(HNAdType.SPLASH.getAdType(),callback.splash.slotId,callback.splash.params);
        // Show and click are also reported to StateManager, but close and fail are not.
        StateManager.getInstance().onShow(HNAdType.SPLASH.getAdType(), callback.splash.slotId, callback.splash.params);
        if (callback.listener != null) {
            callback.listener.onAdShow();

        }
    }

    @Override
    public void onAdSkip() {
        Ut.logD(callback.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnClose(callback.splash.slotId);
        Ut.wOnClose(HNAdType.SPLASH.getAdType(), callback.splash.slotId, callback.splash.params);
        callback.splash.clearContainer(callback.activity, callback.container);// 清除容器

        if (callback.listener != null) {
            callback.listener.onAdDismissed();
        }
    }

    @Override
    public void onError(MMAdError mmAdError) {
        // Only the fail hook runs here, then the container is cleared. The SDK error code and its
        // text are carried over into HNAdError for the app.
        Ut.logD(callback.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + mmAdError);
        Ut.wOnFail(HNAdType.SPLASH.getAdType(),callback.splash.slotId,callback.splash.params);
        callback.splash.clearContainer(callback.activity, callback.container);// 清除容器
        if (callback.listener != null) {
            callback.listener.onAdFailed(new HNAdError(mmAdError.errorCode, mmAdError.toString()));
        }
    }

    @Override
    public void onAdClicked() {
        Ut.logD(callback.splash.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnClick(callback.splash.slotId);
        Ut.wOnClick(HNAdType.SPLASH.getAdType(),callback.splash.slotId,callback.splash.params);
        StateManager.getInstance().onClick(HNAdType.SPLASH.getAdType(),callback.splash.slotId,callback.splash.params);
        if (callback.listener != null) {
            callback.listener.onAdClick();

        }
    }
}
