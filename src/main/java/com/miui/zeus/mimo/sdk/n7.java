/*
 * Both entry points funnel into the two-argument check, so the one-argument form throws with the
 * fixed message "value is null".
 */
package com.miui.zeus.mimo.sdk;

/** Not-null checks that return their argument; an array's elements are checked too. */
public final class n7 {
    private n7() {
    }

    public static <T> T a(T value) {
        return a(value, "value is null");
    }

    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        // Only arrays of reference types match Object[]; a primitive array such as int[] is
        // returned without any element check.
        if (value instanceof Object[]) {
            for (Object element : (Object[]) value) {
                if (element == null) {
                    throw new NullPointerException(message);
                }
            }
        }
        return value;
    }
}
