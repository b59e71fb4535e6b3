/*
 * Tests AdLoaderImpl on a Robolectric activity: each load type is expected to show its ad at once,
 * and a click on a banner or template is expected to report it and remove it. Reports are counted
 * on the HNUnion log tag as exact strings: wOnShow or wOnClick, a number for the ad type, the
 * listener id, and the listener as JSON. setUp initializes SdkBootstrap before building the
 * activity, uses a fresh loader, zeroes AdShowTime.showTime and clears the logs, so that counts
 * and times start from nothing.
 */
package com.nordevia.iz.bb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private ActivityController<Activity> controller;
    private Activity activity;
    private AdLoaderImpl loader;

    @Before
    public void setUp() {
        // SdkBootstrap is set up before the activity is built, and the first test then expects it
        // to report that activity as the current one.
        SdkBootstrap.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        loader = new AdLoaderImpl();
        AdShowTime.showTime = 0;
        ShadowLog.clear();
    }

    /**
     * Counts log lines on the HNUnion tag whose text equals text exactly; a count of 1 means the
     * event was reported once and not repeated.
     */
    private static int reports(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HNUnion")) {
            if (item.msg.equals(text)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void eachLoadShowsItsAdAtOnceAndReportsTheShowWithTheListenersJson() {
        assertSame(activity, SdkBootstrap.getCurrentActivity());
        loader.loadSplash(activity, AdLoaderExample.listener("s", false), null);
        loader.loadBanner(activity, AdLoaderExample.listener("b", true), null);
        loader.loadTemplate(activity, AdLoaderExample.listener("t", false), null);
        loader.loadInterstitial(activity, AdLoaderExample.listener("i", false), null);
        loader.loadFullVideo(activity, AdLoaderExample.listener("f", false), null);
        loader.loadRewardVideo(activity, AdLoaderExample.listener("r", false), null);
        // The looper is idled once after all six loads, so everything they posted runs before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isViewInActivity(activity, loader.rootLayout));
        assertEquals(1, loader.splashContainer.getChildCount());
        assertEquals(1, loader.cornerContainer.getChildCount());
        assertEquals(1, loader.templateContainer.getChildCount());
        // The numbers run from 1 to 6 in load order: splash, banner, template, interstitial, full
        // video, reward video.
        assertEquals(1, reports("wOnShow 1 s {\"id\":\"s\",\"tracking\":false}"));
        assertEquals(1, reports("wOnShow 2 b {\"id\":\"b\",\"tracking\":true}"));
        assertEquals(1, reports("wOnShow 3 t {\"id\":\"t\",\"tracking\":false}"));
        assertEquals(1, reports("wOnShow 4 i {\"id\":\"i\",\"tracking\":false}"));
        assertEquals(1, reports("wOnShow 5 f {\"id\":\"f\",\"tracking\":false}"));
        assertEquals(1, reports("wOnShow 6 r {\"id\":\"r\",\"tracking\":false}"));
        assertTrue(AdShowTime.showTime > 0);

        // Driving the activity through destroy is expected to clear the current activity.
        controller.pause().stop().destroy();
        assertNull(SdkBootstrap.getCurrentActivity());
    }

    @Test
    public void aClickReportsAndRemovesABannerOrTemplate() {
        loader.loadBanner(activity, AdLoaderExample.listener("b", false), null);
        loader.loadTemplate(activity, AdLoaderExample.listener("t", false), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Banner and template loads alone leave showTime at 0, unlike the six loads in the test
        // above, which set it.
        assertEquals(0, AdShowTime.showTime);

        loader.cornerContainer.getChildAt(0).performClick();
        loader.templateContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, reports("wOnClick 2 b {\"id\":\"b\",\"tracking\":false}"));
        assertEquals(1, reports("wOnClick 3 t {\"id\":\"t\",\"tracking\":false}"));
        assertEquals(0, loader.cornerContainer.getChildCount());
        assertEquals(0, loader.templateContainer.getChildCount());
        // Both ad references are dropped along with their views.
        assertNull(loader.bannerAd);
        assertNull(loader.templateAd);
    }
}
