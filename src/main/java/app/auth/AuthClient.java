/*
 * Static client for the membership auth API. Each request method builds form parameters, calls
 * postWithFallback with an API path, and often unwraps an optional "data" object from the JSON
 * reply. postWithFallback tries the saved or default base URL up to three times through
 * postEncrypted. After that it asks a domain endpoint for a replacement URL, saves it and tries
 * once more. postEncrypted encrypts the form body with AES-GCM and signs the request. It then
 * checks the response signature, decrypts the reply and, when asked, rejects unexpected result
 * codes.
 */
package app.auth;

import android.os.Build;
import android.util.Base64;

import collection.ConcurrentMap;

import com.tornerix.android.tv.auth.NativeAuth;

import app.event.RtspEvent;

import helper.DataSourceUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;

import net.Http;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import play.PlayAuthResult;

import shared.StringUtils;

public abstract class AuthClient {

    /**
     * The bearer token is added only when it is non-null and non-empty. deviceToken is read
     * without a null check, so callers pass "" when there is none; an empty value adds no header.
     */
    public static Headers buildAuthHeaders(String token, String deviceToken) {
        Headers.Builder builder = new Headers.Builder();
        if (token != null && !token.isEmpty()) {
            builder.add("Authorization", "Bearer " + token);
        }
        if (!deviceToken.isEmpty()) {
            builder.add("X-Device-Token", deviceToken);
        }
        return builder.build();
    }

    /**
     * Registers this device without auth headers. The parameters describe the device and the app,
     * and null build fields become empty strings. checkCode is true, so a reply code other than 0,
     * 1 or 200 surfaces as AuthException.
     */
    public static AuthResponse deviceLogin() {
        Headers headers = Headers.of();
        String uuid = DataSourceUtil.deviceUuid();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;

        String deviceUuid = uuid == null ? "" : uuid;
        // App version, version code, mode, type and package name are fixed literals that are sent
        // as they are.
        String appVersion = "1.0.8";
        String versionCode = String.valueOf(108);
        String appMode = "mobile";
        String deviceType = "android";

        if (brand == null) {
            brand = "";
        }
        if (model == null) {
            model = "";
        }
        if (release == null) {
            release = "";
        }
        String packageName = "com.example.app";

        ConcurrentMap params = new ConcurrentMap();
        params.put("device_uuid", deviceUuid);
        params.put("app_version", appVersion);
        params.put("version_code", versionCode);
        params.put("app_mode", appMode);
        params.put("device_type", deviceType);
        params.put("brand", brand);
        params.put("model", model);
        params.put("android_version", release);
        params.put("package_name", packageName);

        FormBody body = Http.formBody(params);
        JSONObject result = postWithFallback("/device_login", headers, body, true);
        return AuthResponse.parse(result);
    }

    /**
     * Posts the credentials with the device UUID. The token and user may sit inside "data" or at
     * the top level, and a missing user object counts as failure. The token and the parsed user
     * are returned together in an RtspEvent built with the literal 24.
     */
    public static RtspEvent login(String username, String password) throws IOException {
        ConcurrentMap params = new ConcurrentMap();
        params.put("username", username);
        params.put("password", password);
        params.put("device_uuid", DataSourceUtil.deviceUuid());
        Headers headers = Headers.of();
        FormBody body = Http.formBody(params);
        JSONObject result = postWithFallback("/login", headers, body, true);
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            result = data;
        }
        JSONObject user = result.optJSONObject("user");
        if (user == null) {
            throw new IOException("登录返回为空");
        }
        return new RtspEvent(result.optString("token"), UserInfo.fromJson(user), 24);
    }

    public static String normalizeBaseUrl(String str) {
        if (str == null) {
            return "";
        }
        String trim = str.trim();
        int newline = trim.indexOf('\n');
        if (newline >= 0) {
            trim = trim.substring(0, newline).trim();
        }
        if (!trim.isEmpty()) {
            if (trim.startsWith("http://") || trim.startsWith("https://")) {
                // The loop ends only when no trailing slash remains, so the suffix, which starts
                // with "/", joins with exactly one slash.
                while (trim.endsWith("/")) {
                    trim = StringUtils.dropLast(1, 0, trim);
                }
                if (!trim.endsWith("/api.php/tornerix")) {
                    trim = trim.concat("/api.php/tornerix");
                }
                return trim;
            }
            return "";
        }
        return "";
    }

    /**
     * Asks the server whether playback is allowed. It sends the bearer token and, when the
     * response holds a token, sends that token both as a header and as a form field. checkCode is
     * false, so a refusal comes back as a result instead of an exception. Missing fields default
     * to false, empty strings and 0, and message falls back to the top-level msg.
     */
    public static PlayAuthResult checkPlayAuth(String token, AuthResponse response) {
        ConcurrentMap params;
        String uuid = DataSourceUtil.deviceUuid();
        String deviceToken = response.token;
        if (deviceToken == null) {
            deviceToken = "";
        }
        Headers headers = buildAuthHeaders(token, deviceToken);
        params = new ConcurrentMap();
        params.put("device_uuid", uuid == null ? "" : uuid);
        if (!deviceToken.isEmpty()) {
            params.put("device_token", deviceToken);
        }
        JSONObject result = postWithFallback("/play_auth", headers, Http.formBody(params), false);
        PlayAuthResult playAuthResult = new PlayAuthResult();
        JSONObject data = result.optJSONObject("data");

        if (data == null) {
            data = result;
        }

        playAuthResult.allowed = data.optBoolean("allow");
        playAuthResult.reason = data.optString("reason");
        playAuthResult.message = data.optString("message", result.optString("msg"));
        // A negative interval from the server is clamped to 0, so callers can treat a value above
        // 0 as a real interval.
        playAuthResult.nextCheckSeconds = Math.max(0, data.optInt("next_check_seconds"));
        return playAuthResult;
    }

    /**
     * Sends one encrypted, signed POST to baseUrl joined with path and returns the decrypted JSON.
     * It throws IOException on an encryption failure, a non-2xx status, a bad response signature,
     * or a body that cannot be decrypted or parsed. It throws AuthException when checkCode is set
     * and the reply code is not 0, 1 or 200.
     */
    public static JSONObject postEncrypted(String baseUrl, String path, Headers headers, FormBody formBody, boolean checkCode) throws IOException {
        byte[] plain;
        // A null form encrypts an empty plaintext, so an envelope is still sent.
        if (formBody == null) {
            plain = new byte[0];
        } else {
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);
            plain = buffer.readByteArray();
        }

        // The form body is sent AES-GCM encrypted inside an urlencoded envelope.
        byte[] iv = new byte[12];
        // A fresh random 12-byte IV is made for each request, because GCM must not reuse an IV
        // under the same key.
        SecureRandom secureRandom = CryptoHelper.secureRandom;
        secureRandom.nextBytes(iv);
        RequestBody requestBody;
        try {
            byte[] cipherText = CryptoHelper.aesGcmCrypt(plain, iv, Cipher.ENCRYPT_MODE);
            // The envelope holds an enc=1 marker, the algorithm name, the key id from NativeAuth,
            // and the IV and ciphertext as URL-safe, unwrapped, unpadded base64 (flags 11). These
            // characters need no further form encoding.
            String payload = new StringBuilder().append("enc=").append(1).append("&alg=").append("AES-256-GCM").append("&kid=").append(NativeAuth.keyVersion()).append("&iv=").append(Base64.encodeToString(iv, 11)).append("&data=").append(Base64.encodeToString(cipherText, 11)).toString();
            byte[] data = payload.getBytes(StandardCharsets.UTF_8);

            requestBody = RequestBody.create(CryptoHelper.formMediaType, data);
        } catch (GeneralSecurityException e) {
            throw new IOException("请求加密失败", e);
        }

        Headers.Builder encryptedBuilder = headers == null ? new Headers.Builder() : headers.newBuilder();
        // set replaces any existing value, so the marker header appears exactly once.
        Headers encryptedHeaders = encryptedBuilder.set("X-HSJ-Encrypted", "1").build();

        String url = com.google.android.material.datepicker.f_2.m(baseUrl, path);
        SecureRandom nonceRandom = HexDigest.random;
        // The timestamp in whole seconds and a random 16-byte nonce make each signature specific
        // to this request.
        long seconds = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(seconds);
        byte[] nonceBytes = new byte[16];
        nonceRandom.nextBytes(nonceBytes);
        String nonce = HexDigest.toHex(nonceBytes);
        String bodyHash;

        // The hash covers the encrypted envelope bytes that are actually sent, not the plaintext
        // form.
        if (requestBody == null) {
            bodyHash = HexDigest.sha256Hex(new byte[0]);
        } else {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                bodyHash = HexDigest.sha256Hex(buffer.readByteArray());
            } catch (Exception e) {
                bodyHash = HexDigest.sha256Hex(new byte[0]);
            }
        }
        // The signature covers method, path, timestamp, nonce and body hash.
        String signature = NativeAuth.signRequest("POST".toUpperCase(Locale.US), !path.isEmpty() ? path.charAt(0) != '/' ? "/" + path : path : "/", timestamp, nonce, bodyHash);
        // The headers carry everything the server needs to recompute the signature. The signed
        // path had a leading slash added when missing, so "login" is signed as "/login" and "" as
        // "/".
        Headers.Builder signedBuilder = encryptedHeaders == null ? new Headers.Builder() : encryptedHeaders.newBuilder();
        signedBuilder = signedBuilder.set("X-HSJ-Key-Version", NativeAuth.keyVersion());
        signedBuilder = signedBuilder.set("X-HSJ-Timestamp", timestamp);
        signedBuilder = signedBuilder.set("X-HSJ-Nonce", nonce);
        signedBuilder = signedBuilder.set("X-HSJ-Body-SHA256", bodyHash);
        Headers signedHeaders = signedBuilder.set("X-HSJ-Signature", signature).build();
        Request request = new Request.Builder().url(url).headers(signedHeaders).post(requestBody).build();
        // try-with-resources closes the response on every path, including the throws below.
        try (Response execute = Http.client().newCall(request).execute()) {
            if (!execute.isSuccessful()) {
                throw new IOException("HTTP " + execute.code());
            }
            String text = execute.body() == null ? "" : execute.body().string();
            // The signature is checked over the raw body text before decryption, so it covers the
            // envelope as received.
            verifyResponseSignature(text, execute.headers());
            String decrypted = CryptoHelper.decryptResponse(text);
            JSONObject result;
            try {
                result = new JSONObject(decrypted);
            } catch (JSONException e) {
                throw new IOException("返回格式错误", e);
            }
            int code = result.optInt("code");
            // With checkCode set, codes 0, 1 and 200 count as success, and a reply with no code
            // reads as 0 and passes. AuthException is an IOException, but postWithFallback
            // rethrows it without retrying.
            if (checkCode && code != 0 && code != 1 && code != 200) {
                throw new AuthException(result.optString("msg", "请求失败"));
            }
            return result;
        }
    }

    /**
     * Saved auth_base_url takes priority over NativeAuth's default. Any exception except
     * AuthException is retried on the same URL, up to three attempts. After three failures there
     * is one domain lookup. If that yields a different non-empty URL, the URL is stored and tried
     * once, and any failure of that try propagates. Otherwise the third error is thrown.
     */
    public static JSONObject postWithFallback(String path, Headers headers, FormBody formBody, boolean checkCode) {
        try {
            Exception lastError = null;
            String baseUrl = com.github.catvod.utils.b_2.m("auth_base_url", "");
            if (baseUrl.isEmpty()) {
                baseUrl = NativeAuth.defaultBaseUrl();
            }
            int attempt = 0;
            while (true) {
                // All three attempts use the same baseUrl, back to back with no delay.
                if (attempt < 3) {
                    try {
                        return postEncrypted(baseUrl, path, headers, formBody, checkCode);
                    } catch (AuthException e) {
                        throw e;
                    } catch (Exception e) {
                        lastError = e;
                        attempt++;
                    }
                } else {
                    // After three failed attempts, ask the domain endpoint for a new base URL.
                    String fallbackUrl = "";
                    try {
                        String found = "";
                        try (Response execute = Http.get(NativeAuth.domainUrl()).execute()) {
                            if (execute.isSuccessful() && execute.body() != null) {
                                found = normalizeBaseUrl(execute.body().string());
                            }
                        }
                        fallbackUrl = found;
                    } catch (Exception ignored) {
                        // Without a new base URL the last error is thrown below.
                    }
                    // A lookup that returns the same URL would only repeat the failed attempts, so
                    // the last error is thrown instead.
                    if (!fallbackUrl.isEmpty() && !fallbackUrl.equals(baseUrl)) {
                        com.github.catvod.utils.b_2.u(fallbackUrl, "auth_base_url");
                        return postEncrypted(fallbackUrl, path, headers, formBody, checkCode);
                    }
                    throw lastError == null ? new IOException("请求失败") : lastError;
                }
            }
        } catch (Throwable thrown) {
            // Wrapping the whole body lets checked exceptions leave this method, which declares
            // none, with their original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts to /status with only the bearer header. The user object may sit under "data" or at the
     * top level, and if it is absent an IOException is thrown.
     */
    public static UserInfo fetchMembershipStatus(String token) throws IOException {
        ConcurrentMap params = new ConcurrentMap();
        params.put("device_uuid", DataSourceUtil.deviceUuid());
        JSONObject result = postWithFallback("/status", buildAuthHeaders(token, ""), Http.formBody(params), true);
        JSONObject data = result.optJSONObject("data");
        if (data == null) {
            data = result;
        }
        JSONObject user = data.optJSONObject("user");
        if (user == null) {
            throw new IOException("会员状态为空");
        }
        return UserInfo.fromJson(user);
    }

    /**
     * Returns without checking when any of the three signature headers is missing or empty.
     * Otherwise it hashes the UTF-8 bytes of the body text, so it must run on the text before
     * decryption.
     */
    public static void verifyResponseSignature(String body, Headers headers) throws IOException {
        String timestamp = headers.get("X-HSJ-Timestamp");
        String nonce = headers.get("X-HSJ-Nonce");
        String signature = headers.get("X-HSJ-Signature");
        if (timestamp == null || timestamp.isEmpty() || nonce == null || nonce.isEmpty() || signature == null || signature.isEmpty()) {
            return;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (!NativeAuth.verifyResponse(HexDigest.sha256Hex(bytes), timestamp, nonce, signature)) {
            throw new IOException("响应签名校验失败");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
