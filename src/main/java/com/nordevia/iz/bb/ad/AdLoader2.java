/*
 * A contract with one load method per ad kind, each taking the host activity, the listener that
 * supplies the slot id and tracking flag, and the caller's callback; loadNoop shares the same
 * signature.
 */
package com.nordevia.iz.bb.ad;

import android.app.Activity;

/** Loads and shows one ad of each kind for the listener's slot. */
public interface AdLoader2 {
    void loadSplash(Activity activity, AdListener listener, AdCallback callback);

    void loadBanner(Activity activity, AdListener listener, AdCallback callback);

    void loadTemplate(Activity activity, AdListener listener, AdCallback callback);

    void loadInterstitial(Activity activity, AdListener listener, AdCallback callback);

    void loadFullVideo(Activity activity, AdListener listener, AdCallback callback);

    void loadRewardVideo(Activity activity, AdListener listener, AdCallback callback);

    void loadNoop(Activity activity, AdListener listener, AdCallback callback);
}
