/*
 * Builds a fresh Cipher for every call, deriving the key from the digest each time. decrypt
 * reverses CondorUtility.getAESEncodedString one step at a time: Base64 decode, AES decrypt, then
 * UTF-8 decode. Any failure is logged and becomes null instead of being thrown.
 */
package com.pelsatix.utils;

import android.util.Base64;

import com.pelsatix.constants.ApiConstantsV5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the values the app sends and stores: AES/ECB/PKCS5Padding with the first 16 bytes of
 * the SHA-256 of ApiConstantsV5.AES_KEY_SECRET as key, the cipher text as Base64 without line
 * breaks. CondorUtility.getAESEncodedString encrypts; decrypt is its inverse.
 */
public class AesAlgo2 {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Package-private so that CondorUtility, in the same package, encrypts with exactly the same
     * key and transformation.
     */
    static Cipher cipher(int mode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(ApiConstantsV5.AES_KEY_SECRET.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Only bytes 0 to 15 of the 32-byte SHA-256 digest are used, which gives a 128-bit AES
        // key.
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"));
        return cipher;
    }

    /**
     * @param encoded Base64 AES text made by CondorUtility.getAESEncodedString
     * @return the plain text, or null when the value is null or not such a text
     */
    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            // Bad Base64, a wrong length or bad padding all throw inside this try and end as null.
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Lg.e("AesAlgo2", "decrypt: " + e.getMessage());
            return null;
        }
    }
}
