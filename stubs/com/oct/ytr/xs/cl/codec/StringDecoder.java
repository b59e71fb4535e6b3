package com.oct.ytr.xs.cl.codec;

/** Stand-in for a hiding class of the ad plug-in's strings. It decodes nothing and returns "". */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
