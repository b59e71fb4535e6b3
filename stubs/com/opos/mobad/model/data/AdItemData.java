/*
 * A plain holder whose short-named getters each return one public field; nothing in this stub sets
 * the fields, so every getter gives null, zero or false until a caller assigns them.
 */
package com.opos.mobad.model.data;

/** Stand-in for another ad SDK's ad item: a plain data holder whose getters keep that SDK's names. */
public class AdItemData {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public int price;
    public boolean forceDownload;
    public String token;
    public int width;
    public long duration;
    public String landingUrl;
    public boolean clickable;
    public CustomInfoData customInfo;
    public int orientation;
    public AppPrivacyData appPrivacy;
    public String versionName;
    public boolean needConfirm;
    public int interactType;
    public int bidPrice;
    public boolean autoPlay;
    public String appName;
    public int adType;
    public int skipSeconds;
    public String extraToken;
    public MaterialFileData materialFile;
    public int imageWidth;
    public int displayStyle;
    public long videoDuration;
    public int versionCode;
    public boolean closeable;
    public String md5;
    public int appVersionCode;
    public int pageType;

    public String b() { return title; }
    public String c() { return desc; }
    public String f() { return iconUrl; }
    public String g() { return imageUrl; }
    public int h() { return price; }
    public boolean i() { return forceDownload; }
    public String j() { return token; }
    public int k() { return width; }
    public long l() { return duration; }
    public String m() { return landingUrl; }
    public boolean n() { return clickable; }
    public CustomInfoData o() { return customInfo; }
    public int p() { return orientation; }
    public AppPrivacyData q() { return appPrivacy; }
    public String r() { return versionName; }
    public boolean s() { return needConfirm; }
    public int t() { return interactType; }
    public int u() { return bidPrice; }
    public boolean C() { return autoPlay; }
    public String E() { return appName; }
    public int F() { return adType; }
    public int G() { return skipSeconds; }
    public String H() { return extraToken; }
    public MaterialFileData I() { return materialFile; }
    public int N() { return imageWidth; }
    public int O() { return displayStyle; }
    public long Q() { return videoDuration; }
    public int V() { return versionCode; }
    public boolean Z() { return closeable; }
    public String aa() { return md5; }
    public int D() { return appVersionCode; }
    public int ac() { return pageType; }
}
