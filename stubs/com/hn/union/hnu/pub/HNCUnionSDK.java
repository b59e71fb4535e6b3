package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.BaseEntry;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.ad.sdk.platform.IHNInitListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host ad SDK's entry point. It reads the app's SDK config (assets/hn_union_config.json),
 * creates each plug-in entry named there by class name, initialises it with its params, forwards the
 * application and activity lifecycle to the entries, and answers custom data requests from the config.
 */
public class HNCUnionSDK {
    public static final String CONFIG_FILE = "hn_union_config.json";
    private static final String TAG = "HNCUnionSDK";

    /** The SDK config read at application create. */
    public static JSONObject config = new JSONObject();
    static final List<BaseEntry> entries = new ArrayList<>();

    public static void attachBaseContext(Application app) {
        Log.d(TAG, "attachBaseContext " + app.getPackageName());
    }

    public static void onApplicationCreate(Application app) {
        entries.clear();
        try (InputStream in = app.getAssets().open(CONFIG_FILE)) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "no SDK config: " + e);
            config = new JSONObject();
        }
        JSONArray plugins = config.optJSONArray("plugins");
        for (int i = 0; plugins != null && i < plugins.length(); i++) {
            JSONObject plugin = plugins.optJSONObject(i);
            final String name = plugin.optString("entry");
            Class<?> cls = Ut.getCls(app.getClassLoader(), name);
            if (cls == null) {
                Log.e(TAG, "plug-in entry not found: " + name);
                continue;
            }
            try {
                BaseEntry entry = (BaseEntry) cls.getDeclaredConstructor().newInstance();
                entry.mContext = app;
                entry.mInitParams = plugin.optJSONObject("params") != null ? plugin.optJSONObject("params") : new JSONObject();
                entry.mInitListener = new IHNInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "init " + name + " success");
                    }

                    @Override
                    public void onFail(HNAdError error) {
                        Log.i(TAG, "init " + name + " failed: " + error);
                    }
                };
                entries.add(entry);
                entry.onApplicationCreate();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "plug-in entry not created: " + name + " " + e);
            }
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (BaseEntry entry : entries) entry.onActivityCreate(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (BaseEntry entry : entries) entry.onStart(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (BaseEntry entry : entries) entry.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (BaseEntry entry : entries) entry.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (BaseEntry entry : entries) entry.onStop(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (BaseEntry entry : entries) entry.onDestroy(activity);
            }
        });
    }

    public static void onApplicationConfigurationChanged(Application app, Configuration newConfig) {
        for (BaseEntry entry : entries) entry.onApplicationConfigurationChanged(app, newConfig);
    }

    public static void onApplicationTerminate(Application app) {
        for (BaseEntry entry : entries) entry.onApplicationTerminate(app);
    }

    public static void onApplicationLowMemory(Application app) {
        for (BaseEntry entry : entries) entry.onApplicationLowMemory(app);
    }

    /** Params that the config gives an ad type ("adParams" by type name), or an empty object. */
    public static JSONObject adParams(HNAdType type) {
        JSONObject all = config.optJSONObject("adParams");
        JSONObject params = all == null ? null : all.optJSONObject(type.name());
        try {
            return params == null ? new JSONObject() : new JSONObject(params.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        JSONObject custom = config.optJSONObject("customData");
        if (custom != null) {
            listener.onSuccess(custom.toString());
            return;
        }
        JSONObject error = new JSONObject();
        try {
            error.put("code", -1);
            error.put("msg", "no custom data");
        } catch (Exception ignored) {
        }
        listener.onFail(error.toString());
    }
}
