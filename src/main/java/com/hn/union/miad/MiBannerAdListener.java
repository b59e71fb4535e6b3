/*
 * Handles the Mi mediation banner load result for one BannerLoadCallback, updating that callback's
 * banner and notifying its listener. On error it clears the loading and ready flags, records the
 * current time in BaseHNAd.lastLoadTimes under a key built from the banner's adKey, and reports
 * the error. For error code -300 with one of two matching external codes it re-requests the ad,
 * bounded by refreshCount. On a non-empty list it keeps the first ad, reports readiness and shows
 * it immediately when showOnLoad was set.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.XS;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

class MiBannerAdListener implements MMAdBanner.BannerAdListener {

    final BannerLoadCallback loadCallback;

    MiBannerAdListener(BannerLoadCallback b) {
        this.loadCallback = b;
    }


    @Override
    public void onBannerAdLoadError(MMAdError mmAdError) {
        loadCallback.banner.loading = false;
        loadCallback.banner.templateReady = false;
        BaseHNAd.lastLoadTimes.put(loadCallback.banner.adKey + XS.Decoder.dec(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        Ut.logD(loadCallback.banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}) + mmAdError.toString());
        IHNAdListener listener = loadCallback.listener;
        if (listener != null) {
            listener.onAdFailed(new HNAdError(mmAdError.errorCode, mmAdError.toString()));
        }
        // Bounds consecutive retries: with refreshCount at 4 one more request is made and the
        // count becomes 5, after which errors stop retrying until onBannerAdLoaded resets the
        // count to 0.
        if (loadCallback.banner.refreshCount < 5 && -300 == mmAdError.errorCode && (XS.Decoder.dec(new byte[]{}, new byte[]{}).equals(mmAdError.externalErrorCode)
                || XS.Decoder.dec(new byte[]{}, new byte[]{}).equals(mmAdError.externalErrorCode))) {
            loadCallback.banner.requestAd(loadCallback.activity, loadCallback.scenario, loadCallback.showOnLoad, loadCallback.listener);
            loadCallback.banner.refreshCount++;
        }
        // No ad is held on the banner after an error.
        loadCallback.banner.bannerAd = null;
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        // Reset on every loaded callback, including one with a null or empty list.
        loadCallback.banner.refreshCount = 0;
        if (list != null && list.size() > 0) {
            loadCallback.banner.templateReady = true;
            // Only the first ad of the list is kept; any others are ignored.
            loadCallback.banner.bannerAd = list.get(0);
            Ut.logD(loadCallback.banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}) + loadCallback.showOnLoad);
            loadCallback.banner.loading = false;
            if (loadCallback.listener != null) {
                loadCallback.listener.onAdReady();
            }
            // Showing happens after onAdReady, so the listener learns of readiness before the show
            // call.
            if (loadCallback.showOnLoad) {
                loadCallback.banner.showTemplateAd(loadCallback.activity, loadCallback.scenario, loadCallback.listener);
            }
        } else {
            // This branch leaves the loading and templateReady flags unchanged.
            Ut.logD(loadCallback.banner.logMessage + XS.Decoder.dec(new byte[]{}, new byte[]{}));
            if (loadCallback.listener != null) {
                loadCallback.listener.onAdFailed(new HNAdError(XS.Decoder.dec(new byte[]{}, new byte[]{})));
            }
        }
    }

}
