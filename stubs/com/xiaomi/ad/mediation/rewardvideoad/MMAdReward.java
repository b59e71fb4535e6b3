package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the mediation SDK's reward: how many rewards the config asked for. */
public class MMAdReward {
    public final int count;

    MMAdReward(int count) {
        this.count = count;
    }
}
