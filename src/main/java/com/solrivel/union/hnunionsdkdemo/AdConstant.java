/*
 * Groups the demo's ad slot id constants by ad kind: interstitial, full-screen video, rewarded
 * video, banner, splash and feed. Numbered names are separate slots of the same kind. As
 * compile-time constants they are inlined wherever they are referenced.
 */
package com.solrivel.union.hnunionsdkdemo;

public class AdConstant {

    /**
     * 插屏广告
     */
    public static final String INTERSTITIAL_ID = "";
    public static final String INTERSTITIAL_ID2 = "";
    public static final String INTERSTITIAL_ID3 = "";
    public static final String INTERSTITIAL_ID4 = "";
    /**
     * 全屏广告
     */
    public static final String FULLVIDEO_ID_2 = "";
    public static final String FULLVIDEO_ID = "";
    /**
     * 激励视频广告
     */
    public static final String REWARDVIDEO_ID = "";
    public static final String REWARDVIDEO_ID2 = "";
    /**
     * Banner广告
     */
    public static final String BANNER_ID = "";
    public static final String BANNER_ID2 = "";
    /**
     * 开屏广告
     */
    public static final String SPLASH_ID = "";
    /*信息流广告*/
    public static final String FEED_ID = "";
    public static final String FEED_ID2 = "";
    public static final String FEED_ID3 = "";
    public static final String INFEED_ID = "";
}
