/*
 * AES-256-GCM helpers for the auth client, with the key read from NativeAuth on each call.
 * aesGcmCrypt encrypts or decrypts with an IV from the caller and a 128-bit tag. decryptResponse
 * unwraps the server's JSON envelope and passes through replies that are not encrypted.
 */
package app.auth;

import android.util.Base64;

import com.tornerix.android.tv.auth.NativeAuth;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CryptoHelper {

    /**
     * Shared generator for the per-request GCM IVs.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Any key that is not exactly 32 bytes is rejected. The returned key array is overwritten with
     * zeros in finally, whether the operation succeeds or throws. On decryption, a failed tag
     * check throws a GeneralSecurityException.
     */
    public static byte[] aesGcmCrypt(byte[] input, byte[] iv, int opMode) throws GeneralSecurityException {
        byte[] cryptoKey = NativeAuth.cryptoKey();
        try {
            if (cryptoKey == null || cryptoKey.length != 32) {
                throw new GeneralSecurityException("Invalid AES key");
            }
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(opMode, new SecretKeySpec(cryptoKey, "AES"), new GCMParameterSpec(128, iv));
            return instance.doFinal(input);
        } finally {
            if (cryptoKey != null) {
                Arrays.fill(cryptoKey, (byte) 0);
            }
        }
    }

    public static String decryptResponse(String response) throws IOException {
        try {
            JSONObject json = new JSONObject(response);
            // A reply without enc=1 is returned unchanged, and so is a body that is not JSON at
            // all, through the JSONException path below.
            if (json.optInt("enc") != 1) {
                return response;
            }
            if (!"AES-256-GCM".equals(json.optString("alg"))) {
                throw new IOException("响应加密算法不支持");
            }
            try {
                // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                byte[] iv = Base64.decode(json.optString("iv"), 11);
                // Malformed base64 (IllegalArgumentException) and a failed tag check both become
                // IOException.
                return new String(aesGcmCrypt(Base64.decode(json.optString("data"), 11), iv, Cipher.DECRYPT_MODE), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException | GeneralSecurityException e) {
                throw new IOException("响应解密失败", e);
            }
        } catch (JSONException e) {
            return response;
        }
    }
}
