package com.miui.zeus.mimo.sdk;

import java.util.Map;

/** The extra headers to send with a source request. */
public interface u7 {
    /**
     * Each entry is set as a request property before the fetch; must not return null.
     */
    Map<String, String> a(String url);
}
