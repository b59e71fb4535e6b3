package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * Stand-in for the host ad SDK's plug-in base class. The host sets the fields and calls the
 * lifecycle methods; they do nothing unless an entry overrides them.
 */
public class BaseEntry {
    public String sdkNm;
    public String sdkVer;
    public String[] sdkPermission;
    public Context mContext;
    public JSONObject mInitParams;
    public IHNInitListener mInitListener;

    public void onApplicationCreate() {
    }

    public void onApplicationTerminate(Context context) {
    }

    public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {
    }

    public void onApplicationLowMemory(Context context) {
    }

    public void onActivityCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onDestroy(Activity activity) {
    }
}
