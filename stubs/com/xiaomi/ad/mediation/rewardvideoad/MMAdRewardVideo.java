package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

/**
 * Stand-in for the mediation SDK's reward video loader: on the main looper it answers with a reward
 * video for its slot, or an error when the config has no activity to show it in.
 */
public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    private final String slotId;

    public MMAdRewardVideo(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        Placeholder.later(0, new Runnable() {
            @Override
            public void run() {
                if (config.rewardVideoActivity == null) {
                    listener.onRewardVideoAdLoadError(new MMAdError(-100, "", "no activity for slot " + slotId));
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd(slotId, config.rewardCount));
                }
            }
        });
    }
}
