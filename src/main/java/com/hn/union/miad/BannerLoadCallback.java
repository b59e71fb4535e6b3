/*
 * Carries one banner request's context (banner, requested scenario, activity, show-on-load flag
 * and caller listener) into a result callback. On failure it forwards the message to the listener.
 * On success it configures and starts a Mi mediation banner load, choosing the slot id from the
 * banner's placement rotation. It then hands a MiBannerAdListener built from this object to the
 * load, so the result handlers read and update these same fields and the shared banner.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.text.TextUtils;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.XS;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

class BannerLoadCallback implements Entry.ResultCallback {

    final Banner banner;
    final String scenario;
    final Activity activity;
    final boolean showOnLoad;
    final IHNAdListener listener;

    BannerLoadCallback(Banner banner, String scenario, Activity activity, boolean showOnLoad, IHNAdListener listener) {
        this.banner = banner;
        this.scenario = scenario;
        this.activity = activity;
        this.showOnLoad = showOnLoad;
        this.listener = listener;
    }


    @Override
    public void onFail(String exception) {
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
        // The listener is optional; with none, the failure is only logged.
        if (listener != null) {
            listener.onAdFailed(new HNAdError(exception));
        }
    }


    /**
     * 已在加载中则跳过，否则配置并加载Banner
     */
    @Override
    public void onSuccess() {
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
        // Returns early while a load is under way, so a second request neither replaces adBanner
        // nor touches the loading flag.
        if (banner.isLoading()) {
            Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
            return;
        }
        banner.enabled = false;
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image and view sizes are fixed here, not measured from the container.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(banner.prepareContainer());
        adConfig.setBannerActivity(banner.activity);
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}) + scenario);
        String next = null;
        // Rotates only when the banner repeats the same scenario. Example: banner.scenario "a"
        // with a request for "a" asks for the next placement, while a request for "b" leaves next
        // null and "b" is used; an empty next also falls back to the requested scenario.
        if (!TextUtils.isEmpty(banner.scenario) && banner.scenario.equals(scenario)) {
            next = banner.nextPlacement();
        }
        banner.scenario = TextUtils.isEmpty(next) ? scenario : next;
        // The chosen scenario doubles as the Mi slot id for the MMAdBanner created below.
        banner.adSlotId = banner.scenario;
        banner.prepareLayout();
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}) + banner.adSlotId);
        banner.adBanner = new MMAdBanner(activity, banner.adSlotId);
        banner.adBanner.onCreate();
        // Set before the load starts; MiBannerAdListener clears it on a load error and when a
        // non-empty ad list arrives.
        banner.loading = true;
        Ut.logD(banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
        // Destroys the previously held ad before the new load so only one MMBannerAd is kept on
        // the banner.
        if (banner.bannerAd != null) {
            banner.bannerAd.destroy();
            banner.bannerAd = null;
        }
        Ut.wLoad(activity, XS.Decoder.dec(new byte[]{}, new byte[]{}), XS.Decoder.dec(new byte[]{}, new byte[]{}), HNAdType.BANNER.getAdType(), banner.adSlotId, banner.params);
        // The listener receives this object, so the result handlers reuse scenario, activity,
        // showOnLoad and listener from this request.
        banner.adBanner.load(adConfig, new MiBannerAdListener(this));
    }
}
