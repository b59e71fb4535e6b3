package com.miui.zeus.mimo.sdk;

/** Limits the cache folder's total size in bytes. */
public class h8 extends z7 {
    private final long b;

    public h8(long maxSize) {
        this.b = maxSize;
    }

    @Override
    protected boolean a(long totalSize, int count) {
        // A total equal to maxSize is still within the limit.
        return totalSize <= b;
    }
}
