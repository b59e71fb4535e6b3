package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

/**
 * Stand-in for the mediation SDK's full-screen interstitial loader: on the main looper it answers
 * with an ad for its slot, or an error when the config has no activity to show it in.
 */
public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    private final String slotId;

    public MMAdFullScreenInterstitial(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        Placeholder.later(0, new Runnable() {
            @Override
            public void run() {
                if (config.insertActivity == null) {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(-100, "", "no activity for slot " + slotId));
                } else {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(slotId));
                }
            }
        });
    }
}
