package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.json.JSONObject;

/**
 * Stand-in for the host ad SDK's ad object: it creates the ad plug-in's class for its type by name
 * and calls its load, show, setVisibility and isReady. Banner and feed ads get a container over the
 * activity's content.
 */
public class HNAd {
    static final String PLUGIN_PACKAGE = "com.hn.union.miad.";

    final Activity activity;
    final HNAdType type;
    final String slotId;
    final IHNAdListener listener;
    final IHNAd plugin;
    final JSONObject params;
    public final ViewGroup container;

    public HNAd(Activity activity, HNAdType type, String slotId, IHNAdListener listener) {
        this.activity = activity;
        this.type = type;
        this.slotId = slotId;
        this.listener = listener;
        this.params = HNCUnionSDK.adParams(type);
        this.plugin = create(activity.getClassLoader(), PLUGIN_PACKAGE + pluginName(type));
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        } else {
            container = null;
        }
    }

    static String pluginName(HNAdType type) {
        switch (type) {
            case SPLASH:
                return "Splash";
            case BANNER:
                return "Banner";
            case FEED:
                return "Feed";
            case INTERSTITIAL:
                return "Interstitial";
            case FULLVIDEO:
                return "FullVideo";
            default:
                return "RewardVideo";
        }
    }

    static IHNAd create(ClassLoader loader, String name) {
        Class<?> cls = Ut.getCls(loader, name);
        if (cls == null) {
            Ut.logE("ad plug-in class not found: " + name);
            return null;
        }
        try {
            return (IHNAd) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Ut.logE("ad plug-in class not created: " + name + " " + e);
            return null;
        }
    }

    private boolean missing() {
        if (plugin != null) {
            return false;
        }
        if (listener != null) {
            listener.onAdFailed(new HNAdError("no ad plug-in for " + type));
        }
        return true;
    }

    public boolean isReady() {
        return plugin != null && plugin.isReady();
    }

    public void loadAd(String scenario) {
        if (missing()) return;
        plugin.entryAdScenario(scenario);
        plugin.load(activity, container, slotId, params, listener);
    }

    public void show(String scenario) {
        if (missing()) return;
        plugin.entryAdScenario(scenario);
        plugin.show(activity, container, slotId, params, listener);
    }

    public void setVisibility(boolean visible) {
        Ut.logD(type + " setVisibility " + visible);
        if (missing()) return;
        plugin.setVisibility(visible);
    }
}
