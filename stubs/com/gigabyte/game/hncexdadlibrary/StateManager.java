package com.gigabyte.game.hncexdadlibrary;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the outside stats library: each report writes one log line with its arguments. */
public class StateManager {
    private static final String TAG = "StateManager";
    private static final StateManager INSTANCE = new StateManager();

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, String network, String kind, int adType, String slotId, JSONObject params) {
        Log.d(TAG, "load " + network + " " + kind + " type=" + adType + " slot=" + slotId + " " + params);
    }

    public void onShow(int adType, String slotId, JSONObject params) {
        Log.d(TAG, "onShow type=" + adType + " slot=" + slotId + " " + params);
    }

    public void onClick(int adType, String slotId, JSONObject params) {
        Log.d(TAG, "onClick type=" + adType + " slot=" + slotId + " " + params);
    }
}
