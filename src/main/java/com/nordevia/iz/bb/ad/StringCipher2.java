/*
 * Encrypts a string by Base64-encoding its bytes, running that text through an RC4 keystream and
 * writing each output byte as two lowercase hex digits; decrypt reverses these steps as hex to
 * bytes, RC4 again, then Base64 decode. keySchedule builds the 256-byte permutation that rc4Crypt
 * then mutates. A fresh permutation is built on each call, so calls share no state. The
 * one-argument encrypt and decrypt use the class-wide KEY.
 */
package com.nordevia.iz.bb.ad;

import android.text.TextUtils;
import android.util.Base64;

public class StringCipher2 {
    public static final String KEY = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    /**
     * Reads two characters per output byte, so "0aff" gives two bytes and an odd trailing
     * character is ignored; an exception ends the loop and leaves the remaining bytes zero.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        byte[] hexBytes = hex.getBytes();
        int i = 0;
        try {
            while (i < length / 2) {
                bytes[i] = combineHexNibbles(hexBytes[i * 2], hexBytes[(i * 2) + 1]);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String decrypt(String text) {
        return decrypt(text, KEY);
    }

    public static String encrypt(String text) {
        return encrypt(text, KEY);
    }

    /**
     * The same routine encrypts and decrypts, because each output byte is the input byte XORed
     * with a keystream that depends only on the key.
     */
    public static byte[] rc4Crypt(byte[] data, String key) {
        byte[] keySchedule = keySchedule(key);
        byte[] result = new byte[data.length];
        int i = 0;
        int x = 0;
        int y = 0;
        try {
            while (i < data.length) {
                x = (x + 1) & 255;
                // value keeps S[x] from before the swap, which afterwards sits at S[y], so the
                // keystream index is S[x] + S[y] after swapping, masked to 0..255.
                int value = keySchedule[x] & 255;
                y = (value + y) & 255;
                byte b = keySchedule[x];
                keySchedule[x] = keySchedule[y];
                keySchedule[y] = b;
                result[i] = (byte) (keySchedule[((keySchedule[x] & 255) + value) & 255] ^ data[i]);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] rc4Bytes(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        // getBytes uses the platform default charset.
        return rc4Crypt(text.getBytes(), key);
    }

    public static String encrypt(String text, String key) {
        try {
            if (text == null) {
                return null;
            }
            if (key == null) {
                return null;
            }
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            // NO_WRAP keeps line breaks out of the Base64 text, which matches the NO_WRAP decode
            // in decrypt.
            String encoded = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
            String encrypted = bytesToString(rc4Bytes(encoded, key));
            return toHex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return null;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            sb.append((char) bytes[i]);
        }
        return sb.toString();
    }

    public static String decrypt(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            // Any failure, such as Base64 that cannot be decoded after a wrong key, yields null
            // instead of an exception.
            return new String(Base64.decode(new String(rc4Crypt(hexToBytes(text), key)), Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }

    // Combines two hex digit characters into one byte, the first being the high nibble
    public static byte combineHexNibbles(byte high, byte low) {
        // Returned when either digit cannot be parsed.
        byte fallback = (byte) 0;
        try {
            return (byte) ((char) ((char) Byte.decode(StringDecoder.decrypt(new byte[]{},
                    new byte[]{}) + new String(new byte[]{high})).byteValue() << 4)
                    ^ (char) Byte.decode(StringDecoder.decrypt(new byte[]{},
                    new byte[]{}) + new String(new byte[]{low})).byteValue());
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * Starts from the identity 0..255; for each i, adds S[i] and the next key byte (cycling
     * through the key) to j, then swaps S[i] and S[j]. An empty key returns null, so rc4Crypt
     * catches the resulting exception on non-empty data and returns zeros.
     */
    public static byte[] keySchedule(String key) {
        byte[] schedule;
        int i = 0;
        byte[] bytes = key.getBytes();
        byte[] state = new byte[256];
        for (int k = 0; k < 256; k++) {
            state[k] = (byte) k;
        }
        if (bytes == null || bytes.length == 0) {
            schedule = null;
        } else {
            int j = 0;
            int keyIndex = 0;
            while (i < 256) {
                j = ((state[i] & 255) + (bytes[keyIndex] & 255)) + j & 255;
                byte b = state[i];
                state[i] = state[j];
                state[j] = b;
                keyIndex++;
                keyIndex %= bytes.length;
                i++;
            }
            schedule = state;
        }
        return schedule;
    }

    public static String toHex(String text) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            // A value such as 0x0a gives "a" and is padded to "0a", so each char becomes exactly
            // two digits, as hexToBytes expects.
            String hexString = Integer.toHexString(text.charAt(i) & 255);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }
}
