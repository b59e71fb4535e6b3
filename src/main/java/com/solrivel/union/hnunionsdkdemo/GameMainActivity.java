/*
 * A single WebView activity that loads the bundled game page, exposes a JavaToJs bridge to the
 * page's script, and creates eleven HNAd instances in onCreate. Static show and visibility methods
 * reach those ads through the static reference to the most recently created activity, and they run
 * on its UI thread. The isFull flag is raised when a full-screen or reward video show is requested
 * and lowered when that ad fails or is dismissed.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameMainActivity extends Activity {
    private static final String TAG = GameMainActivity.class.getSimpleName();
    public static final String GAME_PAGE = "file:///android_asset/index.html";

    public static GameMainActivity mGameMainActivity;
    public static WebView webview;
    public static boolean isFull;

    public HNAd interstitialAd;
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;
    HNAd bannerAd;
    HNAd fullVideoAd;
    HNAd fullVideoAd2;
    HNAd rewardVideoAd;
    HNAd rewardVideoAd2;
    HNAd feedAd;
    HNAd feedAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the ads are built so the static helpers can find this instance; each later
        // onCreate replaces it with the newest activity.
        mGameMainActivity = this;
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the bridge under the name JavaToJs; it is added before loadUrl so it
        // is present when the page loads.
        webview.addJavascriptInterface(new JavaToJs(), "JavaToJs");
        setContentView(webview);
        webview.loadUrl(GAME_PAGE);

        // Each ad gets its own listener, labelled for the log; only the full and reward video ads
        // pass true, so only their fail and dismiss callbacks lower isFull.
        interstitialAd = new HNAd(this, HNAdType.INTERSTITIAL, AdConstant.INTERSTITIAL_ID, listener("interstitial 1", false));
        interstitialAd2 = new HNAd(this, HNAdType.INTERSTITIAL, AdConstant.INTERSTITIAL_ID2, listener("interstitial 2", false));
        interstitialAd3 = new HNAd(this, HNAdType.INTERSTITIAL, AdConstant.INTERSTITIAL_ID3, listener("interstitial 3", false));
        interstitialAd4 = new HNAd(this, HNAdType.INTERSTITIAL, AdConstant.INTERSTITIAL_ID4, listener("interstitial 4", false));
        bannerAd = new HNAd(this, HNAdType.BANNER, AdConstant.BANNER_ID, listener("banner", false));
        fullVideoAd = new HNAd(this, HNAdType.FULLVIDEO, AdConstant.FULLVIDEO_ID, listener("full video 1", true));
        fullVideoAd2 = new HNAd(this, HNAdType.FULLVIDEO, AdConstant.FULLVIDEO_ID_2, listener("full video 2", true));
        rewardVideoAd = new HNAd(this, HNAdType.REWARDVIDEO, AdConstant.REWARDVIDEO_ID, listener("reward video 1", true));
        rewardVideoAd2 = new HNAd(this, HNAdType.REWARDVIDEO, AdConstant.REWARDVIDEO_ID2, listener("reward video 2", true));
        feedAd = new HNAd(this, HNAdType.FEED, AdConstant.FEED_ID, listener("feed 1", false));
        feedAd2 = new HNAd(this, HNAdType.FEED, AdConstant.FEED_ID2, listener("feed 2", false));
    }

    /**
     * Every callback logs the label and the event name; the fullScreen flag only decides whether a
     * failure or dismissal also lowers isFull.
     */
    private IHNAdListener listener(final String name, final boolean fullScreen) {
        return new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, name + " onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG, name + " onAdFailed: " + error);
                // A failed full-screen ad lowers the flag just as a dismissal does, so it does not
                // stay raised when nothing was shown.
                if (fullScreen) {
                    isFull = false;
                }
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, name + " onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, name + " onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, name + " onAdDismissed");
                if (fullScreen) {
                    isFull = false;
                }
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, name + " onAdReward");
            }
        };
    }

    /**
     * Does nothing when no activity has been created yet, so the action is dropped instead of
     * being posted.
     */
    private static void onUi(Runnable action) {
        if (mGameMainActivity != null) {
            mGameMainActivity.runOnUiThread(action);
        }
    }

    private static void show(final HNAd ad) {
        onUi(new Runnable() {
            @Override
            public void run() {
                ad.show("");
            }
        });
    }

    /**
     * True shows the ad through show with an empty argument; false only hides it through
     * setVisibility, and the ad object stays in its field for a later show.
     */
    private static void setShow(final HNAd ad, final boolean visible) {
        onUi(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    ad.show("");
                } else {
                    ad.setVisibility(false);
                }
            }
        });
    }

    private static void showFull(HNAd ad) {
        // The flag is raised before the show is posted to the UI thread, so it already reads true
        // before the ad appears, and it stays true until a fail or dismiss callback lowers it.
        isFull = true;
        show(ad);
    }

    /**
     * Precondition: an activity has been created, because mGameMainActivity is dereferenced here
     * before onUi's null check is reached; the same holds for every static entry point below.
     */
    public static void setBannerShow(boolean visible) {
        setShow(mGameMainActivity.bannerAd, visible);
    }

    public static void showInterstitialAd() {
        show(mGameMainActivity.interstitialAd);
    }

    public static void showInterstitialAd2() {
        show(mGameMainActivity.interstitialAd2);
    }

    public static void showInterstitialAd3() {
        show(mGameMainActivity.interstitialAd3);
    }

    public static void showInterstitialAd4() {
        show(mGameMainActivity.interstitialAd4);
    }

    public static void showFullVideoAd() {
        showFull(mGameMainActivity.fullVideoAd);
    }

    public static void showFullVideoAd2() {
        showFull(mGameMainActivity.fullVideoAd2);
    }

    public static void showRewardVideoAd() {
        showFull(mGameMainActivity.rewardVideoAd);
    }

    public static void showRewardVideoAd2() {
        showFull(mGameMainActivity.rewardVideoAd2);
    }

    public static void setFeedShow1(boolean visible) {
        setShow(mGameMainActivity.feedAd, visible);
    }

    public static void setFeedShow2(boolean visible) {
        setShow(mGameMainActivity.feedAd2, visible);
    }

    /**
     * Only this activity ends, through finish.
     */
    public void onExit() {
        Log.i(TAG, "exit");
        finish();
    }
}
