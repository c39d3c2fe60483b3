// Stand-in for the push SDK's (com.galnotra: the vendor SDK under another name) digest helper that PushApiClient signs its
// requests with: the lowercase hex SHA-1 or MD5 of a string's UTF-8 bytes.
package com.galnotra.ja.push.implementation_detail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class DigestUtils {
    private DigestUtils() {
    }

    static String sha1(String text) {
        return hex("SHA-1", text);
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
