package com.miui.zeus.mimo.sdk;

/** Storage of what is known of each source: its content type. */
public interface x7 {
    /**
     * j7 sends the default type when this gives null.
     */
    String b(String url);

    void a(String url, String mime);

    /** Releases the storage. */
    void a();
}
