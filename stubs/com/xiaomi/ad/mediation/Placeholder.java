package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Part of the mediation SDK stand-in: the plain view that stands for an ad (a solid block with a
 * word on it), and the main-looper handler on which the stand-in answers.
 */
public final class Placeholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a splash or full-screen ad stays up before it ends by itself. */
    public static final long SHOW_MILLIS = 3000;

    private Placeholder() {
    }

    /** A solid view saying what it stands for; a click on it runs onClick. */
    public static TextView create(Context context, String word, int color, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    /** Runs the action on the main looper after delayMillis (at once when 0). */
    public static void later(long delayMillis, Runnable action) {
        MAIN.postDelayed(action, delayMillis);
    }

    /** A placeholder that covers the whole activity, as a full-screen ad does. */
    public static View cover(Activity activity, String word, int color, View.OnClickListener onClick) {
        View view = create(activity, word, color, onClick);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
