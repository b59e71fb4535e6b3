package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the host ad SDK's splash activity: it hands itself to HNSplashMgr. */
public class HNSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().activity = this;
    }
}
