package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.event.RtspEvent;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;

import helper.DataSourceUtil;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import play.PlayAuthResult;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthTaskTest {

    private SignInServer server;

    static final class Result implements AuthCallback {
        Object data;
        String error;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onError(String err) {
            this.error = err;
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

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

    @Test
    public void deviceLoginStoresAndReportsResponse() throws Exception {
        Result result = new Result();
        new AuthResultTask(result, 1).run();
        await(() -> result.data != null);
        AuthResponse response = (AuthResponse) result.data;
        SignInServer.Device device = server.devices.get(DataSourceUtil.deviceUuid());
        assertEquals(device.token, response.token);
        assertFalse(response.isAuthorized());
        assertEquals("设备未开通会员", response.getDevice().message);
        assertEquals(device.token, new JSONObject(b_2.m("auth_response", "")).getString("token"));

        server.stop();
        Result failed = new Result();
        new AuthResultTask(failed, 1).run();
        await(() -> failed.error != null);
        assertNull(failed.data);
    }

    @Test
    public void statusGivesUserInfoAndAStaleTokenLogsOut() throws Exception {
        server.addUser("amy", "pw").points = 5;
        server.grantVip("amy", true, "2030-01-01");
        String token = (String) AuthClient.login("amy", "pw").payload;
        Result result = new Result();
        new AuthRequestTask(token, result, 0).run();
        await(() -> result.data != null);
        UserInfo info = (UserInfo) result.data;
        assertEquals("amy", info.getDisplayName());
        assertEquals("VIP会员", info.groupName);
        assertEquals(5, info.points);
        assertEquals("2030-01-01", info.expireText);
        assertTrue(info.vip && info.canPlay && info.deviceBound);
        assertSame(info, c_2.D());
        assertEquals(token, b_2.m("auth_token", ""));

        Result stale = new Result();
        new AuthRequestTask("stale", stale, 0).run();
        await(() -> stale.error != null);
        assertEquals("登录已失效，请重新登录", stale.error);
        assertEquals("", b_2.m("auth_token", "?"));
        assertNull(c_2.D());
    }

    @Test
    public void playCheckNeedsLoginAndGrantedMembership() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result none = new Result();
        new AuthCheckTask(activity, none, 1).run();
        assertEquals("请先登录会员账号", none.error);

        server.addUser("bob", "pw");
        RtspEvent login = AuthClient.login("bob", "pw");
        c_2.a0((String) login.payload, (UserInfo) login.value);
        Result refused = new Result();
        new AuthCheckTask(activity, refused, 1).run();
        await(() -> refused.error != null);
        assertEquals("会员未开通或已到期", refused.error);
        assertEquals("", b_2.m("auth_play_status_checked_at", ""));

        server.grantVip("bob", true, "");
        Result granted = new Result();
        new AuthCheckTask(activity, granted, 1).run();
        await(() -> granted.data != null);
        assertTrue(((PlayAuthResult) granted.data).allowed);
        assertEquals("300", b_2.m("auth_play_interval_seconds", ""));
        assertFalse(b_2.m("auth_play_status_checked_at", "").isEmpty());

        server.stop();
        Result offline = new Result();
        new AuthCheckTask(activity, offline, 1).run();
        await(() -> offline.error != null);
        assertNotNull(offline.error);
    }
}
