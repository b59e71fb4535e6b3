/*
 * Runs the ad loader end to end for the README and prints what it sees instead of asserting.
 * SdkBootstrap is set up on the application first; then an activity is built, logging is enabled,
 * and the shared AdLoaderImpl instance loads a banner and then a reward video. The main looper is
 * idled after each load so that posted work runs before the containers are inspected.
 */
package com.nordevia.iz.bb.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The README's example of the ad loader: SdkBootstrap set up on the application, then a banner
 * (clicked) and a reward video loaded through AdLoaderImpl, with LogHelper's logging.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderExample {
    /**
     * Builds a minimal AdListener with a fixed id and tracking flag. AdLoaderTest reuses it, and
     * the reports it counts embed both values as JSON.
     */
    static AdListener listener(final String id, final boolean tracking) {
        return new AdListener() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public boolean isTracking() {
                return tracking;
            }
        };
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        SdkBootstrap.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger.enable();
        // The cast is needed because the example reads cornerContainer and isViewInActivity, which
        // belong to the implementation.
        AdLoaderImpl loader = (AdLoaderImpl) AdLoaderImpl.getInstance();

        loader.loadBanner(activity, listener("banner-slot", true), null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup corner = loader.cornerContainer;
        System.out.println("== banner container in the activity: " + loader.isViewInActivity(activity, corner)
                + ", ad views: " + corner.getChildCount());
        // Clicks the first ad view in the corner container; the count printed afterwards shows
        // whether the click removed it.
        corner.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== after the click, ad views: " + corner.getChildCount());

        loader.loadRewardVideo(activity, listener("reward-slot", false), null);
        // Four seconds of looper time are idled, so that work posted with a delay of up to that
        // long can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        LogHelper.logInfo("default sink: %d ads loaded", 2);
        AdLogDump.logChunked("through Logger:", "chunk", 3);
        LogHelper.logInfo("LoggerAdapter: %d ads loaded", 2);
        System.out.println("== AdShowTime.showTime set: " + (AdShowTime.showTime > 0));
    }
}
