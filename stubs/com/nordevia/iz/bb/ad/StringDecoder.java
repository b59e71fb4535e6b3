package com.nordevia.iz.bb.ad;

/** Stand-in for the ad loader's hidden-string class. It decodes nothing: both methods return "". */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
