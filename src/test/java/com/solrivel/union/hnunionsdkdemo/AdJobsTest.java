/*
 * Drives the game screen's JavaScript bridge with ad messages after a full app start, and checks
 * the results through Robolectric's captured log and the ad views. Before each test, start opens
 * the game and clears the log, then each message runs the main looper for 100 ms. Most checks
 * count the GameMainActivity log lines that name an ad and its callback.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The bridge's ad messages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private GameMainActivity game;

    @Before
    public void start() throws Exception {
        game = AppRunner.startGame();
        // Clearing here drops the start-up and splash log lines, so the counts below see only what
        // each test's own messages cause.
        ShadowLog.clear();
    }

    /**
     * Counts substring matches, so "onAdShow" also matches lines such as "banner onAdShow" or
     * "feed 2 onAdShow".
     */
    private static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    private static int events(String text) {
        return count("GameMainActivity", text);
    }

    private static void message(String message) {
        AppRunner.send(message);
        // 100 ms of looper time lets work the bridge posts to the main thread run before the
        // checks look at the log or views.
        AppRunner.idle(Duration.ofMillis(100));
    }

    @Test
    public void bannerShowsWhereItsLayoutPlacesItReportsAClickAndHides() {
        message("banner&1");
        assertEquals(1, events("banner onAdReady"));
        assertEquals(1, events("banner onAdShow"));
        // The shown banner is the first child of the ad's container, and its FrameLayout params
        // carry the placement gravity.
        ViewGroup bannerView = (ViewGroup) game.bannerAd.container.getChildAt(0);
        // the position key and its "top" value are both hidden strings (""), so the banner goes on top
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        assertEquals(1, bannerView.getChildCount());

        // One click must reach the app listener, the host report (wOnClick with banner type 2) and
        // the stats report exactly once each.
        bannerView.getChildAt(0).performClick();
        assertEquals(1, events("banner onAdClick"));
        assertEquals(1, count("HNUnion", "wOnClick 2"));
        assertEquals(1, count("StateManager", "onClick type=2"));

        message("banner&0");
        // Hiding keeps the banner view in place and only sets it to GONE.
        assertEquals(View.GONE, bannerView.getVisibility());
    }

    @Test
    public void interstitialsShowAndCloseAndAreSkippedWhileFullScreen() {
        // Each of slots 1 to 4 shows, then dismisses on its own within 3 s of looper time.
        for (int i = 1; i <= 4; i++) {
            message("inter&" + i);
            assertEquals(1, events("interstitial " + i + " onAdShow"));
            AppRunner.idle(Duration.ofSeconds(3));
            assertEquals(1, events("interstitial " + i + " onAdDismissed"));
        }
        // While isFull is set, inter&1 shows nothing more, so slot 1's show count stays at the 1
        // from the loop.
        GameMainActivity.isFull = true;
        message("inter&1");
        assertEquals(1, events("interstitial 1 onAdShow"));
        // isFull is static, so it is reset for the tests that follow in the same run.
        GameMainActivity.isFull = false;
    }

    @Test
    public void emptyMessagePreloadsTheFirstInterstitialThatIsNotReady() {
        // Each empty message loads one interstitial, the first in slot order 1, 2, 3 that is not
        // yet ready, and shows none.
        message("");
        assertTrue(game.interstitialAd.isReady());
        assertFalse(game.interstitialAd2.isReady());
        message("");
        assertTrue(game.interstitialAd2.isReady());
        assertFalse(game.interstitialAd3.isReady());
        assertEquals(0, events("onAdShow"));
    }

    @Test
    public void fullVideoAndRewardVideoHoldTheScreenUntilTheyClose() {
        message("full&1");
        // isFull stays true while the video holds the screen and is false again after it is
        // dismissed.
        assertTrue(GameMainActivity.isFull);
        assertEquals(1, events("full video 1 onAdShow"));
        AppRunner.idle(Duration.ofSeconds(3));
        assertEquals(1, events("full video 1 onAdDismissed"));
        assertFalse(GameMainActivity.isFull);

        message("reward&2");
        assertTrue(GameMainActivity.isFull);
        assertEquals(1, events("reward video 2 onAdShow"));
        AppRunner.idle(Duration.ofSeconds(3));
        assertEquals(1, events("reward video 2 onAdReward"));
        assertEquals(1, events("reward video 2 onAdDismissed"));
        assertFalse(GameMainActivity.isFull);
    }

    @Test
    public void feedShowsAndHides() {
        // The second field picks feed slot 2, and the third shows it with 1 and hides it with 0.
        message("feed&2&1");
        assertEquals(1, events("feed 2 onAdShow"));
        ViewGroup feedView = (ViewGroup) game.feedAd2.container.getChildAt(0);
        assertEquals(1, feedView.getChildCount());
        message("feed&2&0");
        assertEquals(View.GONE, feedView.getVisibility());
    }
}
