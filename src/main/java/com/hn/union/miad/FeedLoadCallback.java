/*
 * Turns a successful setup step into a Xiaomi template feed ad load, and forwards setup failures
 * straight to the listener. In onSuccess, unless feed.isLoading() reports true, it builds the
 * image config, puts a new MMAdTemplate on the Feed and marks the Feed as loading. It then
 * releases any held template ad, reports the load and starts it with a FeedTemplateListener. That
 * listener reads this object's fields back when the result arrives, so the Feed's fields are state
 * shared between the two classes.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.strcrypt.core.text.codec.StringCipher;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

/**
 * *****************************************************************************************************************************************
 * 简介：Feed 广告加载回调
 * *****************************************************************************************************************************************
 */
class FeedLoadCallback implements Entry.LoadCallback {

    /**
     * Request context kept so FeedTemplateListener can reach the Feed, the listener and the
     * show-on-load choice after the load returns.
     */
    final Feed feed;
    final String slotId;
    final Activity activity;
    final boolean showOnLoad;
    final IHNAdListener listener;


    FeedLoadCallback(Feed feed, String slotId, Activity activity, boolean showOnLoad, IHNAdListener listener) {
        this.feed = feed;
        this.slotId = slotId;
        this.activity = activity;
        this.showOnLoad = showOnLoad;
        this.listener = listener;
    }

    @Override
    public void onFail(String msg) {
        Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
        if (listener != null) {
            // With a null listener the failure is only logged.
            listener.onAdFailed(new HNAdError(msg));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
        // Guards against overlapping loads: in this branch no template is created and no later
        // callback reaches the listener.
        if (feed.isLoading()) {
            Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
        } else {
            feed.loadEnabled = false;
            Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
            MMAdConfig adConfig = new MMAdConfig();
            // Portrait size, 1080 wide by 1920 high.
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.setTemplateContainer(feed.buildIconContainer());
            Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}) + slotId);
            // Replaces any earlier adTemplate on the Feed, and onCreate runs before load is
            // called.
            feed.adTemplate = new MMAdTemplate(activity, slotId);
            feed.adTemplate.onCreate();
            // Set before load starts; FeedTemplateListener clears it on a load error and on a
            // non-empty result.
            feed.loading = true;
            Ut.logD(feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
            // Releases the previously held ad before a new result overwrites iconTemplateAd.
            if (feed.iconTemplateAd != null) {
                feed.iconTemplateAd.destroy();
            }
            Ut.wLoad(activity, StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}), StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}), HNAdType.FEED.getAdType(), feed.adSlotId, feed.params);
            feed.adTemplate.load(adConfig, new FeedTemplateListener(this));
        }


    }
}
