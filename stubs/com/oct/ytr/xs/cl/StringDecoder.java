package com.oct.ytr.xs.cl;

/**
 * Stand-in for the hiding class of the ad plug-in's strings. It decodes nothing: every method
 * ignores its arguments and returns "".
 */
public class StringDecoder {

    public static class ByteDecoder {
        public static String decode(byte[] data, byte[] key) {
            return "";
        }
    }

    public static class Codec {
        public static String decode(byte[] data, byte[] key) {
            return "";
        }
    }
}
