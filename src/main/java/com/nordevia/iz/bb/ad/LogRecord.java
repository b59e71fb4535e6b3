package com.nordevia.iz.bb.ad;

/** One log line to be written: level, tag (null for the sink's own), message and an optional throwable. */
public class LogRecord {
    public final int level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    /**
     * Nothing is checked. A null tag means the sink's own tag.
     */
    public LogRecord(int level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }
}
