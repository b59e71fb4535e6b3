package com.miui.zeus.mimo.sdk;

/** Names a URL's cache file. */
public interface b8 {
    /**
     * The result is joined to the cache folder, so it must be a plain file name.
     */
    String a(String url);
}
