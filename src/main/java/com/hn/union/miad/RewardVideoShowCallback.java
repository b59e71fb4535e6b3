/*
 * Handles the result of an Entry step before a reward-video load. On failure it passes the message
 * to the listener and changes no video state. On success it builds an MMAdConfig, creates and
 * starts an MMAdRewardVideo for the placement, and reports the load to Ut and StateManager. It
 * then marks the video loading and starts the load with a RewardVideoLoadListener bound to itself.
 * Its final fields are captured once and read later by that listener.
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
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

class RewardVideoShowCallback implements Entry.ResultCallback {
    /**
     * May be null; every use here and in RewardVideoLoadListener checks for null first.
     */
    final IHNAdListener listener;
    final Activity activity;
    final String placement;
    final boolean showOnLoad;
    final RewardVideo video;

    RewardVideoShowCallback(RewardVideo video, Activity activity, String placement, boolean showOnLoad, IHNAdListener listener) {
        this.video = video;
        this.activity = activity;
        this.placement = placement;
        this.showOnLoad = showOnLoad;
        this.listener = listener;
    }

    @Override
    public void onFail(String message) {
        Ut.logD(video.logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        if (listener != null) {
            listener.onAdFailed(new HNAdError(message));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(video.logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        video.enabled = false;
        // Fixed portrait sizes of 1080 by 1920 for both image and view, a reward count of 5,
        // deeplink support, and the captured activity as the reward-video activity.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(activity);

        // create the reward video loader for this placement
        video.rewardVideo = new MMAdRewardVideo(activity, placement);
        // Each success builds a new loader, replacing any earlier rewardVideo on the video.
        video.rewardVideo.onCreate();

        // Ut.vShow is given video.activity, stored by load or show, while wLoad and StateManager
        // get this callback's activity; the two can differ.
        Ut.vShow(video.activity, StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), AdTypes.SlotType.REWARD_VIDEO.name(), video.adSlotId);
        Ut.wLoad(this.activity, StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), video.adSlotId, video.params);

        StateManager.getInstance().load(this.activity, StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), video.adSlotId, video.params);

        // Set before load: if the SDK calls back synchronously, the listener's reset to false is
        // not overwritten afterwards.
        video.loading = true;
        video.rewardVideo.load(adConfig, new RewardVideoLoadListener(this));
    }
}
