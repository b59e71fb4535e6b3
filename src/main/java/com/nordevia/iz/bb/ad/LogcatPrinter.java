/*
 * Writes each message to logcat at the priority it is given, through Log.println. The class's own
 * TAG is used whenever the caller passes no tag.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

import java.util.Objects;

public class LogcatPrinter  implements LogPrinter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LogcatPrinter() {

    }

    @Override
    public void println(
            int level,
            String tag,
            String message
    ) {
        // A null message throws NullPointerException before anything is written.
        Objects.requireNonNull(message);

        String effectiveTag =
                tag != null
                        ? tag
                        : TAG;

        Log.println(
                level,
                effectiveTag,
                message
        );
    }
}
