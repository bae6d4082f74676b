package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.github.catvod.utils.b_2;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthClientTest {

    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0).start().useAsDefault();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tamperedRepliesFail() throws Exception {
        String[] reply = new String[2];
        HttpServer fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fake.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (reply[1] != null) {
                exchange.getResponseHeaders().set("X-HSJ-Timestamp", "1700000000");
                exchange.getResponseHeaders().set("X-HSJ-Nonce", "00ff");
                exchange.getResponseHeaders().set("X-HSJ-Signature", reply[1]);
            }
            byte[] bytes = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
        String url = "http://127.0.0.1:" + fake.getAddress().getPort();
        try {
            String[][] cases = {
                    {"{\"code\":0}", "0badc0de", "响应签名校验失败"},
                    {"{\"enc\":1,\"alg\":\"AES-128-CBC\",\"data\":\"AAAA\"}", null, "响应加密算法不支持"},
                    {"{\"enc\":1,\"alg\":\"AES-256-GCM\",\"iv\":\"AAAAAAAAAAAAAAAA\",\"data\":\"AAAAAAAAAAAAAAAAAAAAAA\"}", null, "响应解密失败"},
                    {"<html>busy</html>", null, "返回格式错误"}};
            for (String[] item : cases) {
                reply[0] = item[0];
                reply[1] = item[1];
                try {
                    AuthClient.postEncrypted(url, "/status", null, null, true);
                    fail(item[2]);
                } catch (IOException e) {
                    assertEquals(item[2], e.getMessage());
                }
            }
        } finally {
            fake.stop(0);
        }
    }

    @Test
    public void refusedCodeIsAuthExceptionWithoutRetry() throws Exception {
        server.addUser("ann", "pw");
        try {
            AuthClient.login("ann", "wrong");
            fail();
        } catch (AuthException e) {
            assertEquals("账号或密码错误", e.getMessage());
        }
        assertEquals(Arrays.asList(SignInServer.BASE + "/login"), server.requests);
    }

    @Test
    public void baseUrlFallsBackToDomainAfterThreeFailures() {
        String old = server.root() + "/old";
        b_2.u(old, "auth_base_url");
        assertNotNull(AuthClient.deviceLogin().token);
        String dead = "/old/device_login";
        assertEquals(Arrays.asList(dead, dead, dead, "/domain", SignInServer.BASE + "/device_login"), server.requests);
        assertEquals(server.baseUrl(), b_2.m("auth_base_url", ""));

        assertEquals("https://auth.example/api.php/tornerix", AuthClient.normalizeBaseUrl("  https://auth.example//\nhttp://other\n"));
        assertEquals("http://auth.example/api.php/tornerix", AuthClient.normalizeBaseUrl("http://auth.example/api.php/tornerix/"));
        assertEquals("", AuthClient.normalizeBaseUrl("auth.example"));
    }
}
