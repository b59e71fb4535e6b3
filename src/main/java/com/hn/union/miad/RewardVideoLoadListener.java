/*
 * Receives the mediation SDK's reward-video load result and writes it back into the RewardVideo
 * that started the load, reached through the RewardVideoShowCallback given at construction. On
 * error it clears loading and cacheReady, stamps lastLoadTimes and reports failure. On success it
 * stores the ad, marks the cache ready, signals onAdReady and, if showOnLoad was set, shows it at
 * once.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

class RewardVideoLoadListener implements MMAdRewardVideo.RewardVideoAdListener {
    /**
     * Supplies the video, activity, placement, showOnLoad flag and listener captured when the load
     * began.
     */
    final RewardVideoShowCallback showCallback;

    RewardVideoLoadListener(RewardVideoShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError error) {
        // Stamps the failure time under adKey plus a suffix in the static map shared with
        // BaseHNAd.show.
        BaseHNAd.lastLoadTimes.put(showCallback.video.adKey+StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());

        // Clearing loading here lets isLoading return false once the SDK has answered.
        showCallback.video.loading = false;
        showCallback.video.cacheReady = false;
        Ut.logD(showCallback.video.logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}) +error.toString() );
        Ut.vOnFail(showCallback.video.adSlotId);
        Ut.wOnFail(HNAdType.REWARDVIDEO.getAdType(), showCallback.video.adSlotId, showCallback.video.params);
        if (showCallback.listener != null) {
            showCallback.listener.onAdFailed(new HNAdError(StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}) + error.toString()));
        }
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        showCallback.video.loading = false;

        Ut.logD(showCallback.video.logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}) + showCallback.showOnLoad);
        // Reported before the null check, so it also fires when the SDK hands back a null ad.
        Ut.vOnReady(showCallback.video.adSlotId);

        if(mmRewardVideoAd != null)
        {
            showCallback.video.cacheReady = true;
            // Stored so showVideo can present this ad later or immediately below.
            showCallback.video.rewardVideoAd = mmRewardVideoAd;

            if (showCallback.listener != null) {
                showCallback.listener.onAdReady();
            }

            if (showCallback.showOnLoad) {
                // Uses the activity and placement captured when the load started, not the video's
                // current fields.
                showCallback.video.showVideo(showCallback.activity, showCallback.placement, showCallback.listener);
            }
        }
        else
        {
            // A null ad clears cacheReady and reports failure but, unlike the error path, stamps
            // no time in lastLoadTimes.
            showCallback.video.cacheReady = false;
            if (showCallback.listener != null) {
                showCallback.listener.onAdFailed(new HNAdError(StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{})));
            }
        }
    }
}
