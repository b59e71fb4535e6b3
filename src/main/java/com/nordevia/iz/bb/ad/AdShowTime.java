package com.nordevia.iz.bb.ad;

/** When a tracked ad was last shown. */
public class AdShowTime {
    /**
     * One value for the whole process, not one per ad.
     */
    public static long showTime;
}
