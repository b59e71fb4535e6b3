package com.nordevia.iz.bb.ad;

import com.opos.mobad.model.data.ActivatingData;
import com.opos.mobad.model.data.AppPrivacyData;
import com.opos.mobad.model.data.CustomInfoData;
import com.opos.mobad.model.data.MaterialData;
import com.opos.mobad.model.data.MaterialFileData;

import java.util.List;

public class MaterialInfo {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String packageName;
    public List<MaterialData> materials;
    public boolean clickable;
    public int width;
    public MaterialFileData materialFile;
    public String landingUrl;
    public long duration;
    public boolean autoPlay;
    public int orientation;
    public int displayStyle;
    public int templateId;
    public int interactType;
    public long timestamp;
    public boolean muted;
    public int bidPrice;
    public String sign;
    public boolean closeable;
    public boolean skippable;
    public int skipSeconds;
    public int pageType;
    public ActivatingData activating;
    public boolean needConfirm;
    public boolean forceDownload;
    public AppPrivacyData appPrivacy;
    public CustomInfoData customInfo;
    public int adType;
    public String appName;
    public String versionName;
    public String md5;
    public int versionCode;
    public String token;
    public int height;

    public ActivatingData getActivating() {
        return activating;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAppName() {
        return this.appName;
    }

    public AppPrivacyData getAppPrivacy() {
        return this.appPrivacy;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public int getDisplayStyle() {
        return this.displayStyle;
    }

    public String getMd5() {
        return this.md5;
    }

    public int getWidth() {
        return this.width;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public long getDuration() {
        return this.duration;
    }

    public CustomInfoData getCustomInfo() {
        return this.customInfo;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public MaterialFileData getMaterialFile() {
        return this.materialFile;
    }

    public String getSign() {
        return this.sign;
    }

    public List<MaterialData> getMaterials() {
        return this.materials;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getInteractType() {
        return this.interactType;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getBidPrice() {
        return this.bidPrice;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getSkipSeconds() {
        return this.skipSeconds;
    }

    public int getPageType() {
        return this.pageType;
    }

    public String getToken() {
        return this.token;
    }

    public boolean getForceDownload() {
        return this.forceDownload;
    }

    public boolean getNeedConfirm() {
        return this.needConfirm;
    }

    public boolean getMuted() {
        return this.muted;
    }

    public boolean getCloseable() {
        return this.closeable;
    }

    public boolean getSkippable() {
        return this.skippable;
    }

    public boolean getClickable() {
        return this.clickable;
    }

    public boolean getAutoPlay() {
        return this.autoPlay;
    }

    public void setActivating(ActivatingData activating) {
        this.activating = activating;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    public void setVersionName(String str) {
        this.versionName = str;
    }

    public void setMd5(String str) {
        this.md5 = str;
    }

    public void setLandingUrl(String str) {
        this.landingUrl = str;
    }

    public void setSign(String str) {
        this.sign = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setDesc(String str) {
        this.desc = str;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setPageType(int i) {
        this.pageType = i;
    }

    public void setAppPrivacy(AppPrivacyData appPrivacy) {
        this.appPrivacy = appPrivacy;
    }

    public void setNeedConfirm(boolean z) {
        this.needConfirm = z;
    }

    public void setCloseable(boolean z) {
        this.closeable = z;
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public void setClickable(boolean z) {
        this.clickable = z;
    }

    public void setAutoPlay(boolean z) {
        this.autoPlay = z;
    }

    public void setDisplayStyle(int i) {
        this.displayStyle = i;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setDuration(long j) {
        this.duration = j;
    }

    public void setCustomInfo(CustomInfoData customInfo) {
        this.customInfo = customInfo;
    }

    public void setForceDownload(boolean z) {
        this.forceDownload = z;
    }

    public void setMaterialFile(MaterialFileData materialFile) {
        this.materialFile = materialFile;
    }

    public void setMaterials(List<MaterialData> materials) {
        this.materials = materials;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    public void setVersionCode(int i) {
        this.versionCode = i;
    }

    public void setInteractType(int i) {
        this.interactType = i;
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setTemplateId(int i) {
        this.templateId = i;
    }

    public void setBidPrice(int i) {
        this.bidPrice = i;
    }

    public void setSkipSeconds(int i) {
        this.skipSeconds = i;
    }

    public void setSkippable(boolean z) {
        this.skippable = z;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.desc + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.iconUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.packageName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.materials
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickable
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.width
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.materialFile
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.height
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.landingUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.duration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.autoPlay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.orientation
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.displayStyle
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.templateId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.interactType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.muted
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sign + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.closeable
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.skippable
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.skipSeconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pageType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activating
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.needConfirm
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.forceDownload
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appPrivacy
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.customInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.versionName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.md5 + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.versionCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token
                + "'}";
    }
}
