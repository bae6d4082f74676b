/*
 * Provides lowercase hex encoding and SHA-256 hashing of byte arrays, plus a shared SecureRandom.
 */
package app.auth;

import java.security.MessageDigest;
import java.security.SecureRandom;

public abstract class HexDigest {

    public static final SecureRandom random = new SecureRandom();
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255. For example, byte -1 becomes
            // 255, which yields "ff".
            int value = bytes[i] & 0xFF;
            chars[i * 2] = hexDigits[value >>> 4];
            chars[i * 2 + 1] = hexDigits[value & 0x0F];
        }
        return new String(chars);
    }

    public static String sha256Hex(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest(bytes));
        } catch (Exception e) {
            // On any exception the result is an empty string instead of a hash.
            return "";
        }
    }
}
