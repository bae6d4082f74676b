// Stand-in for the app's native auth library: key, key version and URLs from system properties, HMAC-SHA256 signatures.
package com.tornerix.android.tv.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.auth.HexDigest;

public final class NativeAuth {

    public static byte[] cryptoKey() {
        try {
            String secret = System.getProperty("tornerix.auth.key", "tornerix-signin-stand-in");
            return MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static String keyVersion() {
        return System.getProperty("tornerix.auth.keyVersion", "1");
    }

    public static String signRequest(String method, String path, String timestamp, String nonce, String bodyHash) {
        return hmac(method + "\n" + path + "\n" + timestamp + "\n" + nonce + "\n" + bodyHash);
    }

    public static boolean verifyResponse(String bodyHash, String timestamp, String nonce, String signature) {
        return MessageDigest.isEqual(hmac(timestamp + "\n" + nonce + "\n" + bodyHash).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8));
    }

    public static String defaultBaseUrl() {
        return System.getProperty("tornerix.auth.baseUrl", loopback() + "/api.php/tornerix");
    }

    public static String domainUrl() {
        return System.getProperty("tornerix.auth.domainUrl", loopback() + "/domain");
    }

    private static String loopback() {
        return "http://127.0.0.1:" + Integer.getInteger("tornerix.auth.port", 18780);
    }

    private static String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(cryptoKey(), "HmacSHA256"));
            return HexDigest.toHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }
}
