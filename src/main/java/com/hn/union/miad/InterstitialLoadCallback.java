/*
 * Runs after SDK initialisation for an interstitial request. On failure it passes the error to the
 * listener. On success it skips the work if the owner is already loading. Otherwise it creates the
 * owner's full-screen loader, builds an orientation-dependent config, records the load through Ut
 * and StateManager, marks the owner as loading and starts the load. Results then go to an
 * InterstitialLoadListener that wraps this callback, so it shares the owner's adLoader, loading
 * flag, params and activity.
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

class InterstitialLoadCallback implements Entry.ResultCallback {

    /**
     * Used by the reporting calls; the loader and the config use the owner's activity instead.
     */
    final Activity activity;

    final Interstitial owner;
    final boolean showOnLoad;

    final IHNAdListener listener;
    final String slotId;

    InterstitialLoadCallback(Interstitial interstitial, Activity activity, boolean showOnLoad, IHNAdListener listener, String slotId) {
        this.owner = interstitial;
        this.activity = activity;
        this.showOnLoad = showOnLoad;
        this.listener = listener;
        this.slotId = slotId;
    }

    @Override
    public void onFail(String error) {
        Ut.logD(this.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]));
        // The listener may be null. The owner's state is left unchanged on failure.
        if (this.listener != null) {
            this.listener.onAdFailed(new HNAdError(error));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(this.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]));
        // Returning here keeps a load already in progress from having its adLoader replaced.
        if (this.owner.isLoading()) {
            Ut.logD(this.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        this.owner.adLoader = new MMAdFullScreenInterstitial(this.owner.activity, this.owner.adSlotId);
        // onCreate is called on the new loader before it is configured and before load.
        this.owner.adLoader.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        MMAdConfig.Orientation orientation;
        // Landscape asks for 1920x1080 images in a 450x300 view; portrait swaps each pair. Both
        // the interstitial and the video orientation use the same value.
        if (Ut.isScreenOriatationLandscape(this.owner.activity)) {
            adConfig.imageWidth = 1920;
            adConfig.imageHeight = 1080;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            orientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 300;
            adConfig.viewHeight = 450;
            orientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.interstitialOrientation = orientation;
        adConfig.videoOrientation = orientation;
        adConfig.setInsertActivity(this.owner.activity);
        Ut.vShow(this.owner.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), AdTypes.SlotType.INTERSTITIAL.name(), this.owner.adSlotId);
        Ut.wLoad(this.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), HNAdType.INTERSTITIAL.getAdType(), this.owner.adSlotId, this.owner.params);
        StateManager.getInstance().load(this.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), HNAdType.INTERSTITIAL.getAdType(), this.owner.adSlotId, this.owner.params);
        // Logs the loading flag as it was before the change below, together with showOnLoad.
        Ut.logD(this.owner.logMessage + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]) + this.owner.loading + StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]) + this.showOnLoad);
        // The flag is set before load starts.
        this.owner.loading = true;
        // The listener gets this callback, which gives it the owner, the host listener and the
        // showOnLoad choice.
        this.owner.adLoader.load(adConfig, new InterstitialLoadListener(this));
    }
}
