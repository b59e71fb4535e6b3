package com.oct.ytr.xs.cl;

/** Stand-in for a hiding class of the ad plug-in's strings. It decodes nothing and returns "". */
public class XS {
    public static class Decoder {
        public static String dec(byte[] data, byte[] key) {
            return "";
        }
    }
}
