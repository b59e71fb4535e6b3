/*
 * Builds one of three parcelable types by reading an int tag from a Parcel and passing the rest of
 * the parcel to the matching constructor. Tag 0 and unknown tags are logged and produce null.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Parcel;
import android.util.Log;

public class c {

    private static final String a = mimo_1011.s.s.s.d(new byte[] {}, "");
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int e = 3;

    // Reads the type tag and builds the matching object
    public static b a(Parcel in) {
        // The parcel must be positioned at the tag, because each constructor goes on reading from
        // the position after it.
        int type = in.readInt();
        switch (type) {
            case b:
                Log.d(a, mimo_1011.s.s.s.d(new byte[] {}, ""));
                break;
            case c:
                return new d(in);
            case d:
                return new f(in);
            case e:
                return new e(in);
            // Unknown tags are logged with their value appended and fall through to return null.
            default:
                String message = mimo_1011.s.s.s.d(new byte[] {}, "") + type;
                Log.d(a, message);
        }
        return null;
    }
}
