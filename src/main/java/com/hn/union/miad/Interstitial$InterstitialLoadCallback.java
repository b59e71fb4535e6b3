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

class Interstitial$InterstitialLoadCallback implements Entry.ResultCallback {

    final Activity activity;

    final Interstitial owner;
    final boolean showOnLoad;

    final IHNAdListener listener;
    final String slotId;

    Interstitial$InterstitialLoadCallback(Interstitial interstitial, Activity activity, boolean z, IHNAdListener iHNAdListener, String str) {
        this.owner = interstitial;
        this.activity = activity;
        this.showOnLoad = z;
        this.listener = iHNAdListener;
        this.slotId = str;
    }

    @Override
    public void onFail2(String str) {
        Ut.logD(new StringBuilder().append(this.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString());
        if (this.listener != null) {
            this.listener.onAdFailed(new HNAdError(str));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(new StringBuilder().append(this.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString());
        if (this.owner.isLoading()) {
            Ut.logD(new StringBuilder().append(this.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).toString());
            return;
        }
        this.owner.adLoader = new MMAdFullScreenInterstitial(this.owner.activity, this.owner.adSlotId);
        this.owner.adLoader.onCreate();
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        MMAdConfig.Orientation orientation;
        if (Ut.isScreenOriatationLandscape(this.owner.activity)) {
            mMAdConfig.imageWidth = 1920;
            mMAdConfig.imageHeight = 1080;
            mMAdConfig.viewWidth = 450;
            mMAdConfig.viewHeight = 300;
            orientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            mMAdConfig.imageHeight = 1920;
            mMAdConfig.imageWidth = 1080;
            mMAdConfig.viewWidth = 300;
            mMAdConfig.viewHeight = 450;
            orientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        mMAdConfig.interstitialOrientation = orientation;
        mMAdConfig.videoOrientation = orientation;
        mMAdConfig.setInsertActivity(this.owner.activity);
        Ut.vShow(this.owner.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), AdTypes.SlotType.INTERSTITIAL.name(), this.owner.adSlotId);
        Ut.wLoad(this.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), HNAdType.INTERSTITIAL.getAdType(), this.owner.adSlotId, this.owner.params);
        StateManager.getInstance().load(this.activity, StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]), HNAdType.INTERSTITIAL.getAdType(), this.owner.adSlotId, this.owner.params);
        Ut.logD(new StringBuilder().append(this.owner.logMessage).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).append(this.owner.loading).append(StringDecoder.ByteDecoder.decode(new byte[0], new byte[0])).append(this.showOnLoad).toString());
        this.owner.loading = true;
        this.owner.adLoader.load(mMAdConfig, new Interstitial$InterstitialLoadCallback$FullScreenLoadListener(this));
    }
}
