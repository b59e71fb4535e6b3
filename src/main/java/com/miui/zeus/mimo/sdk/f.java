/*
 * Parcel-built subtype of b that adds nothing beyond the id string.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Parcel;

public class f extends b {
    public f(Parcel in) {
        super(in);
    }
}
