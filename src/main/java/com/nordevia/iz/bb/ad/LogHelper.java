/*
 * Static front end that passes each call on to one shared, replaceable LogSink, which starts out
 * as a DefaultLogSink. setSink swaps that sink for all later calls, and AdLogDump's static
 * initializer does exactly that. The LEVEL constants are the android.util.Log priorities, for use
 * as the level argument of logPrintln.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

import java.util.Objects;

public final class LogHelper {

    public static final int LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_FATAL = Log.ASSERT;

    /**
     * All methods here read this one field. setSink, which rejects null, is the shown way to
     * change it.
     */
    public static LogSink delegate = new DefaultLogSink();

    public static void log(LogRecord record) {
        // A null record throws NullPointerException before the sink is reached.
        delegate.log(Objects.requireNonNull(record));
    }

    // 不附带异常
    public static void logWarn( String format, Object... args) {
        // Passes a null throwable, so the sink receives the message with no exception attached.
        delegate.logThrowable(null, format, args);
    }

    public static void logFormat(String format, Object... args) {
        delegate.logFormat(format, args);
    }

    public static void reset() {
        delegate.reset();
    }

    public static LogSink getLogger(String name) {
        return delegate.getLogger(name);
    }

    public static void logObject(Object o) {
        delegate.logObject(o);
    }

    public static void logMessage(String s) {
        delegate.logMessage(s);
    }

    public static void logInfo(String msg, Object... args) {
        delegate.logInfo(msg, args);
    }

    public static void logThrowable(Throwable throwable, String message, Object... args) {
        delegate.logThrowable(throwable, message, args);
    }

    public static void logPrintln(int level, String tag, String message, Throwable throwable) {
        delegate.logPrintln(level, tag, message, throwable);
    }

    public static void setSink(LogSink logger) {
        // A null logger throws NullPointerException, and the current sink stays in place.
        delegate = Objects.requireNonNull(logger);
    }

    public static void logDebug(String msg, Object... args) {
        // The message is formatted here with LogSink.format and sent through logPrintln at debug
        // priority, with no tag and no throwable.
        delegate.logPrintln(LEVEL_DEBUG, null, LogSink.format(msg, args), null);
    }


    public static void logTag(String tag) {
        delegate.logTag(tag);
    }

    public static void logVerbose(String msg, Object... args) {
        delegate.logVerbose(msg, args);
    }

    public static void logTemplate(String msg, Object... args) {
        delegate.logTemplate(msg, args);
    }
}
