package com.kv.sds.config;

/** Stand-in for the config helpers' hidden-string class. It decodes nothing and returns "". */
public class StringCipher {
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
