/*
 * Decides whether the running app passes a package-name and string-resource check, and reads an
 * encrypted stored parameter into a cached JSON object whose single fields the getters return. It
 * also looks up the app label and manifest meta-data, and offers integer type predicates. Every
 * getter goes through loadConfig, which fills the shared static cachedConfig on the first
 * successful parse and returns it on every later call, whichever Activity is passed.
 */
package com.kv.sds.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.hn.union.ad.sdk.Ut;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigUtils {

    /**
     * Set only by loadConfig when a matching entry is found, and no code here resets it, so once
     * filled it keeps being returned even if the stored parameter changes.
     */
    public static JSONObject cachedConfig;

    /**
     * Returns false for a null context. A package name ending in either of two fixed suffixes
     * returns true before any resource lookup. Otherwise the app needs a named string resource
     * whose value equals one of four fixed constants.
     */
    public static boolean isValidPackage(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        if (packageName.endsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || packageName.endsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            return true;
        }
        int id = Ut.getStringId(context, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // An id below 1 means the resource was not found, so the id is logged and the check fails.
        if (id < 1) {
            Ut.logE(StringCipher.decrypt(new byte[]{}, new byte[]{}) + id);
            return false;
        }
        String name = context.getResources().getString(id);
        // The nested negated tests add up to an OR: the method returns true when name equals any
        // of the four constants, and false otherwise.
        if (!StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name)) {
            if (!StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name)) {
                if (!StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name)) {
                    return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name);
                }
            }
        }
        return true;
    }

    public static String getAppLabel(Context context) {
        try {
            // Any lookup failure other than NameNotFoundException propagates. A missing package
            // prints the trace and returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            int labelRes = applicationInfo.labelRes;
            // A positive labelRes is resolved through resources so the current locale applies.
            // Otherwise it falls back to the package manager's label.
            if (labelRes > 0) {
                return context.getResources().getString(labelRes);
            } else {
                return (String) applicationInfo.loadLabel(context.getPackageManager());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Reads the stored parameter, decrypts it and caches the matching entry
    private static JSONObject loadConfig(Activity activity) {
        try {
            // Checking the cache first means repeated getter calls skip the read, decryption and
            // parsing.
            if (cachedConfig != null) {
                return cachedConfig;
            }
            String key = Ut.deCode(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // The stored value is read with a key hashed from the package name plus 1 by getSha.
            // For example, package "com.x" is hashed as "com.x1".
            String config = Ut.getStringParam(activity, key, getSha(activity, 1), Ut.deCode(""), 1);
            if (Ut.isStringEmpty(config)) {
                return null;
            }
            // An empty result returns null without caching, so the next call reads the parameter
            // again.
            String str = Ut.decry_RC4_string(config);
            JSONObject obj = new JSONObject(str);
            // If the outer object is missing, optJSONObject yields null and the chained call
            // throws. The catch below then turns that into a null result.
            JSONArray arr = obj.optJSONObject(StringCipher.decrypt(new byte[]{}, new byte[]{})).getJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (arr == null || arr.length() <= 0) {
                return null;
            }
            for (int i = 0, length = arr.length(); i < length; i++) {
                JSONObject entry = arr.getJSONObject(i);
                // The first array entry whose field equals the fixed value wins. Its Base64 field
                // is decoded, parsed as JSON and cached.
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(entry.optString(StringCipher.decrypt(new byte[]{}, new byte[]{})))) {
                    str = new String(Base64.decode(entry.optString(StringCipher.decrypt(new byte[]{}, new byte[]{})), Base64.DEFAULT));
                    cachedConfig = new JSONObject(str);
                    return cachedConfig;
                }
            }
        } catch (Exception e) {
            // Any parse, decode or decryption failure is only logged at debug level. Nothing is
            // cached, so later calls retry.
            Ut.logD(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null only when no config is available. A config missing this field gives optString's
     * empty string instead.
     */
    public static String getConfigString(Activity activity) {
        JSONObject obj = loadConfig(activity);
        if (obj != null) {
            return obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getPrimaryConfigString(Activity activity) {
        JSONObject obj = loadConfig(activity);
        if (obj != null) {
            return obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getSecondaryConfigString(Activity activity) {
        JSONObject obj = loadConfig(activity);
        if (obj != null) {
            return obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getTertiaryConfigString(Activity activity) {
        JSONObject obj = loadConfig(activity);
        if (obj != null) {
            return obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns false both when no config is available and when the field is missing or not boolean.
     */
    public static boolean getConfigBoolean(Activity activity) {
        JSONObject obj = loadConfig(activity);
        if (obj != null) {
            return obj.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Appends pre to the package name before hashing. A null context hashes pre alone, for example
     * "1".
     */
    private static String getSha(Context context, int pre) {
        String newBid = context == null ? String.valueOf(pre) : context.getPackageName() + pre;
        return Ut.getSHA(newBid);
    }

    /**
     * Returns def for a null context, an empty key, an absent key or any exception, including a
     * missing metaData bundle. Non-string values are turned into text, so an Integer 5 becomes
     * "5".
     */
    public static String getMetaData(Context context, String key, String def) {
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Object value = applicationInfo.metaData.get(key);
                    if (value != null) {
                        if (value instanceof String) return (String) value;
                        return String.valueOf(value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    /**
     * The predicates test exact equality only. No predicate exists for 6, and only values 1 to 5
     * and 7 to 9 match one.
     */
    public static boolean isTypeOne(int cType) {
        return cType == 1;
    }

    public static boolean isTypeTwo(int cType) {
        return cType == 2;
    }

    public static boolean isTypeThree(int cType) {
        return cType == 3;
    }

    public static boolean isTypeFour(int cType) {
        return cType == 4;
    }

    public static boolean isTypeFive(int cType) {
        return cType == 5;
    }

    public static boolean isTypeSeven(int cType) {
        return cType == 7;
    }

    public static boolean isTypeEight(int cType) {
        return cType == 8;
    }

    public static boolean isTypeNine(int cType) {
        return cType == 9;
    }
}
