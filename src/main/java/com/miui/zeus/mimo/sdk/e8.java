/*
 * Turns a URL into a cache file name: the MD5 of its UTF-8 bytes as 32 lowercase hex digits. Equal
 * URLs therefore always map to the same file.
 */
package com.miui.zeus.mimo.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names a URL's cache file by the MD5 of the URL, in hex. */
public class e8 implements b8 {
    @Override
    public String a(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, printed as ff, and %02x pads
                // 10 to 0a.
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
