// Stand-in for the Tornerix sign-in service: a loopback server speaking the app's encrypted, signed auth protocol.
package signin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.auth.NativeAuth;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.auth.HexDigest;

public final class SignInServer {

    public static final String BASE = "/api.php/tornerix";

    public static final class User {
        public String name;
        public String password;
        public String expireText = "";
        public String device = "";
        public int id;
        public int points;
        public boolean vip;
        public boolean canPlay;
    }

    public static final class Device {
        public String token;
        public String expireText = "";
        public boolean canPlay;
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final JSONObject data;
    private final HttpServer server;

    public SignInServer(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("tornerix.signin.data", "stubs/signin/signin-data.json"))), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public SignInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return root() + BASE;
    }

    public String domainUrl() {
        return root() + "/domain";
    }

    public SignInServer useAsDefault() {
        System.setProperty("tornerix.auth.baseUrl", baseUrl());
        System.setProperty("tornerix.auth.domainUrl", domainUrl());
        return this;
    }

    public User addUser(String name, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.name = name;
        user.password = password;
        users.put(name, user);
        return user;
    }

    public void grantVip(String name, boolean canPlay, String expireText) {
        User user = users.get(name);
        user.vip = true;
        user.canPlay = canPlay;
        user.expireText = expireText;
    }

    public void authorizeDevice(String uuid, String expireText) {
        Device device = device(uuid);
        device.canPlay = true;
        device.expireText = expireText;
    }

    private Device device(String uuid) {
        return devices.computeIfAbsent(uuid, key -> {
            Device device = new Device();
            device.token = hex(16);
            return device;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.equals("/domain")) {
                send(exchange, 200, (baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && data.optJSONObject("files") != null && data.getJSONObject("files").has(path.substring(7))) {
                Object file = data.getJSONObject("files").get(path.substring(7));
                String text = String.valueOf(file).replace("{host}", root());
                send(exchange, 200, text.startsWith("base64,") ? Base64.getDecoder().decode(text.substring(7)) : text.getBytes(StandardCharsets.UTF_8));
            } else if (!path.startsWith(BASE + "/") || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, error(404, "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                String endpoint = path.substring(BASE.length());
                Map<String, String> params = open(exchange.getRequestHeaders(), endpoint, body);
                if (params == null) {
                    send(exchange, 401, error(401, "签名校验失败").toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    sendSealed(exchange, answer(endpoint, params, exchange.getRequestHeaders()));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, String> open(Headers headers, String endpoint, byte[] body) throws Exception {
        String timestamp = headers.getFirst("X-HSJ-Timestamp");
        String hash = HexDigest.sha256Hex(body);
        if (!NativeAuth.keyVersion().equals(headers.getFirst("X-HSJ-Key-Version"))
                || !"1".equals(headers.getFirst("X-HSJ-Encrypted"))
                || !hash.equals(headers.getFirst("X-HSJ-Body-SHA256"))
                || !hmac("POST\n" + endpoint + "\n" + timestamp + "\n" + headers.getFirst("X-HSJ-Nonce") + "\n" + hash).equals(headers.getFirst("X-HSJ-Signature"))) {
            return null;
        }
        Map<String, String> envelope = form(new String(body, StandardCharsets.UTF_8));
        if (!"1".equals(envelope.get("enc")) || !"AES-256-GCM".equals(envelope.get("alg")) || !NativeAuth.keyVersion().equals(envelope.get("kid"))) {
            return null;
        }
        Base64.Decoder decoder = Base64.getUrlDecoder();
        byte[] plain = gcm(Cipher.DECRYPT_MODE, decoder.decode(envelope.get("iv")), decoder.decode(envelope.get("data")));
        return form(new String(plain, StandardCharsets.UTF_8));
    }

    private JSONObject answer(String endpoint, Map<String, String> params, Headers headers) throws Exception {
        String uuid = params.getOrDefault("device_uuid", "");
        String bearer = headers.getFirst("Authorization");
        User user = bearer == null || !bearer.startsWith("Bearer ") ? null : tokens.get(bearer.substring(7));
        switch (endpoint) {
            case "/device_login": {
                if (uuid.isEmpty()) {
                    return error(400, "缺少设备标识");
                }
                Device device = device(uuid);
                JSONObject info = new JSONObject().put("device_uuid", uuid).put("status", device.canPlay ? "authorized" : "unpaid")
                        .put("enabled", true).put("can_play", device.canPlay).put("payment_enabled", true)
                        .put("expire_text", device.expireText).put("message", device.canPlay ? "" : "设备未开通会员");
                JSONObject result = new JSONObject().put("token", device.token).put("server_time", System.currentTimeMillis() / 1000).put("device", info);
                for (String key : new String[]{"system", "notice", "upgrade"}) {
                    result.put(key, new JSONObject(data.optJSONObject(key) == null ? "{}" : data.getJSONObject(key).toString().replace("{host}", root())));
                }
                return ok("ok", result);
            }
            case "/login": {
                String name = params.getOrDefault("username", "");
                String password = params.getOrDefault("password", "");
                if (name.isEmpty() || password.isEmpty()) {
                    return error(400, "请输入账号和密码");
                }
                User found = users.get(name);
                if (found == null || !found.password.equals(password)) {
                    return error(401, "账号或密码错误");
                }
                String token = hex(16);
                tokens.put(token, found);
                found.device = uuid;
                return ok("登录成功", new JSONObject().put("token", token).put("user", userJson(found, uuid)));
            }
            case "/logout":
                if (bearer != null) {
                    tokens.remove(bearer.replace("Bearer ", ""));
                    return ok("已退出登录", new JSONObject());
                }
                if (devices.containsKey(uuid)) {
                    devices.get(uuid).canPlay = false;
                    devices.get(uuid).expireText = "";
                }
                return ok("设备已解绑", new JSONObject());
            case "/status":
                return user == null ? error(401, "登录已失效，请重新登录") : ok("ok", new JSONObject().put("user", userJson(user, uuid)));
            case "/play_auth": {
                Device device = devices.get(uuid);
                boolean deviceAllowed = device != null && device.canPlay && params.getOrDefault("device_token", device.token).equals(device.token);
                boolean allow = user != null && user.vip && user.canPlay || deviceAllowed;
                String message = allow ? "" : user == null ? "请先登录会员账号" : "会员未开通或已到期";
                return ok("ok", new JSONObject().put("allow", allow).put("reason", allow ? "ok" : user == null ? "login_required" : "vip_required")
                        .put("message", message).put("next_check_seconds", allow ? 300 : 0));
            }
            default:
                return error(404, "接口不存在");
        }
    }

    private JSONObject userJson(User user, String uuid) throws Exception {
        return new JSONObject().put("user_id", user.id).put("user_name", user.name)
                .put("group_id", user.vip ? "2" : "1").put("group_name", user.vip ? "VIP会员" : "普通用户").put("points", user.points)
                .put("expire_text", user.expireText).put("vip", user.vip).put("can_play", user.canPlay)
                .put("device_bound", !uuid.isEmpty() && uuid.equals(user.device));
    }

    private static JSONObject ok(String msg, JSONObject result) throws Exception {
        return new JSONObject().put("code", 0).put("msg", msg).put("data", result);
    }

    private static JSONObject error(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private void sendSealed(HttpExchange exchange, JSONObject reply) throws Exception {
        byte[] iv = new byte[12];
        HexDigest.random.nextBytes(iv);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String text = new JSONObject().put("enc", 1).put("alg", "AES-256-GCM").put("kid", NativeAuth.keyVersion()).put("iv", encoder.encodeToString(iv))
                .put("data", encoder.encodeToString(gcm(Cipher.ENCRYPT_MODE, iv, reply.toString().getBytes(StandardCharsets.UTF_8)))).toString();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = hex(16);
        Headers headers = exchange.getResponseHeaders();
        headers.set("X-HSJ-Timestamp", timestamp);
        headers.set("X-HSJ-Nonce", nonce);
        headers.set("X-HSJ-Signature", hmac(timestamp + "\n" + nonce + "\n" + HexDigest.sha256Hex(bytes)));
        send(exchange, 200, bytes);
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] gcm(int mode, byte[] iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(NativeAuth.cryptoKey(), "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(input);
    }

    private static String hmac(String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(NativeAuth.cryptoKey(), "HmacSHA256"));
        return HexDigest.toHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(int size) {
        byte[] bytes = new byte[size];
        HexDigest.random.nextBytes(bytes);
        return HexDigest.toHex(bytes);
    }
}
