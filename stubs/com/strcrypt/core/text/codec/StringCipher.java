package com.strcrypt.core.text.codec;

/** Stand-in for a hiding class of the ad plug-in's strings. It decodes nothing and returns "". */
public class StringCipher {
    public static class ADNType {
        public static String runAD(byte[] data, byte[] key) {
            return "";
        }
    }
}
