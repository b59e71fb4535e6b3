package com.recy.sloit;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/** The notice dialog, the activities that are alive, and the account values the notice plug-in was given. */
public class BBNoticeUtil {
    /**
     * Keyed by name. Two live instances of one activity share an entry, and the first one to die
     * removes it. Only setActivityAlive's changes are synchronized.
     */
    public static final Set<String> aliveActivities = new HashSet<>();
    static String rzAccount;
    static String rzToken;

    public static synchronized void setActivityAlive(String activityName, boolean alive) {
        if (alive) {
            aliveActivities.add(activityName);
        } else {
            aliveActivities.remove(activityName);
        }
    }

    public static void setRzInfo(String account, String token) {
        rzAccount = account;
        rzToken = token;
    }

    /** Shows the notice: the title, a message built from the three texts, the positive button, a negative one when asked. */
    public static void showDialog(Activity activity, String headText, String platformText, String messageText,
                                  boolean forceShow, boolean enableDialog, String title, boolean cancelable,
                                  String positiveText, boolean showNegative) {
        // Null or empty texts are skipped, and the rest are joined by newlines. For example, "A",
        // null and "C" give "A\nC".
        StringBuilder message = new StringBuilder();
        for (String text : new String[]{headText, platformText, messageText}) {
            if (!TextUtils.isEmpty(text)) {
                message.append(message.length() > 0 ? "\n" : "").append(text);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, null);
        if (showNegative) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        // Must run on the UI thread with an activity that is still alive.
        builder.show();
    }
}
