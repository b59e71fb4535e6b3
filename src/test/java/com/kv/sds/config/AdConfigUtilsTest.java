/*
 * Tests the readers in AdConfigUtils against the Robolectric application: its label, manifest
 * meta-data, package check, stored config and numbered type checks. Each test starts with
 * cachedConfig cleared, so no parsed config carries over from an earlier test.
 */
package com.kv.sds.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.hn.union.ad.sdk.Ut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigUtilsTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdConfigUtils.cachedConfig = null;
    }

    @Test
    public void appLabelMetaDataAndPackageCheckReadTheApp() {
        assertEquals("HN Union Demo", AdConfigUtils.getAppLabel(app));
        // The meta-data is put straight into the shadow package manager's ApplicationInfo, so the
        // key exists without any manifest entry.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("NOTICE_ACTIVITY", ".GameMainActivity");
        assertEquals(".GameMainActivity", AdConfigUtils.getMetaData(app, "NOTICE_ACTIVITY", "none"));
        // the package suffixes are hidden strings (""), so every package passes the first check
        assertTrue(AdConfigUtils.isValidPackage(app));
        // A null context is expected to fail the check instead of throwing.
        assertFalse(AdConfigUtils.isValidPackage(null));
    }

    @Test
    public void defaultsAndNullsWhenNothingUsableIsThere() {
        assertEquals("none", AdConfigUtils.getMetaData(app, "ABSENT", "none"));
        // An empty key falls back to the default, just as an absent key does.
        assertEquals("none", AdConfigUtils.getMetaData(app, "", "none"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(AdConfigUtils.getConfigString(activity));
        assertFalse(AdConfigUtils.getConfigBoolean(activity));

        // The preferences file is named by Ut.getSHA of the package name with the digit 1
        // appended; this is the name the primary config read is expected to use.
        String prefs = Ut.getSHA(activity.getPackageName() + 1);
        // The value stored under the empty key does not yield a config, so the primary read gives
        // null and nothing is cached.
        activity.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString("", "00ff00ff").commit();
        assertNull(AdConfigUtils.getPrimaryConfigString(activity));
        assertNull(AdConfigUtils.cachedConfig);
    }

    @Test
    public void typeChecksMatchTheirNumber() {
        // Each check is true only for its own number, as the pairings with 2 and 9 show.
        assertTrue(AdConfigUtils.isTypeOne(1));
        assertFalse(AdConfigUtils.isTypeOne(2));
        assertTrue(AdConfigUtils.isTypeFive(5));
        assertTrue(AdConfigUtils.isTypeNine(9));
        assertFalse(AdConfigUtils.isTypeEight(9));
    }
}
