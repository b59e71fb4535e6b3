/*
 * Holds one ad creative's data as a mutable set of public fields. These cover text, icon and image
 * addresses, app package details, size, playback and skip options, a bid price and several nested
 * data objects. Each getter returns one field and each setter assigns one field, with no checks,
 * copying or defaults. Because the fields are public as well, callers can skip the accessors, and
 * both routes read and write the same state. toString joins every field into one line of text.
 */
package com.nordevia.iz.bb.ad;

import com.opos.mobad.model.data.ActivatingData;
import com.opos.mobad.model.data.AppPrivacyData;
import com.opos.mobad.model.data.CustomInfoData;
import com.opos.mobad.model.data.MaterialData;
import com.opos.mobad.model.data.MaterialFileData;

import java.util.List;

/**
 * Fields start at Java defaults: null for references, 0 for numbers and false for flags. An
 * instance that no setter has touched reports no title, zero size and every flag off, and callers
 * must treat null strings and objects as a normal state.
 */
public class MaterialInfo {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String packageName;
    /**
     * The list is held by reference. A list passed to setMaterials is the same object later
     * returned by getMaterials, so adding to or clearing it in one place shows up in the other.
     */
    public List<MaterialData> materials;
    public boolean clickable;
    /**
     * width and height are stored separately with nothing tying them together. Either may stay 0
     * while the other is set, and negative values are accepted as given.
     */
    public int width;
    public MaterialFileData materialFile;
    public String landingUrl;
    /**
     * duration and timestamp are the only long fields. Their setters take long, so an int argument
     * widens silently, but storing either value in an int field elsewhere needs an explicit
     * narrowing cast.
     */
    public long duration;
    public boolean autoPlay;
    public int orientation;
    public int displayStyle;
    public int templateId;
    public int interactType;
    public long timestamp;
    public boolean muted;
    /**
     * bidPrice is a plain int with no range check. Zero is both the default and a legal stored
     * value, so a reader cannot tell an unset price from a price of zero.
     */
    public int bidPrice;
    public String sign;
    public boolean closeable;
    public boolean skippable;
    /**
     * skipSeconds and skippable are independent fields. Setting a skip time does not turn
     * skippable on, and turning skippable off leaves the stored seconds as they were.
     */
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

    /**
     * Reads the field without the this prefix used by the other getters. The result is the same
     * field, so the difference has no effect.
     */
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

    /**
     * Returns the stored list itself, not a copy. A caller that edits the result changes this
     * object's materials directly.
     */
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

    /**
     * The boolean accessors use the get prefix rather than is. Tools that look only for isX names
     * for boolean properties will not pair these with the matching setters.
     */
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

    /**
     * Each setter replaces the field outright with the argument, including null. Nothing runs
     * after the assignment, so a setter call cannot fail for any argument value.
     */
    public void setActivating(ActivatingData activating) {
        this.activating = activating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setAppPrivacy(AppPrivacyData appPrivacy) {
        this.appPrivacy = appPrivacy;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCustomInfo(CustomInfoData customInfo) {
        this.customInfo = customInfo;
    }

    public void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }

    public void setMaterialFile(MaterialFileData materialFile) {
        this.materialFile = materialFile;
    }

    /**
     * Stores the caller's list reference without copying it. Later changes the caller makes to
     * that list also change this object's materials.
     */
    public void setMaterials(List<MaterialData> materials) {
        this.materials = materials;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setSkipSeconds(int skipSeconds) {
        this.skipSeconds = skipSeconds;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    /**
     * Overrides the Object default so printing an instance shows its field values rather than a
     * type name and hash.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation. Each field is preceded by the result of one
        // StringDecoder.decode call, and the string fields title, desc, iconUrl, imageUrl,
        // packageName, landingUrl, sign, appName, versionName and md5 are each followed by a
        // single apostrophe. For example, a title of "A" adds that call's result, then "A", then
        // an apostrophe. A null field prints as "null" because concatenation turns null into that
        // text, and nested objects and the materials list use their own toString. After token the
        // result closes with "'}". Field order here differs from declaration order, since height
        // follows materialFile.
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
