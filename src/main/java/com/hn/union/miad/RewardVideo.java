/*
 * Loads and shows a rewarded video, holding at most one loaded ad in rewardVideoAd. load and show
 * both go through Entry.initSdk with a RewardVideoShowCallback: load passes false and show passes
 * true. show plays a held ad directly when cacheReady is set. showVideo clears cacheReady,
 * attaches a listener that maps the video's events onto the base class's report methods under
 * REWARDVIDEO, and starts playback on the given activity.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONObject;

public class RewardVideo extends BaseHNAd {

    boolean enabled = true;
    boolean cacheReady;
    MMAdRewardVideo rewardVideo;
    MMRewardVideoAd rewardVideoAd;

    @Override
    public boolean isReady() {
        return cacheReady;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.load(activity, container, slotId, params, listener);
        Entry.initSdk(activity, new RewardVideoShowCallback(this, activity, slotId, false, listener));
    }

    @Override
    public void show(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.show(activity, container, slotId, params, listener);
        if (cacheReady && rewardVideoAd != null) {
            showVideo(activity, slotId, listener);
        } else {
            Entry.initSdk(activity, new RewardVideoShowCallback(this, activity, slotId, true, listener));
        }
    }

    void showVideo(Activity activity, String placement, final IHNAdListener listener) {
        // Cleared before showing, so each loaded ad is played once and a later show triggers a
        // fresh load.
        cacheReady = false;
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                reportClicked(HNAdType.REWARDVIDEO, listener);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                reportClosed(HNAdType.REWARDVIDEO, listener);
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                // Playback errors are reported as show failures, with the error's text as the
                // message.
                reportShowFailed(HNAdType.REWARDVIDEO, listener, error.toString());
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // The reward count is only logged; onAdReward carries no amount and is skipped
                // when listener is null.
                Ut.logD(logMessage + "reward " + reward.count);
                if (listener != null) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                reportShown(HNAdType.REWARDVIDEO, listener);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Ut.logD(logMessage + "video complete");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Ut.logD(logMessage + "video skipped");
            }
        });
        rewardVideoAd.showAd(activity);
    }
}
