/*
 * Adapts a Xiaomi mediation splash ad to the BaseHNAd contract. load fetches nothing and reports
 * ready at once, and isReady always answers true. The real work starts in show: it makes the
 * window full-screen, empties the container, stores the slot id and passes a SplashLoadCallback to
 * Entry.initSdk. That callback later builds and loads the MMAdSplash into splashAd, and its
 * SplashInteractionListener calls clearContainer when the ad ends or fails.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.codec.StringDecoder;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.json.JSONObject;

public class Splash extends BaseHNAd {

    /**
     * Replaced by SplashLoadCallback.onSuccess on each successful show, so it holds the ad from
     * the latest show.
     */
    MMAdSplash splashAd;
    /**
     * Written in show before Entry.initSdk is called, then read through the callback by
     * SplashInteractionListener when it reports events.
     */
    String slotId;

    /**
     * A null activity only logs and returns, leaving the views in place. Otherwise the removal is
     * posted to the UI thread, so callers on any thread get the views changed there; a null group
     * is then a no-op.
     */
    final void clearContainer(final Activity activity, final ViewGroup viewGroup) {
        if (activity == null) {
            Ut.logE(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
        });
    }

    public static void fullActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // From API 28 the layout may extend into the display cutout. Older versions instead
            // drop the title bar and set the fullscreen flag. Any exception, such as
            // requestFeature being refused once content is set, is caught and printed so show
            // still goes on.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(attributes);
            } else {
                activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void load(final Activity activity, ViewGroup container, String slotId, JSONObject jsonObject, final IHNAdListener listener) {
        super.load(activity, container, slotId, jsonObject, listener);
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void show(final Activity activity, ViewGroup container, String slotId, JSONObject jsonObject, IHNAdListener listener) {
        super.show(activity, container, slotId, jsonObject, listener);
        fullActivity(activity);
        if (container != null) {
            container.removeAllViews();
        }
        this.slotId = slotId;
        Entry.initSdk(activity, new SplashLoadCallback(this, activity, slotId, container, listener));
    }

}
