package com.sdj.sdy.sa;

/** Stand-in for the notice plug-in's hidden-string class. It decodes nothing and returns "". */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
