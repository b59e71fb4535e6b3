package com.hn.union.ad.sdk.platform;

/** Stand-in for the host ad SDK's error: a code and a message. */
public class HNAdError {
    public final int code;
    public final String msg;

    public HNAdError(String msg) {
        this(-1, msg);
    }

    public HNAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HNAdError{code=" + code + ", msg=" + msg + "}";
    }
}
