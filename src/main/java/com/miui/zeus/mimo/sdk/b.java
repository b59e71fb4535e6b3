package com.miui.zeus.mimo.sdk;

import android.os.Parcel;

/** Base type of the objects that c builds from a parcel: each starts with its id string. */
public abstract class b {
    public final String a;

    /**
     * The id is read first. A subclass that reads more must do so after super.
     */
    protected b(Parcel in) {
        a = in.readString();
    }
}
