/*
 * Holds one page of ad results: the raw AdItemData list, a MaterialInfo list built from it, and
 * paging and timing values set through plain setters. Only setAds fills items, so items matches
 * ads only after setAds runs. Assigning the public ads field directly leaves items as it was.
 * toString joins every field into one string.
 */
package com.nordevia.iz.bb.ad;

import com.opos.mobad.model.data.AdItemData;

import java.util.ArrayList;
import java.util.List;

/*** 分页数据*/
public class AdPage {

    /**
     * Public, so a direct write here skips the rebuild of items that setAds performs.
     */
    public List<AdItemData> ads;
    public long timestamp;
    public int total;
    public int position;
    /**
     * Null until setAds is first called with a non-null list.
     */
    public List<MaterialInfo> items;
    public long loadTime;
    public boolean hasMore;

    public List<AdItemData> getAds() {
        return ads;
    }

    public int getPosition() {
        return position;
    }

    // Keeps the ads and copies each ad's fields into a new MaterialInfo list.
    public void setAds(List<AdItemData> list) {
        // A null list returns early and leaves both ads and items as any earlier call set them.
        if (list == null) {
            return;
        }
        // The caller's list reference is stored, so later changes to it show through ads but not
        // through items.
        ads = list;
        // Each call builds a fresh list that replaces the previous items, and an empty input gives
        // an empty items list.
        items = new ArrayList<>();
        int size = list.size();
        // One MaterialInfo is made per ad, in the same order, so items.get(i) pairs with
        // ads.get(i); a three-ad list yields three items.
        for (int i=0;i<size;i++){
            MaterialInfo item = new MaterialInfo();
            item.setTitle(list.get(i).b());
            item.setDesc(list.get(i).c());
            item.setIconUrl(list.get(i).f());
            item.setImageUrl(list.get(i).g());
            item.setBidPrice(list.get(i).h());
            item.setForceDownload(list.get(i).i());
            item.setToken(list.get(i).j());
            item.setWidth(list.get(i).k());
            item.setDuration(list.get(i).l());
            item.setLandingUrl(list.get(i).m());
            item.setClickable(list.get(i).n());
            item.setCustomInfo(list.get(i).o());
            item.setOrientation(list.get(i).p());
            item.setAppPrivacy(list.get(i).q());
            item.setVersionName(list.get(i).r());
            item.setNeedConfirm(list.get(i).s());
            item.setInteractType(list.get(i).t());
            item.setBidPrice(list.get(i).u());
            item.setAutoPlay(list.get(i).C());
            item.setAppName(list.get(i).E());
            item.setAdType(list.get(i).F());
            item.setSkipSeconds(list.get(i).G());
            item.setSign(list.get(i).H());
            item.setMaterialFile(list.get(i).I());
            item.setWidth(list.get(i).N());
            item.setDisplayStyle(list.get(i).O());
            item.setDuration(list.get(i).Q());
            item.setVersionCode(list.get(i).V());
            item.setCloseable(list.get(i).Z());
            item.setMd5(list.get(i).aa());
            item.setVersionCode(list.get(i).D());
            item.setPageType(list.get(i).ac());
            items.add(item);
        }
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public int getTotal() {
        return total;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public String toString() {
        // Fields are joined in the order ads, items, timestamp, total, position, loadTime,
        // hasMore, each preceded by a decoded label and closed with a brace. The lists use their
        // own toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ads +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + items +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + position +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + hasMore +
                '}';
    }

}
