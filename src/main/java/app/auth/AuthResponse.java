/*
 * Turns an authorization reply into typed objects: device state, system settings, a notice and
 * upgrade details. parse accepts fields either inside a "data" object or at the reply's top level.
 * For each section it tries several alternative key names and falls back to defaults when none is
 * present. The getters return fresh default objects instead of null, so callers can read nested
 * flags without null checks.
 */
package app.auth;

import org.json.JSONObject;

import update.UpgradeInfo;

public final class AuthResponse {

    public String token;
    public long serverTime;
    public DeviceInfo device;
    public SystemConfig system;
    public Notice notice;
    public UpgradeInfo upgrade;

    /**
     * Both the device's enabled flag and canPlay must be true. With no device parsed, canPlay
     * defaults to false, so the result is false.
     */
    public boolean isAuthorized() {
        return getDevice().enabled && getDevice().canPlay;
    }

    /**
     * When device is null, a new DeviceInfo is returned on each call, so changes made to it are
     * not kept.
     */
    public DeviceInfo getDevice() {
        return device == null ? new DeviceInfo() : device;
    }

    public SystemConfig getSystem() {
        return system == null ? new SystemConfig() : system;
    }

    /**
     * Payment is offered only when both the device and the system allow it, and each defaults to
     * true when absent.
     */
    public boolean isPaymentEnabled() {
        return getDevice().paymentEnabled && getSystem().paymentEnabled;
    }

    /**
     * Tries each key in data, then each key in root, and returns the first JSON object found. If
     * none exists, data itself is returned, so that section's fields are read directly from data.
     * When data is root, root is scanned twice with the same result.
     */
    public static JSONObject firstObject(JSONObject data, JSONObject root, String... keys) {
        for (String key : keys) {
            JSONObject object = data.optJSONObject(key);
            if (object != null) {
                return object;
            }
        }
        for (String key : keys) {
            JSONObject object = root.optJSONObject(key);
            if (object != null) {
                return object;
            }
        }
        return data;
    }

    public static AuthResponse parse(JSONObject root) {
        AuthResponse response = new AuthResponse();
        JSONObject data = root.optJSONObject("data");
        // A reply with no data object is read as flat, and root serves as both sources.
        if (data == null) {
            data = root;
        }

        // Uses data's token and falls back to root's. optString gives an empty string, not null,
        // when both are missing.
        response.token = data.optString("token", root.optString("token"));
        response.serverTime = data.has("server_time") ? data.optLong("server_time") : root.optLong("server_time");

        JSONObject device = firstObject(data, root, "device", "device_status");
        DeviceInfo dev = new DeviceInfo();
        dev.uuid = device.optString("device_uuid", device.optString("uuid"));
        dev.status = device.optString("status", device.optString("device_status"));
        dev.enabled = DeviceInfo.readBoolean(device, true, "enabled", "device_enabled", "active", "is_active");
        dev.canPlay = DeviceInfo.readBoolean(device, false, "can_play", "play_enabled", "device_can_play");
        dev.paymentEnabled = DeviceInfo.readBoolean(device, true, "payment_enabled", "pay_enabled", "payment", "enable_payment");
        dev.expireTime = device.optLong(device.has("expire_time") ? "expire_time" : "end_time");
        dev.expireText = device.optString("expire_text");
        dev.message = device.optString("message", device.optString("msg"));
        response.device = dev;

        JSONObject system = firstObject(data, root, "system", "system_config", "config", "app_config");
        SystemConfig cfg = new SystemConfig();
        cfg.paymentEnabled = SystemConfig.readBoolean(system, true, "payment_enabled", "pay_enabled", "payment", "enable_payment");
        cfg.forceLogin = SystemConfig.readBoolean(system, false, "force_login", "login_required");
        cfg.deviceBindEnabled = SystemConfig.readBoolean(system, false, "device_bind_enabled", "bind_device", "device_bind");
        // A negative interval is clamped to 0. When neither key is present the fallback chain ends
        // at 5 minutes.
        cfg.playAuthIntervalMinutes = Math.max(0, system.optInt("play_auth_interval_minutes", system.optInt("play_auth_interval", 5)));
        cfg.customerService = system.optString("customer_service", system.optString("service_url"));
        cfg.siteUrl = system.optString("site_url", system.optString("config_url"));
        cfg.vodConfigUrl = system.optString("vod_config_url", system.optString("vod_url", system.optString("config_url")));
        response.system = cfg;

        JSONObject notice = firstObject(data, root, "notice", "notice_config", "announcement");
        Notice n = new Notice();
        n.id = notice.optString("notice_id", notice.optString("id"));
        n.type = notice.optString("type", notice.optString("notice_type"));
        n.title = notice.optString("title");
        n.content = notice.optString("content", notice.optString("message", notice.optString("desc")));
        n.imageUrl = notice.optString("image_url", notice.optString("imageUrl", notice.optString("image")));
        n.linkUrl = notice.optString("link_url", notice.optString("linkUrl", notice.optString("link")));
        n.url = notice.optString("url");
        // With no explicit enabled flag, a notice counts as enabled if it has any content, image,
        // url or link. For example, content "" with image "a.png" gives true.
        n.enabled = notice.has("enabled") ? notice.optBoolean("enabled") : !n.content.isEmpty() || !n.imageUrl.isEmpty() || !n.url.isEmpty() || !n.linkUrl.isEmpty();
        n.once = notice.optBoolean("once");
        n.forceShow = notice.optBoolean("force_show", notice.optBoolean("forceShow"));
        n.updatedAt = notice.optLong("updated_at");
        response.notice = n;

        JSONObject upgrade = firstObject(data, root, "upgrade", "upgrade_config", "update");
        UpgradeInfo up = new UpgradeInfo(1);
        int versionCode = 0;
        // Takes the first key with a positive value, also reading numeric strings such as "42";
        // zero, negative or unreadable values move on to the next key. Read from the reply's top
        // level, "code" is its status code and is skipped.
        for (String key : new String[]{"version_code", "versionCode", "app_version_code", "appVersionCode", "code"}) {
            // Only a positive value is accepted; otherwise the string form is tried before moving
            // to the next key.
            if (upgrade.has(key) && !(upgrade == root && key.equals("code"))) {
                int value = upgrade.optInt(key, 0);
                if (value > 0) {
                    versionCode = value;
                    break;
                }
                try {
                    value = Integer.parseInt(upgrade.optString(key));
                    if (value > 0) {
                        versionCode = value;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        up.versionCode = versionCode;
        up.versionName = UpgradeInfo.firstString(upgrade, "version_name", "versionName", "app_version", "appVersion", "name");
        up.apkUrl = UpgradeInfo.firstString(upgrade, "apk_url", "apkUrl", "url", "download_url", "downloadUrl", "upgrade_url", "update_url");
        up.message = UpgradeInfo.firstString(upgrade, "message", "content", "changelog", "desc", "description");
        boolean force = false;
        // The first force key present decides, even when its value is false; later keys are never
        // read.
        for (String key : new String[]{"force", "force_update", "forceUpdate", "forced", "must_update"}) {
            if (upgrade.has(key)) {
                force = upgrade.optBoolean(key);
                break;
            }
        }
        up.force = force;
        boolean enabled = true;
        // An explicit enabled flag wins. Otherwise the upgrade is disabled only when there is
        // neither a positive version code nor an apk URL, so version 0 with URL "" gives false.
        if (upgrade.has("enabled")) {
            enabled = upgrade.optBoolean("enabled");
        } else if (up.versionCode <= 0 && up.apkUrl.isEmpty()) {
            enabled = false;
        }
        up.enabled = enabled;
        response.upgrade = up;

        return response;
    }
}
