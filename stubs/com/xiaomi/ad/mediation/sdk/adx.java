package com.xiaomi.ad.mediation.sdk;

/** Stand-in for the mediation SDK's ad record: it holds the value that h() gives. */
public class adx {
    private final Object h;

    public adx(Object h) {
        this.h = h;
    }

    public Object h() {
        return h;
    }
}
