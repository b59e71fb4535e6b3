package com.nordevia.iz.bb.ad;

/** A caller's callback handed along with an ad request. */
public interface AdCallback {
}
