package com.solrivel.union.hnunionsdkdemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The README's start command: starts the app, reaches the game screen and hands each message of
 * -Dmessages (separated by |) to the game's bridge, printing the log and what the WebView loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Lines logged before the stream is set, such as those of the SDK's start, are printed
        // from the buffer first.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log.VERBOSE is 2 and ASSERT is 7, so type - 2 indexes "VDIWEA": e.g. ERROR (6) gives
            // 'E'.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        GameMainActivity game = AppRunner.startGame();
        System.out.println("== game screen opened: " + game.getClass().getName() + ", WebView loads " + AppRunner.lastLoadedUrl());
        String messages = System.getProperty("messages", "");
        // The limit -1 keeps trailing empty pieces, so "a|" sends "a" and then an empty message.
        for (String message : messages.split("\\|", -1)) {
            // An unset property splits into one empty piece; this break keeps it from being sent.
            if (messages.isEmpty()) {
                break;
            }
            System.out.println("== message '" + message + "'");
            String before = AppRunner.lastLoadedUrl();
            AppRunner.send(message);
            // Ten seconds of looper time per message lets videos and interstitials run to their
            // close.
            AppRunner.idle(Duration.ofSeconds(10));
            if (!AppRunner.lastLoadedUrl().equals(before)) {
                System.out.println("== WebView told to load: " + AppRunner.lastLoadedUrl());
            }
        }
        System.out.println("== game closed: " + game.isFinishing());
    }
}
