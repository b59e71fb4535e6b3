package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

/** Stand-in for the host ad SDK's interface of a plug-in's ad class. */
public interface IHNAd {
    void setVisibility(boolean visible);

    void load(Activity activity, ViewGroup container, String slotId, JSONObject extra, IHNAdListener listener);

    void show(Activity activity, ViewGroup container, String slotId, JSONObject extra, IHNAdListener listener);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void entryAdScenario(String scenario);

    boolean isReady();
}
