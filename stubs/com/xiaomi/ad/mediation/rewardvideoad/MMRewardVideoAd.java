/*
 * Covers the activity with a labelled block rather than a fetched ad; after
 * Placeholder.SHOW_MILLIS it reports completion, a reward holding rewardCount, and close, unless
 * destroy ran first; onAdError and onAdVideoSkipped are never called.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

/**
 * Stand-in for the mediation SDK's reward video: a placeholder over the activity; it is shown, a
 * click on it is a click, and after Placeholder.SHOW_MILLIS the video completes, rewards and closes.
 */
public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final String slotId;
    private final int rewardCount;
    private RewardVideoAdInteractionListener listener;
    private View view;

    MMRewardVideoAd(String slotId, int rewardCount) {
        this.slotId = slotId;
        this.rewardCount = rewardCount;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
        view = Placeholder.cover(activity, "Reward video AD " + slotId, Color.rgb(170, 20, 60), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(ad);
            }
        });
        if (listener != null) listener.onAdShown(ad);
        Placeholder.later(Placeholder.SHOW_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    return;
                }
                destroy();
                if (listener != null) {
                    listener.onAdVideoComplete(ad);
                    listener.onAdReward(ad, new MMAdReward(rewardCount));
                    listener.onAdClosed(ad);
                }
            }
        });
    }

    public void destroy() {
        Placeholder.remove(view);
        view = null;
    }
}
