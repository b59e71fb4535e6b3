/*
 * Robolectric tests that drive the plug-in's ad classes with one recording listener, which appends
 * a short name to events for each callback so a test can assert on the exact sequence. Each test
 * builds a fresh activity and clears BaseHNAd.lastLoadTimes first, so load times from one test
 * cannot affect another. Load results and errors are fed in by building the SDK-facing listener
 * and callback objects directly, and idle() drains the main looper to run any posted work.
 */
package com.hn.union.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules that the plug-in's ads rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final List<String> events = new ArrayList<>();
    private final IHNAdListener listener = new IHNAdListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdFailed(HNAdError error) { events.add("failed"); }
        public void onAdReady() { events.add("ready"); }
        public void onAdClick() { events.add("click"); }
        public void onAdDismissed() { events.add("dismissed"); }
        public void onAdReward() { events.add("reward"); }
    };
    private Activity activity;
    private final JSONObject params = new JSONObject();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseHNAd.lastLoadTimes.clear();
    }

    /**
     * Posted work runs only when this is called, so a test can check state both before and after
     * it runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadErrorReachesTheListenerAndRecordsTheFailureTime() {
        Interstitial ad = new Interstitial();
        ad.load(activity, null, "slot", params, listener);
        long before = System.currentTimeMillis();
        // Delivers a load error to the ad loaded above, just as the SDK's result callback would.
        new InterstitialLoadListener(
                new InterstitialLoadCallback(ad, activity, false, listener, "slot"))
                .onFullScreenInterstitialAdLoadError(new MMAdError(-1, "x", "no fill"));
        assertEquals(Collections.singletonList("failed"), events);
        // The stored failure time must be no earlier than the moment taken just before the error
        // was delivered.
        assertTrue(BaseHNAd.lastLoadTimes.get("") >= before);
    }

    @Test
    public void bannerAndInterstitialRetryOnMinus300AtMostFiveTimesAndASuccessResetsTheCount() {
        Banner banner = new Banner();
        banner.load(activity, new FrameLayout(activity), "slot", params, listener);
        MiBannerAdListener bannerListener = new MiBannerAdListener(new BannerLoadCallback(banner, "slot", activity, false, listener));
        // A -300 error whose second field is "other" does not count as a retry, so refreshCount
        // stays 0.
        bannerListener.onBannerAdLoadError(new MMAdError(-300, "other", "e"));
        assertEquals(0, banner.refreshCount);
        // Seven retryable errors leave the count at five, which shows the cap.
        for (int i = 0; i < 7; i++) {
            bannerListener.onBannerAdLoadError(new MMAdError(-300, "", "e"));
        }
        assertEquals(5, banner.refreshCount);
        // Running the posted reload resets the count to 0, as a successful load does.
        idle();
        assertEquals(0, banner.refreshCount);

        Interstitial inter = new Interstitial();
        inter.load(activity, null, "slot", params, listener);
        InterstitialLoadListener interListener =
                new InterstitialLoadListener(
                        new InterstitialLoadCallback(inter, activity, false, listener, "slot"));
        // The interstitial keeps the same rule with loadCount: seven errors are capped at five,
        // and the count is back to 0 once the posted work runs.
        for (int i = 0; i < 7; i++) {
            interListener.onFullScreenInterstitialAdLoadError(new MMAdError(-300, "", "e"));
        }
        assertEquals(5, inter.loadCount);
        idle();
        assertEquals(0, inter.loadCount);
    }

    @Test
    public void aBannerGoesIntoARelativeLayoutWhateverHoldsIt() {
        RelativeLayout held = new RelativeLayout(activity);
        // One container already has a parent and one has none; in both cases the banner must end
        // up as child 0, aligned to the top.
        new FrameLayout(activity).addView(held);
        for (RelativeLayout container : new RelativeLayout[] {held, new RelativeLayout(activity)}) {
            Banner banner = new Banner();
            banner.load(activity, container, "slot", params, listener);
            idle();
            // the position key and its "top" value are both hidden strings (""), so the banner goes on top
            RelativeLayout.LayoutParams placed = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
            assertEquals(RelativeLayout.TRUE, placed.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        }
    }

    @Test
    public void aSecondLoadWhileOneIsRunningIsSkipped() {
        Interstitial ad = new Interstitial();
        ad.load(activity, null, "slot", params, listener);
        // The second call comes while the first is still pending and is skipped, so only one ready
        // event is recorded.
        ad.load(activity, null, "slot", params, listener);
        idle();
        assertEquals(Collections.singletonList("ready"), events);
        assertTrue(ad.isReady());
    }

    @Test
    public void anEmptyOrMissingLoadedAdReportsFailure() {
        Banner banner = new Banner();
        banner.load(activity, new FrameLayout(activity), "slot", params, listener);
        // An empty banner list counts as a failure, just as a null ad does for the other four
        // kinds below.
        new MiBannerAdListener(new BannerLoadCallback(banner, "slot", activity, false, listener))
                .onBannerAdLoaded(Collections.emptyList());

        Feed feed = new Feed();
        feed.load(activity, new FrameLayout(activity), "slot", params, listener);
        new FeedTemplateListener(new FeedLoadCallback(feed, "slot", activity, false, listener)).onTemplateAdLoaded(null);

        Interstitial inter = new Interstitial();
        inter.load(activity, null, "slot", params, listener);
        new InterstitialLoadListener(
                new InterstitialLoadCallback(inter, activity, false, listener, "slot"))
                .onFullScreenInterstitialAdLoaded(null);

        FullVideo video = new FullVideo();
        video.load(activity, null, "slot", params, listener);
        new FullVideoLoadListener(new FullVideoLoadCallback(video, activity, listener, false, "slot"))
                .onFullScreenInterstitialAdLoaded(null);

        RewardVideo reward = new RewardVideo();
        reward.load(activity, null, "slot", params, listener);
        new RewardVideoLoadListener(new RewardVideoShowCallback(reward, activity, "slot", false, listener))
                .onRewardVideoAdLoaded(null);

        // Exactly five failures are expected, one for each ad kind; the events list is not checked
        // for anything else.
        assertEquals(5, Collections.frequency(events, "failed"));
    }
}
