/*
 * Loads every ad format through the mediation SDK and shows each ad as soon as it arrives. Splash,
 * banner and template ads are placed in overlay containers that are added to the activity's
 * content. Each load method destroys the ad it last kept for that format and builds an MMAdConfig
 * with fixed or screen-derived sizes. It then creates a loader, calls onCreate and then load, and
 * in the loaded callback keeps the first ad, registers an interaction listener and shows it.
 * Clicks and shows go to AdLoader.getInstance().track and trackShow, and AdShowTime.showTime is
 * stamped when listener.isTracking() is true. State is shared across calls: one root
 * RelativeLayout and three reused FrameLayout containers. ensureRootLayout must run before the
 * container builders because they add to rootLayout.
 */
package com.nordevia.iz.bb.ad;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Loads and shows splash, banner, template, interstitial, full-screen video and rewarded video ads
 * through the Xiaomi mediation SDK.
 */
public class AdLoaderImpl implements AdLoader2 {
    /**
     * Created eagerly at class load; the field is public and non-final, so getInstance only builds
     * a new one if something has set it to null.
     */
    public static AdLoader2 instance = new AdLoaderImpl();
    /**
     * Loader objects, one per format, each replaced by a new loader on every load call of that
     * format; interstitial and full video use separate loaders of the same SDK type.
     */
    public MMAdSplash splashLoader;
    public MMAdBanner bannerLoader;
    public MMAdTemplate templateLoader;
    public MMAdFullScreenInterstitial interstitialLoader;
    public MMAdFullScreenInterstitial fullVideoLoader;
    public MMAdRewardVideo rewardVideoLoader;

    /**
     * The ad each format last received, kept so the next load of the same format can destroy it
     * before requesting another; full video and interstitial are tracked independently.
     */
    public MMBannerAd bannerAd;
    public MMTemplateAd templateAd;
    public MMFullScreenInterstitialAd interstitialAd;
    public MMFullScreenInterstitialAd fullVideoAd;
    public MMRewardVideoAd rewardVideoAd;
    /**
     * Overlay containers reused across calls: the splash one fills rootLayout, the corner one
     * holds banners at the top left, the template one sits at the top right.
     */
    public FrameLayout splashContainer;
    public FrameLayout cornerContainer;
    public FrameLayout templateContainer;
    /**
     * A full-screen RelativeLayout created once per instance and added over the activity content;
     * it is the parent of all three containers.
     */
    public ViewGroup rootLayout;

    /**
     * Each constant is computed once during class initialization from its own pair of byte arrays.
     */
    public static final String FIRST_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIFTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIXTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Bound to the main looper, so posted cleanup runs on the UI thread after the SDK click
     * callback has returned.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Synchronized so two threads that both see a null field cannot each create an instance; with
     * the eager initializer the null branch runs only after an outside reset.
     */
    public static synchronized AdLoader2 getInstance() {
        if (AdLoaderImpl.instance == null) {
            AdLoaderImpl.instance = new AdLoaderImpl();
        }
        return AdLoaderImpl.instance;
    }

    /**
     * Depth-first search by reference identity, not equals; it returns true at the first match,
     * and an empty group or a view outside the tree yields false after visiting every descendant.
     */
    public final boolean hasChildView(final ViewGroup viewGroup, final View view) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            final View child = viewGroup.getChildAt(i);
            if (child == view) {
                return true;
            }
            // Recurses into nested groups, so a view buried several levels deep still counts; the
            // recursion depth equals the depth of the view tree.
            if (child instanceof ViewGroup && this.hasChildView((ViewGroup)child, view)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Starts from the window's decor root, so a view added with addContentView is found as well as
     * anything in the layout.
     */
    public boolean isViewInActivity(Activity activity, View view) {
        // The cast relies on the decor root being a ViewGroup.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        return hasChildView(rootView, view);
    }

    /**
     * Attaches rootLayout to the given activity, sizes the splash image to that activity's screen,
     * and takes the splash activity, container parent and loader context from
     * SdkBootstrap.getCurrentActivity(). The container is added to the rootLayout that was
     * attached to the passed activity.
     */
    @Override
    public void loadSplash(final Activity activity, final AdListener listener, AdCallback callback) {
        this.ensureRootLayout(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Uses the full display size in pixels, for example 1080 by 2340 on such a screen, so the
        // requested image matches the screen the container fills.
        adConfig.imageWidth = metrics.widthPixels;
        adConfig.imageHeight = metrics.heightPixels;
        // Passed to the SDK unchanged as its splash timeout value.
        adConfig.splashAdTimeOut = 6000;
        adConfig.setSplashActivity(SdkBootstrap.getCurrentActivity());
        // Clears any earlier splash views and makes sure the container is a full-size child of
        // rootLayout before the SDK renders into it.
        adConfig.setSplashContainer(this.createSplashContainer(SdkBootstrap.getCurrentActivity()));
        this.splashLoader = new MMAdSplash(SdkBootstrap.getCurrentActivity(), listener.getId());
        // onCreate is called on the new loader before load, and both run on each call because a
        // fresh loader is built every time.
        splashLoader.onCreate();
        splashLoader.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                // Each click is reported with the splash type, the listener id and the listener
                // serialized by RequestJson; it can be reported more than once if the SDK calls
                // back repeatedly.
                AdLoader.getInstance().track(HNAdType.SPLASH.getAdType(), listener.getId(), RequestJson.toJson(listener));
            }

            @Override
            public void onAdDismissed() {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
            }

            @Override
            public void onAdShow() {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                AdLoader.getInstance().trackShow(HNAdType.SPLASH.getAdType(), listener.getId(), RequestJson.toJson(listener));
                // The show time is stamped here, when the SDK reports the splash shown, and only
                // for listeners that ask for tracking.
                if (listener.isTracking()) {
                    AdShowTime.showTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onAdSkip() {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
            }

            @Override
            public void onError(MMAdError error) {
                // Load or render errors are only logged with the error appended; no retry happens
                // and the container keeps whatever the SDK left in it.
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
            }
        });
    }

    /**
     * Creates rootLayout lazily once per instance and reuses it across activities. When it is not
     * in the given activity's tree, for example after the activity changed, it is moved into that
     * activity. Any exception is caught and logged, so callers go on and the later container
     * builders may meet a null or detached root.
     */
    public final void ensureRootLayout(Activity activity) {
        try {
            if (rootLayout == null) {
                rootLayout = new RelativeLayout(activity);
                rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                if (DebugConfig.enabled) {
                    // parseColor throws on an unparseable string; that exception lands in the
                    // catch below and skips the attach step for this call.
                    rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Walks the whole view tree on every call, so the cost grows with the size of the
            // activity's layout.
            boolean attached = isViewInActivity(activity, rootLayout);
            if (!attached) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A view may have only one parent, and addContentView throws IllegalStateException
                // if rootLayout is still inside an earlier activity, so it is detached first.
                if (rootLayout.getParent() != null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
                }
                RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // addContentView places rootLayout on top of the existing content at full width
                // and height without replacing the activity's layout.
                activity.addContentView(rootLayout,lpContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Reuses one container: new the first time, otherwise emptied so an earlier splash is not
     * shown underneath. It then makes sure the container is a full-size child of rootLayout and
     * returns it. On an exception, such as a null rootLayout, it logs and returns the container as
     * it stands, possibly detached.
     */
    public final ViewGroup createSplashContainer(Activity activity){
        try{
            if (splashContainer == null) {
                splashContainer = new FrameLayout(activity);
            }else{
                splashContainer.removeAllViews();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (DebugConfig.enabled) {
                splashContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Already a direct child of rootLayout, so its position is kept and re-adding, which
            // would throw, is avoided.
            if (splashContainer.getParent() != null && rootLayout == splashContainer.getParent()) {
                return splashContainer;
            }
            // Attached elsewhere, for example to a rootLayout's old parent view; detached so the
            // addView below does not throw.
            if (splashContainer.getParent() != null) {
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            }
            RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            // Throws NullPointerException if ensureRootLayout failed to create rootLayout; the
            // catch below absorbs it.
            rootLayout.addView(splashContainer, lpContent);
        }catch (Exception ex){
            ex.printStackTrace();
            Logger.error(ex.toString());
        }
        return splashContainer;
    }

    /**
     * Destroys the banner kept from the last call and requests one with a 640x320 image and a
     * 600x90 view. It renders into the corner container, with the activity and loader context
     * taken from SdkBootstrap.getCurrentActivity().
     */
    @Override
    public void loadBanner(final Activity activity, final AdListener listener, AdCallback callback) {
        this.ensureRootLayout(activity);
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The corner container is cleared and placed at the top left of rootLayout before it is
        // handed to the SDK.
        adConfig.setBannerContainer(createCornerContainer(SdkBootstrap.getCurrentActivity()));
        adConfig.setBannerActivity(SdkBootstrap.getCurrentActivity());
        bannerLoader = new MMAdBanner(SdkBootstrap.getCurrentActivity(), listener.getId());
        bannerLoader.onCreate();
        bannerLoader.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first banner of the list is used. bannerAd was cleared at the start of
                // the call, so an empty or null list normally leaves it null and nothing is shown.
                if (ads != null && ads.size() > 0) {
                    bannerAd = ads.get(0);
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + listener.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (bannerAd != null) {
                    // Unlike the other formats, the banner stamps the show time when the ad
                    // arrives, before show is called, not in onAdShow.
                    if (listener.isTracking()) {
                        AdShowTime.showTime = System.currentTimeMillis();
                    }
                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().track(HNAdType.BANNER.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            // Cleanup is posted rather than run inline, so the banner is destroyed
                            // on the main thread after this click callback returns.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The field is checked again when the runnable runs, because a
                                    // later loadBanner may already have destroyed or replaced it;
                                    // whatever banner the field holds at that moment is destroyed.
                                    if (bannerAd != null) {
                                        bannerAd.destroy();
                                        bannerAd = null;
                                    }
                                    if (cornerContainer != null) {
                                        // Emptying the container removes the banner's views even
                                        // if destroy left them attached.
                                        cornerContainer.removeAllViews();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdRenderFail(int code, String msg) {
                            // The render error code and message are appended to the log line; the
                            // banner is not destroyed here.
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        }

                        @Override
                        public void onAdShow() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().trackShow(HNAdType.BANNER.getAdType(), listener.getId(), RequestJson.toJson(listener));
                        }
                    });
                }
            }
        });
    }

    /**
     * Full-screen format, so no root layout or container is prepared. The previous interstitial is
     * destroyed and a 1080x1920 request is made, horizontal when the passed activity is landscape.
     * The loader context and show activity come from SdkBootstrap.getCurrentActivity().
     */
    @Override
    public void loadInterstitial(final Activity activity, final AdListener listener, AdCallback callback) {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Only the orientation depends on the activity; the requested sizes stay 1080x1920 even in
        // landscape.
        adConfig.interstitialOrientation = PackageUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity(SdkBootstrap.getCurrentActivity());
        interstitialLoader = new MMAdFullScreenInterstitial(SdkBootstrap.getCurrentActivity(), listener.getId());
        interstitialLoader.onCreate();
        interstitialLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad leaves interstitialAd null, since it was cleared at the start, so the
                // block below is skipped.
                if (ad != null) {
                    interstitialAd = ad;
                } else {
                    Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                }
                if (interstitialAd != null) {
                    // The listener is registered before showAd, so the shown and clicked events of
                    // this ad are always caught.
                    interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().track(HNAdType.INTERSTITIAL.getAdType(), listener.getId(), RequestJson.toJson(listener));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            // The show is reported before the tracking time is stamped; both
                            // happen only when the SDK reports the ad shown, not on load.
                            AdLoader.getInstance().trackShow(HNAdType.INTERSTITIAL.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            if (listener.isTracking()) {
                                AdShowTime.showTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }
                    });
                    // Shown immediately on load in whichever activity is current at that moment,
                    // which may differ from the one passed in.
                    interstitialAd.showAd(SdkBootstrap.getCurrentActivity());
                }
            }
        });
    }

    /**
     * Same flow as loadInterstitial, but with its own loader and ad fields, and reported under the
     * FULLVIDEO type, so a pending interstitial is not destroyed by this call.
     */
    @Override
    public void loadFullVideo(final Activity activity, final AdListener listener, AdCallback callback) {
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
            fullVideoAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.interstitialOrientation = PackageUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity(SdkBootstrap.getCurrentActivity());
        fullVideoLoader = new MMAdFullScreenInterstitial(SdkBootstrap.getCurrentActivity(),listener.getId());
        fullVideoLoader.onCreate();
        fullVideoLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad leaves fullVideoAd null, as it was cleared at the start, and nothing
                // is shown.
                if (ad != null) {
                    fullVideoAd = ad;
                } else {
                    Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                }
                if (fullVideoAd != null) {
                    fullVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().track(HNAdType.FULLVIDEO.getAdType(), listener.getId(), RequestJson.toJson(listener));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            // Show reported with the FULLVIDEO type; the stamp below happens only
                            // for tracking listeners.
                            AdLoader.getInstance().trackShow(HNAdType.FULLVIDEO.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            if (listener.isTracking()) {
                                AdShowTime.showTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }
                    });
                    // Shown at once in the current activity, right after the listener is
                    // registered.
                    fullVideoAd.showAd(SdkBootstrap.getCurrentActivity());
                }
            }
        });
    }

    /**
     * Destroys the previous reward video and requests a 1080x1920 ad with a reward count of 5.
     * Unlike the other formats, it uses the passed activity for the config, the loader and showAd.
     */
    @Override
    public void loadRewardVideo(final Activity activity, final AdListener listener, AdCallback callback) {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The count is only handed to the SDK; nothing in this method reads it back.
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(activity);
        rewardVideoLoader = new MMAdRewardVideo(activity, listener.getId());
        rewardVideoLoader.onCreate();
        rewardVideoLoader.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    // A null ad leaves rewardVideoAd null, since it was cleared at the start, so
                    // nothing is shown.
                    rewardVideoAd = ad;
                } else {
                    Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                }
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().track(HNAdType.REWARDVIDEO.getAdType(), listener.getId(), RequestJson.toJson(listener));
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            // The reward event is only logged; no reward is passed on to the
                            // listener or the callback here.
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            // Show reported under the REWARDVIDEO type, then the time stamped for
                            // tracking listeners.
                            AdLoader.getInstance().trackShow(HNAdType.REWARDVIDEO.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            if (listener.isTracking()) {
                                AdShowTime.showTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }
                    });
                    // Shown in the same activity the request was made with.
                    rewardVideoAd.showAd(activity);
                }
            }
        });
    }

    /**
     * Attaches rootLayout, destroys the previous template ad, and requests a 1080x1920 image
     * rendered into the top-right template container. The passed activity is used for the loader
     * and container.
     */
    @Override
    public void loadTemplate(final Activity activity, final AdListener listener, AdCallback callback) {
        this.ensureRootLayout(activity);
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(createTemplateContainer(activity));
        templateLoader = new MMAdTemplate(activity, listener.getId());
        templateLoader.onCreate();
        templateLoader.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                // Here the error is concatenated into the second format argument rather than
                // appended after formatting.
                Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error }));
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null && ads.size() > 0) {
                    // Only the first template ad is used; an empty list is logged and, with
                    // templateAd cleared at the start, nothing is shown.
                    templateAd = ads.get(0);
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (templateAd != null) {
                    templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            AdLoader.getInstance().track(HNAdType.FEED.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            // As with banners, a click posts cleanup to the main thread that
                            // destroys the current template ad and empties its container.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-checked when the runnable runs because a newer
                                    // loadTemplate may have replaced or cleared the field first.
                                    if (templateAd != null) {
                                        templateAd.destroy();
                                        templateAd = null;
                                    }
                                    if (templateContainer != null) {
                                        templateContainer.removeAllViews();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdLoaded() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                        }

                        @Override
                        public void onAdShow() {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }));
                            // Reported under the FEED type, with the tracking stamp set only when
                            // the SDK reports the ad shown.
                            AdLoader.getInstance().trackShow(HNAdType.FEED.getAdType(), listener.getId(), RequestJson.toJson(listener));
                            if (listener.isTracking()) {
                                AdShowTime.showTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onError(MMAdError error) {
                            Logger.debug(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { listener.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}) }) + error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Satisfies the interface with an empty body; it loads nothing and never invokes the listener
     * or the callback.
     */
    @Override
    public void loadNoop(Activity activity, AdListener listener, AdCallback callback) {

    }

    /**
     * Reuses one container: new once, emptied on later calls, then placed in rootLayout at the top
     * right. Landscape gives it half the screen width and a sixth of the height; portrait gives
     * full width and a twelfth of the height, offset down by another twelfth. Failures are logged
     * and the container is returned as is.
     */
    public final ViewGroup createTemplateContainer(Activity activity) {
        try {
            if (templateContainer == null) {
                templateContainer = new FrameLayout(activity);
            } else {
                templateContainer.removeAllViews();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (DebugConfig.enabled) {
                templateContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Already in rootLayout, so it returns early with its earlier size; a rotation since
            // then does not resize it.
            if (templateContainer.getParent() != null && rootLayout == templateContainer.getParent()) {
                return templateContainer;
            }
            if (templateContainer.getParent() != null) {
                ((ViewGroup) templateContainer.getParent()).removeView(templateContainer);
            }
            RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            lpContent.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lpContent.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Integer division truncates; for example a 2400x1080 landscape screen gives 1200 by
            // 180 pixels.
            if (PackageUtils.isLandscape(activity)) {
                //横屏
                lpContent.width = metrics.widthPixels / 2;
                lpContent.height = metrics.heightPixels / 6;
            } else {
                //竖屏
                lpContent.topMargin = metrics.heightPixels / 12;
                lpContent.height = metrics.heightPixels / 12;
            }
            // Throws NullPointerException if rootLayout is null; the catch absorbs it and the
            // container stays detached.
            rootLayout.addView(templateContainer, lpContent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(ex.toString());
        }
        return templateContainer;
    }

    /**
     * Reuses one container at the top left of rootLayout, emptied on each call. In landscape it
     * gets half the width and a sixth of the height, for example 960 by 180 on a 1920x1080 screen.
     * In portrait it keeps full width and wraps its content.
     */
    public final ViewGroup createCornerContainer(Activity activity) {
        try {
            if (cornerContainer == null) {
                cornerContainer = new FrameLayout(activity);
            } else {
                cornerContainer.removeAllViews();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (DebugConfig.enabled) {
                cornerContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // An existing child of rootLayout is returned unchanged, so the size chosen when it
            // was first added stays in effect.
            if (cornerContainer.getParent() != null && rootLayout == cornerContainer.getParent()) {
                return cornerContainer;
            }
            // Detached from any other parent first, because addView throws if the view already has
            // one.
            if (cornerContainer.getParent() != null) {
                ((ViewGroup) cornerContainer.getParent()).removeView(cornerContainer);
            }
            RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            lpContent.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lpContent.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            if (PackageUtils.isLandscape(activity)) {
                //横屏
                lpContent.width = metrics.widthPixels / 2;
                lpContent.height = metrics.heightPixels / 6;
            }
            // Throws NullPointerException if rootLayout is null; the catch logs it and returns the
            // container unattached.
            rootLayout.addView(cornerContainer, lpContent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(ex.toString());
        }
        return cornerContainer;
    }

    /**
     * Builds layout params for an ad placed in the given parent: full width, wrapped height,
     * pinned to the top, and to the right for video or the left otherwise. It returns null for a
     * null parent or one that is none of the three layout types.
     */
    public ViewGroup.LayoutParams buildLayoutParams(ViewGroup parent, boolean isVideo) {
        if (parent == null) {
            return null;
        }

        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gravity flags are combined, so TOP with RIGHT places a video ad in the top right
            // corner of a FrameLayout.
            lp.gravity = Gravity.TOP | (isVideo ? Gravity.RIGHT : Gravity.LEFT);
            return lp;
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | (isVideo ? Gravity.RIGHT : Gravity.LEFT);
            return lp;
        } else if (parent instanceof RelativeLayout) {
            // This modifies the parent's own layout params, so it needs the parent to sit inside a
            // RelativeLayout; otherwise the cast throws ClassCastException, or the calls below
            // throw NullPointerException when no params are set.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Both the parent and the returned params get the same side rule, so parent and ad end
            // up on the same side.
            lp.addRule(isVideo ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

            RelativeLayout.LayoutParams adlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adlp.addRule(!isVideo ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            return adlp;
        }
        return null;
    }
}
