/*
 * Checks that a splash whose ad fails still moves on to GameMainActivity, and that the failure is
 * logged under the GameSplashActivity tag.
 */
package com.hn.union.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solrivel.union.hnunionsdkdemo.AppRunner;
import com.solrivel.union.hnunionsdkdemo.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void aSplashThatFailsAlsoLeadsToTheGameScreen() throws Exception {
        // The flag is cleared before launch so that the splash ad fails, which the log check below
        // depends on.
        Entry.initialized = false;
        Intent next = AppRunner.awaitNextScreen(AppRunner.launch());
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameSplashActivity")) {
            // Both phrases must appear in the same log line; matches spread over separate lines do
            // not count.
            failed |= item.msg.contains("splash onAdFailed") && item.msg.contains("miad not initialised");
        }
        assertTrue(failed);
    }
}
