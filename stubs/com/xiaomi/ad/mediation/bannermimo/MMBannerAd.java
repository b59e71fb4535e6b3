/*
 * Draws a labelled block, not a fetched ad; onAdDismissed and onAdRenderFail are never called.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.Placeholder;

/** Stand-in for the mediation SDK's banner: a placeholder put into the banner container. */
public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);

        void onAdShow();
    }

    private final Context context;
    private final String slotId;
    private final ViewGroup container;
    private View view;

    MMBannerAd(Context context, String slotId, ViewGroup container) {
        this.context = context;
        this.slotId = slotId;
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        Placeholder.remove(view);
        view = Placeholder.create(context, "Banner AD " + slotId, Color.rgb(0, 120, 60), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -2));
        listener.onAdShow();
    }

    public void destroy() {
        Placeholder.remove(view);
        view = null;
    }
}
