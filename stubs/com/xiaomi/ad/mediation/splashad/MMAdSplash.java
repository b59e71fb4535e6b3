/*
 * Fetches nothing: a labelled block fills splashContainer, onAdShow fires at once and
 * onAdDismissed after Placeholder.SHOW_MILLIS; onAdSkip is never called, and with no container
 * only onError is reported.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

/**
 * Stand-in for the mediation SDK's splash ad: on the main looper it puts a placeholder into the
 * configured splash container and reports it shown; a click reports a click; after
 * Placeholder.SHOW_MILLIS it removes itself and reports dismissal.
 */
public class MMAdSplash {
    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);

        void onAdClicked();
    }

    private final Context context;
    private final String slotId;

    public MMAdSplash(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup container = config.splashContainer;
                if (container == null) {
                    listener.onError(new MMAdError(-100, "", "no splash container for slot " + slotId));
                    return;
                }
                final View view = Placeholder.create(context, "Splash AD " + slotId, Color.rgb(0, 90, 160),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onAdClicked();
                            }
                        });
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                listener.onAdShow();
                Placeholder.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Placeholder.remove(view);
                        listener.onAdDismissed();
                    }
                }, Placeholder.SHOW_MILLIS);
            }
        });
    }
}
