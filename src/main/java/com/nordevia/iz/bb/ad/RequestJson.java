/*
 * Builds a two-key object of the listener's id and tracking flag; if a put throws, the error is
 * logged and whatever was put so far is returned.
 */
package com.nordevia.iz.bb.ad;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON that reports an ad request. */
public class RequestJson {
    public static String toJson(AdListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", listener.getId());
            json.put("tracking", listener.isTracking());
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
        return json.toString();
    }
}
