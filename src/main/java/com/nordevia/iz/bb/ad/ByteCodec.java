package com.nordevia.iz.bb.ad;

import android.util.Base64;

/** Base64 text for bytes, and back. */
public class ByteCodec {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
