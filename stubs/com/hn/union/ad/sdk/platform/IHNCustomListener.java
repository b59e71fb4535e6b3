package com.hn.union.ad.sdk.platform;

/** Stand-in for the host ad SDK's answer to a custom data request. */
public interface IHNCustomListener {
    void onSuccess(String json);

    void onFail(String json);
}
