/*
 * Checks StringCipher2.encrypt against a reference built with the JDK's ARCFOUR cipher. The
 * reference Base64-encodes the text without line wraps, encrypts it with the key's ASCII bytes,
 * and writes two lower-case hex digits per byte. Empty text or a null key must give null.
 */
package com.nordevia.iz.bb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Robolectric supplies a working android.util.Base64, which the reference value needs on the plain
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class StringCipher2Test {
    @Test
    public void encryptIsRc4OfTheBase64TextAsHex() throws Exception {
        String text = "{\"level\":3,\"name\":\"demo\"}";
        String key = "secret-key";
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "ARCFOUR"));
        byte[] expected = rc4.doFinal(Base64.encodeToString(text.getBytes(), Base64.NO_WRAP).getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte b : expected) {
            // b & 255 maps each byte into 0..255, so -1 prints as ff and 10 as 0a.
            hex.append(String.format("%02x", b & 255));
        }

        assertEquals(hex.toString(), StringCipher2.encrypt(text, key));
        assertNull(StringCipher2.encrypt("", key));
        assertNull(StringCipher2.encrypt(text, null));
    }
}
