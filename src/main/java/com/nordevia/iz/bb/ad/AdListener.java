package com.nordevia.iz.bb.ad;

/** The caller's side of an ad request: the slot id, and whether its show time is tracked. */
public interface AdListener {
    /**
     * Sent as "id" in RequestJson.
     */
    String getId();

    boolean isTracking();
}
