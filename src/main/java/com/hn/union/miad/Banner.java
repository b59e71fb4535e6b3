/*
 * Wraps a banner ad from the mediation SDK. load() prefetches the ad without showing it. show()
 * either displays an already loaded template banner or requests a new one that is shown once it
 * arrives. Requests first go through Entry.initSdk, and a BannerLoadCallback carries the result.
 * The banner is drawn inside a FrameLayout this class owns: prepareContainer creates and empties
 * it, prepareLayout attaches it to the host container, and createLayoutParams decides its
 * placement from params.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner extends BaseHNAd {

    /**
     * createLayoutParams reads this key from params. A value equal to POSITION_TOP pins the banner
     * to the top; any other value, or a missing one, puts it at the bottom.
     */
    public static final String POSITION_KEY = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);

    public static final String POSITION_TOP = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);
    /**
     * Key of the JSON array of placements that nextPlacement cycles through.
     */
    public static final String PLACEMENT_KEY = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);

    boolean enabled = true;
    String scenario;
    MMAdBanner adBanner;
    MMBannerAd bannerAd;
    /**
     * showTemplateAd clears this flag, so show() reuses a loaded banner only once; the next show()
     * requests a new one.
     */
    boolean templateReady;
    int refreshCount;
    /**
     * Created lazily by prepareContainer and reused for every later banner.
     */
    FrameLayout bannerView;

    private void initialize() {
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        visible = visibility;
        // The view exists only after prepareContainer has run; until then only the flag is
        // recorded.
        if (bannerView != null) {
            bannerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /** The placement after the current one in the params' placement list, or null. */
    String nextPlacement() {
        // A missing params object, a missing key or an empty array all give null.
        JSONArray placements = params == null ? null : params.optJSONArray(PLACEMENT_KEY);
        if (placements == null || placements.length() == 0) {
            return null;
        }
        // The first match wins when a placement appears twice. For ["a","b","c"] with scenario
        // "c", index 2 gives (2+1)%3 = 0, which returns "a".
        for (int i = 0; i < placements.length(); i++) {
            if (placements.optString(i).equals(scenario)) {
                return placements.optString((i + 1) % placements.length());
            }
        }
        // A scenario that is not in the list falls back to the first placement.
        return placements.optString(0);
    }

    /** The banner's own view, emptied, that the mediation SDK puts the banner into. */
    ViewGroup prepareContainer() {
        if (bannerView == null) {
            bannerView = new FrameLayout(activity);
        }
        // Removes the previous banner so a new one does not stack on top of it.
        bannerView.removeAllViews();
        return bannerView;
    }

    /** Places the banner's view in the host's container as the params say. */
    void prepareLayout() {
        // The parent check keeps the view from being added twice, since a view that already has a
        // parent cannot be added to another one.
        if (bannerView != null && bannerView.getParent() == null && container != null) {
            container.addView(bannerView, createLayoutParams(container, params));
        }
    }

    void requestAd(Activity activity, String scenario, boolean showOnLoad, IHNAdListener listener) {
        // The SDK is initialised before every request. The callback receives this banner, the
        // scenario, the listener and whether to show the ad as soon as it loads.
        Entry.initSdk(activity, new BannerLoadCallback(this, scenario, activity, showOnLoad, listener));
    }

    void showTemplateAd(Activity activity, String scenario, final IHNAdListener listener) {
        // The flag is cleared before showing, so a later show() takes the request path instead of
        // reusing this ad.
        templateReady = false;
        if (bannerView != null) {
            // Undoes a GONE state that setVisibility(false) may have left.
            bannerView.setVisibility(View.VISIBLE);
        }
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {
                reportClicked(HNAdType.BANNER, listener);
            }

            @Override
            public void onAdDismissed() {
                reportClosed(HNAdType.BANNER, listener);
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                // The reason is the code and the message joined by a space: code 3 with "timeout"
                // becomes "3 timeout".
                reportShowFailed(HNAdType.BANNER, listener, code + " " + msg);
            }

            @Override
            public void onAdShow() {
                reportShown(HNAdType.BANNER, listener);
            }
        });
    }

    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup viewGroup, JSONObject params) {
        // Stays null when viewGroup or params is null, or when viewGroup is none of the three
        // layout types below.
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (viewGroup != null && params != null) {
            // A subclass of FrameLayout matches this first branch.
            if (viewGroup instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String pos = params.optString(POSITION_KEY);
                if (POSITION_TOP.equals(pos)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
            }else if (viewGroup instanceof LinearLayout) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String pos = params.optString(POSITION_KEY);
                if (POSITION_TOP.equals(pos)) {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
            } else if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams bannerParams = null;
                // When the host container itself sits in a RelativeLayout, its own existing params
                // are changed in place. The container is centred and pinned to the same edge as
                // the banner.
                RelativeLayout.LayoutParams containerParams = viewGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams
                        ? (RelativeLayout.LayoutParams) viewGroup.getLayoutParams() : null;
                if (containerParams != null) {
                    containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                String pos = params.optString(POSITION_KEY);
                // Bottom is the default; only the top value changes it.
                int loc = RelativeLayout.ALIGN_PARENT_BOTTOM;
                if (POSITION_TOP.equals(pos)) {
                    loc = RelativeLayout.ALIGN_PARENT_TOP;
                }
                if (containerParams != null) {
                    containerParams.addRule(loc);
                }
                bannerParams.addRule(loc);
                layoutParams = bannerParams;
            }
        }
        return layoutParams;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String adPlacementId, JSONObject params, IHNAdListener callback) {
        super.load(activity, container, adPlacementId, params, callback);
        // A load only prefetches: showOnLoad is false.
        requestAd(activity, adPlacementId, false, callback);
    }

    @Override
    public void show(final Activity activity, final ViewGroup container, final String adPlacementId, final JSONObject params, final IHNAdListener callback) {
        super.show(activity, container, adPlacementId, params, callback);
        // Both conditions are needed: a finished template load and a banner object to show.
        if (templateReady && bannerAd != null) {
            showTemplateAd(activity, adPlacementId, callback);
        } else {
            // With nothing ready to show, a new request is made that shows the ad when it loads.
            requestAd(activity, adPlacementId, true, callback);
        }
    }

    private void release() {
    }
}
