package com.miui.zeus.mimo.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** URL decoding (b) and encoding (c) of a source URL in the proxy's request path. */
public final class p7 {
    private p7() {
    }

    /**
     * Decodes '+' as a space, matching c, which encodes a space as '+'.
     */
    public static String b(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String c(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
