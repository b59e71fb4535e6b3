package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;

import org.json.JSONObject;

public class BannerAd extends BaseHNAd {

    public static final String POSITION_KEY = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);

    public static final String POSITION_TOP = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);
    public static final String PLACEMENT_KEY = StringDecoder.ByteDecoder.decode(new byte[0], new byte[0]);

    private void initialize() {
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
    }

    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup viewGroup, JSONObject params) {
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (viewGroup != null && params != null) {
            if (viewGroup instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(-1, -2);
                String pos = params.optString(POSITION_KEY);
                if (POSITION_TOP.equals(pos)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = 49;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = 81;
                }
            }else if (viewGroup instanceof LinearLayout) {
                layoutParams = new LinearLayout.LayoutParams(-1, -2);
                String pos = params.optString(POSITION_KEY);
                if (POSITION_TOP.equals(pos)) {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = 49;
                } else {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = 81;
                }
            } else if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams adLoaderLayoutParams = null;
                RelativeLayout.LayoutParams container = (RelativeLayout.LayoutParams)viewGroup.getLayoutParams();
                container.addRule(RelativeLayout.CENTER_HORIZONTAL);
                adLoaderLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adLoaderLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                String pos = params.optString(POSITION_KEY);
                int loc = RelativeLayout.ALIGN_PARENT_BOTTOM;
                if (POSITION_TOP.equals(pos)) {
                    loc = RelativeLayout.ALIGN_PARENT_TOP;
                }
                container.addRule(loc);
                adLoaderLayoutParams.addRule(loc);
                layoutParams = adLoaderLayoutParams;
            }
        }
        return layoutParams;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String adPlacementId, JSONObject params, IHNAdListener callback) {
        super.load(activity, container, adPlacementId, params, callback);
    }

    @Override
    public void show(final Activity activity, final ViewGroup container, final String adPlacementId, final JSONObject params, final IHNAdListener callback) {
        super.show(activity, container, adPlacementId, params, callback);
    }

    private void release() {
    }
}
