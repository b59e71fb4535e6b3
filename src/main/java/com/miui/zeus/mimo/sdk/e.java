/*
 * Parcel-built subtype of b that adds nothing beyond the id string.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Parcel;

public class e extends b {
    public e(Parcel in) {
        super(in);
    }
}
