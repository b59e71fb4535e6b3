/*
 * An in-process map from source URL to content type, lost when the process ends; the factory
 * ignores its Context and builds a fresh, separate store on each call.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The source-info storage of a process, kept in memory. */
public class y7 implements x7 {
    private final Map<String, String> a = new ConcurrentHashMap<>();

    public static x7 a(Context context) {
        return new y7();
    }

    @Override
    public String b(String url) {
        return a.get(url);
    }

    @Override
    public void a(String url, String mime) {
        a.put(url, mime);
    }

    @Override
    public void a() {
        a.clear();
    }
}
