/*
 * Tests the notice plugin's Entry without its normal start. One test reads the log lines left by
 * the application start, and the others take the private lifecycle callbacks out of a fresh Entry
 * by reflection and drive them on a Robolectric activity. Before each drive, Entry's static fields
 * are written by reflection, so each test fixes its own dialog texts and flags instead of relying
 * on what the start left. After each activity creation the main looper is idled for 100 ms, so
 * that anything Entry posts to it runs before the assertions.
 */
package com.hn.union.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.kv.sds.config.AdConfigUtils;
import com.recy.sloit.BBNoticeUtil;
import com.sdj.sdy.sa.ConfigStrings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoticeEntryTest {

    @Test
    public void atStartTheEntryReports112BesideTheAdPluginsSuccess() {
        // Nothing is set up here: the logs come from the application start that Robolectric
        // performs before the test, in which the ad plugin succeeds and the notice Entry fails
        // with code 112.
        boolean ad = false;
        boolean notice = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HNCUnionSDK")) {
            ad |= item.msg.equals("init com.hn.union.miad.Entry success");
            // Only the prefix is matched, so the rest of the error text can change without
            // breaking the test.
            notice |= item.msg.startsWith("init com.hn.union.notice.Entry failed: HNAdError{code=112");
        }
        assertTrue(ad);
        assertTrue(notice);
    }

    /**
     * Writes a private static field of the notice Entry by reflection. The null receiver works
     * only because the field is static, and a misspelled name throws NoSuchFieldException.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = Entry.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Behind the start's check: the lifecycle callbacks, the dialog, and onDestroy, as Entry runs them. */
    @Test
    public void behindTheCheckTheCallbacksShowTheNoticeAndOnDestroyClearsTheConfig() throws Exception {
        Entry entry = new Entry();
        // The callbacks come from a fresh instance and are never registered through the start,
        // which is how this test gets behind the start's check.
        Field callbacksField = Entry.class.getDeclaredField("lifecycleCallbacks");
        callbacksField.setAccessible(true);
        Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) callbacksField.get(entry);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigStrings.headText = "Demo";
        ConfigStrings.platformText = "Platform text";
        ConfigStrings.messageText = "Message";
        setStatic("dialogTitle", "Notice");
        setStatic("positiveText", "OK");
        setStatic("showNegative", true);
        setStatic("cancelable", false);
        // Reset so that this run begins as if nothing had been launched yet.
        setStatic("hasLaunched", false);

        callbacks.onActivityCreated(activity, null);
        assertTrue(BBNoticeUtil.aliveActivities.contains(Activity.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("Notice", shown.getTitle().toString());
        // The message is the three ConfigStrings values joined by newlines, in the order head,
        // platform, message.
        assertEquals("Demo\nPlatform text\nMessage", shown.getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // With showNegative true the negative button is expected to be visible, and with
        // cancelable false the dialog is expected to be non-cancelable.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shown.isCancelable());

        callbacks.onActivityDestroyed(activity);
        assertFalse(BBNoticeUtil.aliveActivities.contains(Activity.class.getName()));

        // A non-null config is planted first, so that the null after onDestroy proves it was
        // onDestroy that cleared it.
        AdConfigUtils.cachedConfig = new JSONObject();
        entry.onDestroy(activity);
        assertNull(AdConfigUtils.cachedConfig);
    }

    @Test
    public void withoutDefaultInfoAndNoStoredConfigItLaunchesTheMetaDataActivity() throws Exception {
        Entry entry = new Entry();
        Field callbacksField = Entry.class.getDeclaredField("lifecycleCallbacks");
        callbacksField.setAccessible(true);
        Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) callbacksField.get(entry);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With useDefaultInfo false, creation takes the stored-config path. The finally block puts
        // it back to true so that later tests see the default.
        setStatic("useDefaultInfo", false);
        setStatic("hasLaunched", false);
        try {
            callbacks.onActivityCreated(activity, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            setStatic("useDefaultInfo", true);
        }
        // the meta-data key is a hidden string (""), so the name read is the default, and the package name
        // that is put in front of it names no class: the launch is logged as failed and no dialog shows
        assertNull(ShadowAlertDialog.getLatestDialog());
        // No activity was started on the shadow, which fits the failed launch that the log check
        // below confirms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            // The expected line is logged at ERROR level under the empty tag, and its whole text
            // is the package name.
            logged |= item.type == android.util.Log.ERROR && activity.getPackageName().equals(item.msg);
        }
        assertTrue(logged);
    }
}
