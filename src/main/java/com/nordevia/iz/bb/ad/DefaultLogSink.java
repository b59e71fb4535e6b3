/*
 * Builds each line from the message plus any stack trace and passes it to the printer. A line's
 * own tag wins; otherwise the sink's current tag is used, which logTag changes and reset returns
 * to the constructor's tag.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

import java.util.Objects;

/** The default sink: each line, with its throwable's stack trace, printed through a LogPrinter. */
public class DefaultLogSink implements LogSink {
    private final LogPrinter printer;
    private final String defaultTag;
    private String tag;

    public DefaultLogSink() {
        this(new LogcatPrinter(), null);
    }

    public DefaultLogSink(LogPrinter printer, String tag) {
        this.printer = Objects.requireNonNull(printer);
        this.defaultTag = tag;
        this.tag = tag;
    }

    @Override
    public void logPrintln(int level, String tag, String message, Throwable throwable) {
        // A null message prints as the text "null".
        String text = String.valueOf(message);
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        printer.println(level, tag != null ? tag : this.tag, text);
    }

    @Override
    public LogSink getLogger(String name) {
        // A child shares this printer but starts with the given name as its own tag and default;
        // later logTag calls on either sink leave the other unchanged.
        return new DefaultLogSink(printer, name);
    }

    @Override
    public void logTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void reset() {
        tag = defaultTag;
    }
}
