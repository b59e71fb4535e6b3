/*
 * Builds one text line from tag, message and stack trace and routes it to Logger by level; with no
 * tag set anywhere, the text starts straight with the message.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

/** Hands LogHelper's calls to Logger: errors to error, info and warnings to info, the rest to debug. */
public class LoggerAdapter implements LogSink {
    private String tag;

    @Override
    public void logPrintln(int level, String tag, String message, Throwable throwable) {
        String lineTag = tag != null ? tag : this.tag;
        String text = (lineTag != null ? lineTag + ": " : "") + message
                + (throwable != null ? '\n' + Log.getStackTraceString(throwable) : "");
        // Android's levels rise VERBOSE 2, DEBUG 3, INFO 4, WARN 5, ERROR 6, ASSERT 7, so WARN (5)
        // fails this test and passes the next one.
        if (level >= Log.ERROR) {
            Logger.error(text);
        } else if (level >= Log.INFO) {
            Logger.info(text);
        } else {
            Logger.debug(text);
        }
    }

    @Override
    public LogSink getLogger(String name) {
        // Every named logger is this same object, so a tag set through one is seen by all.
        return this;
    }

    @Override
    public void logTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void reset() {
        tag = null;
    }
}
