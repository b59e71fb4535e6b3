/*
 * Shared base for ad-slot adapters that records the activity, container, slot id, extra JSON and
 * listener passed to load or show, and builds a log prefix from them. Subclasses and helper
 * listeners then read those fields, the volatile loading and visible flags, and the static
 * lastLoadTimes map, which every instance shares. The report methods send show, click, close and
 * failure events to Ut, StateManager for show and click, and the caller's listener. load or show
 * must run first, because the report methods read adSlotId and params stored there. Lifecycle
 * hooks are empty here.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BaseHNAd implements IHNAd {
    protected static final String TAG_PREFIX = StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{});
    protected static final String KEY_SUFFIX = StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Format string that buildLogMessage, load and show fill with four values: adapter class name,
     * adKey, adSlotId and activity class name.
     */
    private String logFormat = StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{});
    protected String logMessage = "";

    /**
     * Static, so every adapter instance shares one map; show and RewardVideoLoadListener's
     * load-error callback each store a current time under adKey plus a suffix.
     */
    protected static ConcurrentHashMap<String, Long> lastLoadTimes = new ConcurrentHashMap<>();
    protected static final long MIN_INTERVAL_MS = 1000L;

    protected Activity activity;
    protected String adSlotId;
    public ViewGroup container;

    protected String adKey;
    protected JSONObject params;
    protected IHNAdListener listener;
    /**
     * Volatile because RewardVideoShowCallback sets it and the SDK's load callbacks clear it,
     * possibly from another thread.
     */
    protected volatile boolean loading = false;

    /**
     * Set by setVisibility and by reportShown, reportClosed and reportShowFailed.
     */
    protected volatile boolean visible = false;

    protected boolean isLoading() {
        return loading;
    }

    protected boolean isVisible() {
        return visible;
    }


    /**
     * Does nothing until load or show has stored an activity, so before either call logMessage
     * stays empty.
     */
    protected void buildLogMessage() {
        if (activity != null)
            logMessage = String.format(logFormat, getClass().getSimpleName(), adKey, adSlotId,
                    activity.getClass().getSimpleName());
    }

    @Override
    public void setVisibility(boolean visible) {
        this.visible = visible;
        // Logs with the prefix as it was before the rebuild on the next line.
        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{})
                + visible);
        buildLogMessage();
    }

    protected IHNAd self = this;

    @Override
    public void load(
            Activity activity,
            ViewGroup adContainer,
            String adSlotId,
            JSONObject extra,
            IHNAdListener listener
    ) {
        // extra and activity must be non-null here, or optString or getClass throws before any
        // field is stored; a missing key gives the default as adKey.
        adKey = extra.optString(StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        logMessage = String.format(logFormat, getClass().getSimpleName(), adKey, adSlotId,
                activity.getClass().getSimpleName());

        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}) + extra);

        // Kept for later callbacks such as the report methods and RewardVideoShowCallback, which
        // read these fields after this call returns.
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.container = adContainer;
        this.listener = listener;
        this.params = extra;
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer, String adSlotId, JSONObject extra,
                     IHNAdListener listener) {
        // Same setup as load, so a show without a prior load still leaves every field filled.
        adKey = extra.optString(StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        logMessage = String.format(logFormat, getClass().getSimpleName(), adKey, adSlotId,
                activity.getClass().getSimpleName());

        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}) + extra);

        this.activity = activity;
        this.adSlotId = adSlotId;
        this.container = adContainer;
        this.listener = listener;
        this.params = extra;

        // Stamps the show time under adKey plus KEY_SUFFIX; a load error stamps adKey with its own
        // suffix in RewardVideoLoadListener.
        lastLoadTimes.put(adKey + KEY_SUFFIX, System.currentTimeMillis());
    }

    @Override
    public void onConfigurationChanged(Activity prev, Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        Ut.logD(logMessage + StringDecoder.ByteDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void entryAdScenario(String scenario) {

    }

    @Override
    public boolean isReady() {
        // Base answer ignores loading and visible; a subclass must override it to report real
        // readiness.
        return true;
    }

    /**
     * Sets visible first, then reports to Ut, StateManager and the listener in that order; a null
     * listener only skips the last step.
     */
    protected void reportShown(HNAdType type, IHNAdListener l) {
        visible = true;
        Ut.vOnShow(adSlotId);
        Ut.wOnShow(type.getAdType(), adSlotId, params);
        StateManager.getInstance().onShow(type.getAdType(), adSlotId, params);
        if (l != null) {
            l.onAdShow();
        }
    }

    /**
     * Leaves visible unchanged, since a click happens while the ad is on screen.
     */
    protected void reportClicked(HNAdType type, IHNAdListener l) {
        Ut.vOnClick(adSlotId);
        Ut.wOnClick(type.getAdType(), adSlotId, params);
        StateManager.getInstance().onClick(type.getAdType(), adSlotId, params);
        if (l != null) {
            l.onAdClick();
        }
    }

    /**
     * Clears visible; unlike reportShown and reportClicked, StateManager is not told.
     */
    protected void reportClosed(HNAdType type, IHNAdListener l) {
        visible = false;
        Ut.vOnClose(adSlotId);
        Ut.wOnClose(type.getAdType(), adSlotId, params);
        if (l != null) {
            l.onAdDismissed();
        }
    }

    /**
     * Same path as reportClosed but reports a failure and wraps message in an HNAdError for the
     * listener.
     */
    protected void reportShowFailed(HNAdType type, IHNAdListener l, String message) {
        visible = false;
        Ut.vOnFail(adSlotId);
        Ut.wOnFail(type.getAdType(), adSlotId, params);
        if (l != null) {
            l.onAdFailed(new HNAdError(message));
        }
    }
}
