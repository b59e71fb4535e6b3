/*
 * Covers the activity with a labelled block rather than a fetched ad and ends it after
 * Placeholder.SHOW_MILLIS; onAdRenderFail and onAdVideoSkipped are never called, and onDestroy
 * before then suppresses the completion callbacks.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.Placeholder;

/**
 * Stand-in for the mediation SDK's full-screen ad: a placeholder over the activity; it is shown,
 * a click on it is a click, and after Placeholder.SHOW_MILLIS the video completes and the ad closes.
 */
public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private final String slotId;
    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    MMFullScreenInterstitialAd(String slotId) {
        this.slotId = slotId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        view = Placeholder.cover(activity, "Full-screen AD " + slotId, Color.rgb(110, 40, 140), new View.OnClickListener() {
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
                onDestroy();
                if (listener != null) {
                    listener.onAdVideoComplete(ad);
                    listener.onAdClosed(ad);
                }
            }
        });
    }

    public void onDestroy() {
        Placeholder.remove(view);
        view = null;
    }
}
