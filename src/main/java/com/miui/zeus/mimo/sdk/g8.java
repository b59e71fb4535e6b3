package com.miui.zeus.mimo.sdk;

/** Limits the number of files in the cache folder. */
public class g8 extends z7 {
    private final int b;

    public g8(int maxCount) {
        this.b = maxCount;
    }

    @Override
    protected boolean a(long totalSize, int count) {
        // A folder holding exactly maxCount files is still within the limit.
        return count <= b;
    }
}
