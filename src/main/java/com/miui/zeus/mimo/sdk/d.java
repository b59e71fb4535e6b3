/*
 * Parcel-built subtype of b that adds nothing beyond the id string.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Parcel;

public class d extends b {
    public d(Parcel in) {
        super(in);
    }
}
