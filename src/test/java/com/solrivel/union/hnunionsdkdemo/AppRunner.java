package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as a phone would under Robolectric and hands bridge messages to the game screen. */
public final class AppRunner {
    private AppRunner() {
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the launcher lookup to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // The class name is set on the intent, so the launched activity sees an explicit intent,
        // as from a real launch.
        intent.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper (and the splash's timer, in real time) until the splash starts the next screen. */
    public static Intent awaitNextScreen(Activity from) throws InterruptedException {
        // The splash's timer runs in real time, so each round sleeps 50 ms and then runs 500 ms of
        // looper time, for at most 15 real seconds.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle(Duration.ofMillis(500));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the splash did not lead on");
    }

    /** Launches the app and opens the screen that the splash leads to. */
    public static GameMainActivity startGame() throws Exception {
        return open(awaitNextScreen(launch()));
    }

    /** Opens the screen that an intent names. */
    public static GameMainActivity open(Intent next) throws Exception {
        // getComponent is null for an implicit intent, so this relies on the splash naming its
        // next screen explicitly.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return (GameMainActivity) Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Hands a message to the game screen's JavaScript interface, as the page does. */
    public static void send(String message) {
        // The name must match the one the game screen registers on its static webview, or the
        // lookup gives null.
        JavaToJs bridge = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        bridge.onMessage(message);
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static String lastLoadedUrl() {
        return shadowOf(GameMainActivity.webview).getLastLoadedUrl();
    }
}
