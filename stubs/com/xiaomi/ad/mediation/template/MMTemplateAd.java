/*
 * Draws a labelled block, not a fetched ad; showAd reports onAdLoaded then onAdShow, and
 * onAdDismissed, onAdRenderFailed and onError are never called.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.Placeholder;

/** Stand-in for the mediation SDK's template ad: a placeholder put into the template container. */
public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdShow();

        void onError(MMAdError error);
    }

    private final Context context;
    private final String slotId;
    private final ViewGroup container;
    private View view;

    MMTemplateAd(Context context, String slotId, ViewGroup container) {
        this.context = context;
        this.slotId = slotId;
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        Placeholder.remove(view);
        view = Placeholder.create(context, "Feed AD " + slotId, Color.rgb(150, 70, 0), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -2));
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        Placeholder.remove(view);
        view = null;
    }
}
