package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthResponseTest {

    @Test
    public void parseReadsWrappedAndAlternateKeys() throws Exception {
        AuthResponse response = AuthResponse.parse(new JSONObject("{\"token\":\"root\",\"server_time\":9,"
                + "\"data\":{\"device_status\":{\"uuid\":\"u1\",\"device_enabled\":\"yes\",\"play_enabled\":true},"
                + "\"config\":{\"pay_enabled\":false,\"play_auth_interval\":-3,\"config_url\":\"http://site.test/c\"},"
                + "\"notice\":{\"title\":\"T\"},"
                + "\"update\":{\"version_code\":0,\"versionCode\":\"42\",\"url\":\" http://site.test/a.apk \",\"forced\":false,\"must_update\":true}}}"));
        assertEquals("root", response.token);
        assertEquals(9L, response.serverTime);
        assertEquals("u1", response.device.uuid);
        assertFalse(response.device.enabled);
        assertTrue(response.device.canPlay);
        assertFalse(response.isAuthorized());
        assertFalse(response.isPaymentEnabled());
        assertEquals(0, response.system.playAuthIntervalMinutes);
        assertEquals("http://site.test/c", response.system.siteUrl);
        assertEquals("http://site.test/c", response.system.vodConfigUrl);
        assertFalse(response.notice.enabled);
        assertEquals(42, response.upgrade.versionCode);
        assertEquals("http://site.test/a.apk", response.upgrade.apkUrl);
        assertFalse(response.upgrade.force);
        assertTrue(response.upgrade.enabled);

        AuthResponse bare = AuthResponse.parse(new JSONObject("{}"));
        assertTrue(bare.device.enabled);
        assertFalse(bare.isAuthorized());
        assertEquals(5, bare.system.playAuthIntervalMinutes);
        assertFalse(bare.upgrade.enabled);

        // An unwrapped reply's status code is no version code.
        AuthResponse unwrapped = AuthResponse.parse(new JSONObject("{\"code\":200,\"msg\":\"ok\",\"token\":\"t\"}"));
        assertEquals(0, unwrapped.upgrade.versionCode);
        assertFalse(unwrapped.upgrade.enabled);
    }

    @Test
    public void toJsonParsesBackToTheSameValues() throws Exception {
        DeviceInfo device = new DeviceInfo();
        device.uuid = "u1";
        device.canPlay = true;
        device.paymentEnabled = false;
        device.expireTime = 1700000000L;
        SystemConfig system = new SystemConfig();
        system.forceLogin = true;
        system.playAuthIntervalMinutes = 0;
        system.vodConfigUrl = "http://site.test/vod";
        Notice notice = new Notice();
        notice.title = "T";
        notice.once = true;
        notice.updatedAt = 3L;
        AuthResponse response = AuthResponse.parse(new JSONObject().put("device", device.toJson())
                .put("system", system.toJson()).put("notice", notice.toJson()));
        assertEquals("u1", response.device.uuid);
        assertTrue(response.isAuthorized());
        assertFalse(response.device.paymentEnabled);
        assertEquals(1700000000L, response.device.expireTime);
        assertTrue(response.system.forceLogin);
        assertEquals(0, response.system.playAuthIntervalMinutes);
        assertEquals("http://site.test/vod", response.system.vodConfigUrl);
        assertEquals("text", response.notice.type);
        assertFalse(response.notice.enabled);
        assertTrue(response.notice.once);
        assertEquals(3L, response.notice.updatedAt);
    }

    @Test
    public void userInfoPrefersShortKeysWhenPresent() throws Exception {
        UserInfo user = UserInfo.fromJson(new JSONObject("{\"user_id\":7,\"points\":0,\"user_points\":50,"
                + "\"user_end_time\":99,\"is_vip\":true}"));
        assertEquals(7, user.userId);
        assertEquals(0, user.points);
        assertEquals(99L, user.endTime);
        assertTrue(user.vip);
        assertTrue(user.canPlay);
        UserInfo refused = UserInfo.fromJson(new JSONObject("{\"vip\":true,\"can_play\":false}"));
        assertFalse(refused.canPlay);
    }
}
