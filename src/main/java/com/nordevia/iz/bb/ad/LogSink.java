package com.nordevia.iz.bb.ad;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Where LogHelper's calls go. A sink writes lines through logPrintln; the other calls format their
 * message and hand it there.
 */
public interface LogSink {

    void logPrintln(int level, String tag, String message, Throwable throwable);

    /** A sink for the named logger. */
    LogSink getLogger(String name);

    /** Sets the tag of the lines that follow. */
    void logTag(String tag);

    /** Back to the sink's default tag. */
    void reset();

    default void log(LogRecord record) {
        logPrintln(record.level, record.tag, record.message, record.throwable);
    }

    /**
     * Throwables are logged at WARN, not ERROR.
     */
    default void logThrowable(Throwable throwable, String format, Object... args) {
        logPrintln(Log.WARN, null, format(format, args), throwable);
    }

    default void logWarn(String format, Object... args) {
        logPrintln(Log.WARN, null, format(format, args), null);
    }

    /**
     * Same as logInfo.
     */
    default void logFormat(String format, Object... args) {
        logPrintln(Log.INFO, null, format(format, args), null);
    }

    default void logInfo(String format, Object... args) {
        logPrintln(Log.INFO, null, format(format, args), null);
    }

    default void logVerbose(String format, Object... args) {
        logPrintln(Log.VERBOSE, null, format(format, args), null);
    }

    default void logObject(Object o) {
        logPrintln(Log.DEBUG, null, String.valueOf(o), null);
    }

    default void logMessage(String message) {
        logPrintln(Log.INFO, null, message, null);
    }

    /** A message whose "{}" marks are replaced by the arguments in turn. */
    default void logTemplate(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = template.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(template, from, at).append(arg);
            // +2 skips the "{}" just replaced.
            from = at + 2;
        }
        logPrintln(Log.DEBUG, null, sb.append(template.substring(from)).toString(), null);
    }

    /**
     * Without args the format is returned as is, so a '%' in a plain message is never parsed.
     * Locale.US keeps numbers alike on every device. A bad format falls back to the format
     * followed by the arguments.
     */
    static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }
}
