package com.miui.zeus.mimo.sdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Disk-usage limiter: touching a cache file marks it used now, then the least recently used files of
 * its folder are deleted until the folder is within the limit.
 */
public abstract class z7 {

    /** Whether a folder of this total size and file count is within the limit. */
    protected abstract boolean a(long totalSize, int count);

    public void a(File file) {
        // The file just used is touched first, so it sorts last and is deleted only after all
        // others.
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles();
        // listFiles gives null if the folder can't be listed; nothing is trimmed then.
        if (files == null) {
            return;
        }
        List<File> byAge = new ArrayList<>(Arrays.asList(files));
        byAge.sort(Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File each : byAge) {
            total += each.length();
        }
        int count = byAge.size();
        // Oldest first; a failed delete leaves the totals as they were. With a limit of 2 files
        // and 3 present, only the oldest is deleted.
        for (File oldest : byAge) {
            if (a(total, count)) {
                break;
            }
            long length = oldest.length();
            if (oldest.delete()) {
                total -= length;
                count--;
            }
        }
    }
}
