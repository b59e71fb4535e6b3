package com.hn.union.ad.sdk.platform;

/** Stand-in for the host ad SDK's listener of a plug-in's init result. */
public interface IHNInitListener {
    void onSuccess();

    void onFail(HNAdError error);
}
