package com.nordevia.iz.bb.ad;

/** Prints one formatted log line. */
public interface LogPrinter {
    /**
     * Gets the complete text, stack trace included.
     */
    void println(int level, String tag, String message);
}
