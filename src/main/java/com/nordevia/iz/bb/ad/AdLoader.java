/*
 * A single shared instance forwards click and show reports to Ut, turning the JSON text into a
 * JSONObject first; text that fails to parse is logged as an error and replaced by an empty
 * object, so the report still goes out.
 */
package com.nordevia.iz.bb.ad;

import com.hn.union.ad.sdk.Ut;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands the ad loader's show and click reports on to the host's reports. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void track(int adType, String id, String json) {
        Ut.wOnClick(adType, id, toParams(json));
    }

    public void trackShow(int adType, String id, String json) {
        Ut.wOnShow(adType, id, toParams(json));
    }

    private static JSONObject toParams(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Logger.error(e.toString());
            return new JSONObject();
        }
    }
}
