/*
 * Both digests share one helper. It hashes the string's UTF-8 bytes and writes each byte as two
 * lowercase hex digits, so SHA-1 gives 40 characters and MD5 gives 32.
 */
package com.dorritor.global.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of strings (UTF-8), used for cache file names and request signatures.
 */
public class DigestUtil {

    public static String sha1(String text) {
        return hex("SHA-1", text);
    }

    public static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -1 into 255, which prints as "ff" rather
                // than a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5 and SHA-1, so this is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
