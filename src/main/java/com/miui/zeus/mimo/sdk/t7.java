/*
 * Returns the shared immutable empty map for any URL; callers cannot add to it.
 */
package com.miui.zeus.mimo.sdk;

import java.util.Collections;
import java.util.Map;

/** Adds no headers. */
public class t7 implements u7 {
    @Override
    public Map<String, String> a(String url) {
        return Collections.emptyMap();
    }
}
