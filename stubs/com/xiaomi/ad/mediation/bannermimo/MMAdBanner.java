package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mediation SDK's banner loader: on the main looper it answers with one banner for
 * its slot, or an error when the config has no banner container.
 */
public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    private final Context context;
    private final String slotId;

    public MMAdBanner(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        Placeholder.later(0, new Runnable() {
            @Override
            public void run() {
                if (config.bannerContainer == null) {
                    listener.onBannerAdLoadError(new MMAdError(-100, "", "no banner container for slot " + slotId));
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(context, slotId, config.bannerContainer)));
                }
            }
        });
    }
}
