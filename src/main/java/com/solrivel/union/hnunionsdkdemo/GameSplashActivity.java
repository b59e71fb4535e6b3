/*
 * Shows the splash screen. On create it sets a full-screen layout and registers a splash listener
 * that only logs each ad event. It then schedules a one-shot timer task that shows the splash and
 * names GameMainActivity as the screen opened after it. onDestroy cancels the timer so a task that
 * has not yet fired does not run after the activity is gone.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName();
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        Utils.changeFullScreen(this, true);
        // The listener is registered before the timer is scheduled, so it is in place before
        // showSplash can run.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError hnError) {
                Log.i(TAG, "splash onAdFailed: " + hnError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                showSplash();
                //开屏结束后进入的页面
                HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
            }
        };
        // Fires once, 3000 ms after creation.
        timer.schedule(timerTask, 3000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling also discards a task that has not run yet; one already running is not
        // interrupted.
        timer.cancel();
        super.onDestroy();
    }

    private void showSplash() {
        HNSplashMgr.getInstance().showSplash("");
    }
}
