/*
 * Receives the result of the template load that FeedLoadCallback starts, and writes it back onto
 * the shared Feed. On error it clears loading and adShown, reports the failure, records the
 * failure time and notifies the listener. On a non-empty list it keeps the first ad, clears
 * loading and signals ready. It then shows the ad at once if showOnLoad was requested. A null or
 * empty list only reports a failure to the listener.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.strcrypt.core.text.codec.StringCipher;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * *****************************************************************************************************************************************
 * 简介：Feed 广告模板监听
 * *****************************************************************************************************************************************
 */
class FeedTemplateListener implements MMAdTemplate.TemplateAdListener {

    /**
     * Gives access to the Feed, listener, activity, slot id and showOnLoad flag of the request.
     */
    final FeedLoadCallback feedLoadCallback;

    FeedTemplateListener(FeedLoadCallback feedLoadCallback) {
        this.feedLoadCallback = feedLoadCallback;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        feedLoadCallback.feed.loading = false;
        feedLoadCallback.feed.adShown = false;
        Ut.wOnFail(HNAdType.FEED.getAdType(), feedLoadCallback.feed.adSlotId, feedLoadCallback.feed.params);
        // Stores the failure time in milliseconds in the shared BaseHNAd.lastLoadTimes map, keyed
        // by adKey with a suffix appended.
        BaseHNAd.lastLoadTimes.put(feedLoadCallback.feed.adKey + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        Ut.logD(feedLoadCallback.feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}) + mmAdError.toString());
        if (feedLoadCallback.listener != null) {
            feedLoadCallback.listener.onAdFailed(new HNAdError(mmAdError.errorCode, mmAdError.toString()));
        }

    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        // A null list and an empty list both take the failure branch.
        if (ads != null && ads.size() > 0) {
            feedLoadCallback.feed.adShown = true;
            // Only the first ad is kept: with three ads returned, ads.get(0) is stored and the
            // other two are not referenced.
            feedLoadCallback.feed.iconTemplateAd = ads.get(0);
            Ut.logD(feedLoadCallback.feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}) + feedLoadCallback.showOnLoad);
            feedLoadCallback.feed.loading = false;
            if (feedLoadCallback.listener != null) {
                // onAdReady fires before showAd, so the listener learns the ad is ready before any
                // show-related callback.
                feedLoadCallback.listener.onAdReady();
            }
            if (feedLoadCallback.showOnLoad) {
                feedLoadCallback.feed.showAd(feedLoadCallback.activity, feedLoadCallback.slotId, feedLoadCallback.listener);
            }
        } else {
            // Unlike the error path, this branch changes no Feed fields and records no failure
            // time.
            Ut.logD(feedLoadCallback.feed.logMessage + StringCipher.ADNType.runAD(new byte[]{}, new byte[]{}));
            if (feedLoadCallback.listener != null) {
                feedLoadCallback.listener.onAdFailed(new HNAdError(StringCipher.ADNType.runAD(new byte[]{}, new byte[]{})));
            }
        }

    }

}
