package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;

import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitialisesPluginsAndSplashLeadsToGameScreen() throws Exception {
        assertTrue(logged("HNCUnionSDK", "init com.hn.union.miad.Entry success"));
        Activity splash = AppRunner.launch();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        GameMainActivity game = AppRunner.open(AppRunner.awaitNextScreen(splash));

        assertTrue(logged("GameSplashActivity", "splash onAdShow"));
        assertTrue(logged("GameSplashActivity", "splash onAdDismissed"));
        assertTrue(splash.isFinishing());
        assertEquals(GameMainActivity.GAME_PAGE, AppRunner.lastLoadedUrl());
        assertNotNull(shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs"));
        assertEquals(game, GameMainActivity.mGameMainActivity);
    }

    @Test
    public void configAnswersTheCustomDataOrTheFailure() throws Exception {
        AppRunner.startGame();
        AppRunner.send("config");
        String url = AppRunner.lastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:Listener(JSON.parse(\"\\u007b\\u0022level\\u0022\\u003a1"));

        HNCUnionSDK.config.remove("customData");
        AppRunner.send("config");
        assertTrue(AppRunner.lastLoadedUrl().contains("no\\u0020custom\\u0020data"));
    }

    @Test
    public void exitClosesTheGame() throws Exception {
        GameMainActivity game = AppRunner.startGame();
        AppRunner.send("exit");
        assertTrue(game.isFinishing());
    }

    @Test
    public void sendTellsThePageOnTheUiThread() throws Exception {
        AppRunner.startGame();
        new JavaToJs().send(7);
        assertEquals("javascript:onMessage(7)", AppRunner.lastLoadedUrl());
    }
}
