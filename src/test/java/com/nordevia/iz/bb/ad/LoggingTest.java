/*
 * Tests the logging classes: DefaultLogSink writing through a supplied LogPrinter or to logcat,
 * and LogHelper, Logger and AdLogDump writing to logcat. Output is read back from ShadowLog under
 * the empty tag and split by level.
 */
package com.nordevia.iz.bb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.xiaomi.ad.mediation.sdk.adx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * Collects the messages on the empty tag at one level, in the order they were logged.
     */
    private static List<String> lines(int level) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            if (item.type == level) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void defaultSinkFormatsAndPrintsThroughItsPrinter() {
        final List<String> printed = new ArrayList<>();
        // The printer records level, tag and message, so each entry shows what the sink chose;
        // "ads" is the tag used unless another is set.
        DefaultLogSink sink = new DefaultLogSink(new LogPrinter() {
            @Override
            public void println(int level, String tag, String message) {
                printed.add(level + " " + tag + " " + message);
            }
        }, "ads");
        sink.logInfo("loaded %d of %s", 2, "3");
        sink.logTemplate("slot {} shown {}", "a", 1);
        sink.logTag("other");
        sink.logMessage("tagged");
        sink.reset();
        sink.logObject(7);
        sink.getLogger("named").logWarn("careful");
        sink.logThrowable(new IllegalStateException("boom"), "failed");

        // Levels are Android's: 3 is DEBUG, 4 INFO, 5 WARN. logTag set "other" for the message
        // that followed, and after reset the tag is "ads" again.
        assertEquals(Arrays.asList("4 ads loaded 2 of 3", "3 ads slot a shown 1", "4 other tagged", "3 ads 7",
                "5 named careful"), printed.subList(0, 5));
        // The throwable's line follows the message text after a newline.
        assertTrue(printed.get(5).startsWith("5 ads failed\njava.lang.IllegalStateException: boom"));

        ShadowLog.clear();
        // Without a printer the sink writes to logcat, where the null tag is read back under the
        // empty tag.
        new DefaultLogSink().logPrintln(Log.ERROR, null, "to logcat", null);
        assertEquals(Arrays.asList("to logcat"), lines(Log.ERROR));
    }

    @Test
    public void adLogDumpHandsLogHelperToLoggerAndPrintsItsDumps() {
        AdLogDump.clear();
        // LogHelper is expected to start with a LoggerAdapter; the last line of the test swaps in
        // a plain DefaultLogSink.
        assertTrue(LogHelper.delegate instanceof LoggerAdapter);
        // While Logger is disabled, nothing reaches logcat.
        Logger.enabled = false;
        ShadowLog.clear();
        LogHelper.logMessage("hidden");
        assertTrue(ShadowLog.getLogsForTag("").isEmpty());

        Logger.enable();
        LogHelper.logMessage("shown");
        // With a null throwable, the formatted text is logged at INFO.
        LogHelper.logThrowable(null, "warned %s", "x");
        LogHelper.log(new LogRecord(Log.ERROR, null, "record", null));
        assertEquals(Arrays.asList("shown", "warned x"), lines(Log.INFO));
        assertEquals(Arrays.asList("record"), lines(Log.ERROR));

        ShadowLog.clear();
        char[] value = new char[7000];
        Arrays.fill(value, 'v');
        AdLogDump.logChunked("m", new String(value), 1);
        AdLogDump.logChunked("m", new String(value, 0, 6000), 4);
        List<String> warnings = lines(Log.WARN);
        // 7000 chars split at 3000 per line give 3 WARN lines of 3001, 3001 and 1001 chars, each
        // one char longer than its chunk; the 6000-char dump under 4 gives 2 VERBOSE lines.
        assertEquals(3, warnings.size());
        assertEquals(3001, warnings.get(0).length());
        assertEquals(1001, warnings.get(2).length());
        assertEquals(2, lines(Log.VERBOSE).size());

        ShadowLog.clear();
        AdLogDump.dump("here");
        assertEquals(Arrays.asList("here"), lines(Log.DEBUG));
        // The ERROR line logged with the dump must mention AdLogDump.dump.
        assertTrue(lines(Log.ERROR).get(0).contains("AdLogDump.dump"));

        ShadowLog.clear();
        AdLogDump.dumpQueue(new ArrayDeque<>(Arrays.asList("q1", "q2")));
        AdLogDump.dumpAdx(new adx("h-value"), 3);
        // Each dump starts with an empty ERROR line, followed by the queue items in order, or by
        // the number and then the adx value.
        assertEquals(Arrays.asList("", "q1", "q2", "", "3", "h-value"), lines(Log.ERROR));
        LogHelper.setSink(new DefaultLogSink());
    }
}
