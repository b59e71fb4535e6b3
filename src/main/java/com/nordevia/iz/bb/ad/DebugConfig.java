package com.nordevia.iz.bb.ad;

/** Debug switches of the ad loader: when enabled its containers get a background colour. */
public class DebugConfig {
    /**
     * Off by default. A static flag, so it is read the same by every container.
     */
    public static boolean enabled = false;
}
