/*
 * Robolectric tests for the login screen, run against a local sign-in server on a free port that
 * is restarted for each test. shown reads the five status lines, so each state is one array
 * assertion. deviceLogins counts requests to the server's device_login path; a rise in that count
 * shows a logout has finished and fallen back to device login. The tests cover the signed-out
 * view, missing input, normal, VIP and expired accounts, an authorized device that may skip or
 * unbind, and a logout that clears stored auth even when the request fails.
 */
package com.tornerix.android.tv.ui.activity;

import static app.auth.AuthTaskTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import app.auth.AuthClient;
import app.auth.AuthRequestTask;
import app.auth.AuthResponse;
import app.auth.UserInfo;
import app.event.RtspEvent;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;

import databinding.ActivityLoginBinding;

import helper.DataSourceUtil;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

import ui.LogoutListener;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0).start().useAsDefault();
        c_2.k();
        c_2.b0(new AuthResponse());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int deviceLogins() {
        // Counts matching request paths recorded by the server, including repeats.
        return Collections.frequency(server.requests, SignInServer.BASE + "/device_login");
    }

    private static String[] shown(ActivityLoginBinding b) {
        // Order: status, account, group, expiry, points.
        return new String[]{b.status.getText().toString(), b.account.getText().toString(), b.group.getText().toString(),
                b.expire.getText().toString(), b.points.getText().toString()};
    }

    @Test
    public void loginScreenLogsUsersInAndOut() throws Exception {
        // ann has 12 points; vip has VIP with an empty expiry, shown as 长期有效; old has VIP switched
        // off, shown as 已到期.
        server.addUser("ann", "pw").points = 12;
        server.addUser("vip", "pw");
        server.grantVip("vip", true, "");
        server.addUser("old", "pw");
        server.grantVip("old", false, "");
        ActivityLoginBinding b = Robolectric.buildActivity(LoginActivity.class).setup().get().binding;
        // Signed-out defaults; logout is disabled and skip is hidden.
        assertArrayEquals(new String[]{"未登录", "账号：未登录", "分组：游客", "到期：未开通", "积分：0"}, shown(b));
        assertFalse(b.logout.isEnabled());
        assertEquals(View.GONE, b.skip.getVisibility());

        // Only tokenLabel is filled and token is empty, so the screen asks for both and stays
        // signed out.
        b.tokenLabel.setText("ann");
        b.login.performClick();
        // The login button is disabled while the request runs, so its re-enabling marks the end.
        await(b.login::isEnabled);
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", shown(b)[0]);

        // Each row: name, status, group, expiry, points.
        String[][] users = {
                {"ann", "已登录", "分组：普通用户", "到期：未开通", "积分：12"},
                {"vip", "VIP", "分组：VIP会员", "到期：长期有效", "积分：0"},
                {"old", "到期", "分组：VIP会员", "到期：已到期", "积分：0"}};
        for (String[] user : users) {
            b.tokenLabel.setText(user[0]);
            b.token.setText("pw");
            b.login.performClick();
            await(b.login::isEnabled);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(new String[]{user[1], "账号：" + user[0], user[2], user[3], user[4]}, shown(b));
            assertEquals(View.GONE, b.login.getVisibility());
            assertEquals("退出登录", b.logout.getText().toString());

            // Taken before logout, so the wait below needs a new device_login request and not an
            // old one.
            int logins = deviceLogins();
            b.logout.performClick();
            await(() -> "未登录".equals(shown(b)[0]) && deviceLogins() > logins);
            assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void authorizedDeviceMaySkipOrUnbind() throws Exception {
        String uuid = DataSourceUtil.deviceUuid();
        // The server authorizes this device's uuid until 2030-01-01.
        server.authorizeDevice(uuid, "2030-01-01");
        c_2.b0(AuthClient.deviceLogin());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = activity.binding;
        assertArrayEquals(new String[]{"设备已授权", "账号：本设备已授权", "分组：设备会员", "到期：2030-01-01", "积分：0"}, shown(b));
        assertEquals("设备UUID：" + uuid, b.uuid.getText().toString());
        assertEquals("解绑设备", b.logout.getText().toString());
        // The token field is hidden for an authorized device.
        assertEquals(View.GONE, b.token.getVisibility());
        b.skip.performClick();
        // Skip closes the screen.
        assertTrue(activity.isFinishing());

        b = Robolectric.buildActivity(LoginActivity.class).setup().get().binding;
        b.unbind.performClick();
        // b is reassigned above, so the lambda needs this effectively final copy.
        ActivityLoginBinding screen = b;
        await(() -> "未登录".equals(shown(screen)[0]));
        assertEquals("设备已解绑", ShadowToast.getTextOfLatestToast());
        // Unbinding clears the device's canPlay on the server and hides skip again.
        assertFalse(server.devices.get(uuid).canPlay);
        assertEquals(View.GONE, b.skip.getVisibility());
    }

    @Test
    public void logoutClearsStoredAuth() throws Exception {
        server.addUser("ann", "pw");
        RtspEvent login = AuthClient.login("ann", "pw");
        String token = (String) login.payload;
        c_2.a0(token, (UserInfo) login.value);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int logins = deviceLogins();
        // Run directly with type 1 and a LogoutListener; the device login that follows signals
        // completion.
        new AuthRequestTask(token, new LogoutListener(activity, "已退出登录"), 1).run();
        await(() -> deviceLogins() > logins);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // The server forgets the token.
        assertTrue(server.tokens.isEmpty());
        assertEquals("", b_2.m("auth_token", "?"));
        assertEquals("", b_2.m("auth_user", "?"));
        assertNull(c_2.D());

        // A failed logout still forgets the account and reports the error.
        c_2.a0(token, (UserInfo) login.value);
        // With the server stopped the logout request fails, and the listener's toast carries the
        // connection error.
        server.stop();
        new AuthRequestTask(token, new LogoutListener(activity, "已退出登录"), 1).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals("", b_2.m("auth_token", "?"));
    }
}
