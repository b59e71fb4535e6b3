/*
 * Shows a template ad inside a FrameLayout that it places in the host's container. load and show
 * both go through Entry.initSdk with a FeedLoadCallback: load passes false as its flag and show
 * passes true. show skips that step and calls showAd directly only when adShown is set and a
 * template ad is held. showAd clears adShown, makes the frame visible and maps the template ad's
 * events onto the base class's report methods under the FEED type.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public class Feed extends BaseHNAd {

    boolean adShown;
    MMAdTemplate adTemplate;
    MMTemplateAd iconTemplateAd;
    boolean loadEnabled = true;
    FrameLayout iconContainer;

    @Override
    public void load(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.load(activity, container, slotId, params, listener);
        Entry.initSdk(activity, new FeedLoadCallback(this, slotId, activity, false, listener));
    }

    @Override
    public void show(Activity activity, ViewGroup container, String slotId, JSONObject params, IHNAdListener listener) {
        super.show(activity, container, slotId, params, listener);
        // Any other case, including a null iconTemplateAd, starts a fresh init and load rather
        // than showing.
        if (adShown && iconTemplateAd != null) {
            showAd(activity, slotId, listener);
        } else {
            Entry.initSdk(activity, new FeedLoadCallback(this, slotId, activity, true, listener));
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        // The field and the frame are kept in step. GONE, rather than INVISIBLE, also gives up the
        // frame's space in the container.
        visible = visibility;
        if (iconContainer != null) {
            iconContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /** The feed's own view in the host's container, emptied, that the template ad is put into. */
    ViewGroup buildIconContainer() {
        // The frame is made once and reused, and removeAllViews drops the previous ad before a new
        // one goes in.
        if (iconContainer == null) {
            iconContainer = new FrameLayout(activity);
        }
        iconContainer.removeAllViews();
        // The frame is added only when it has no parent, so repeat calls don't add it twice. With
        // a null container it is returned unattached.
        if (iconContainer.getParent() == null && container != null) {
            container.addView(iconContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return iconContainer;
    }

    void showAd(Activity activity, String slotId, final IHNAdListener listener) {
        // Cleared before showing, so a later show call starts a new load instead of reusing this
        // ad.
        adShown = false;
        if (iconContainer != null) {
            iconContainer.setVisibility(View.VISIBLE);
        }
        iconTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportClicked(HNAdType.FEED, listener);
            }

            @Override
            public void onAdDismissed() {
                reportClosed(HNAdType.FEED, listener);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdRenderFailed() {
                reportShowFailed(HNAdType.FEED, listener, "render failed");
            }

            @Override
            public void onAdShow() {
                reportShown(HNAdType.FEED, listener);
            }

            @Override
            public void onError(MMAdError error) {
                // The error's text becomes the show-failure message.
                reportShowFailed(HNAdType.FEED, listener, error.toString());
            }
        });
    }
}
