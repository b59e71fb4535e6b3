package com.miui.zeus.mimo.sdk;

import java.io.File;

/** Hears that a URL's cache file holds the given percentage of the source. */
public interface e7 {
    /**
     * j7 calls this with 100 once the cache file is complete and renamed.
     */
    void a(File cacheFile, String url, int percent);
}
