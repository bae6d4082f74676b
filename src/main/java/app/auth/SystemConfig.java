/*
 * Holds server-side settings and writes them back to JSON. These cover payment, login and
 * device-binding switches, the play authorization interval and service URLs.
 */
package app.auth;

import org.json.JSONObject;

public final class SystemConfig {

    public boolean paymentEnabled = true;
    public boolean forceLogin;
    public boolean deviceBindEnabled;
    /**
     * This default matches the parser's fallback of 5 when the reply has no interval key.
     */
    public int playAuthIntervalMinutes = 5;
    public String customerService;
    public String siteUrl;
    public String vodConfigUrl;

    /**
     * Follows the same rule as DeviceInfo.readBoolean: the first key present wins, and
     * defaultValue applies only when no key exists.
     */
    public static boolean readBoolean(JSONObject obj, boolean defaultValue, String... keys) {
        for (String key : keys) {
            if (obj.has(key)) {
                return obj.optBoolean(key);
            }
        }
        return defaultValue;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("payment_enabled", paymentEnabled);
            obj.put("force_login", forceLogin);
            obj.put("device_bind_enabled", deviceBindEnabled);
            obj.put("play_auth_interval_minutes", playAuthIntervalMinutes);
            obj.put("customer_service", customerService == null ? "" : customerService);
            obj.put("site_url", siteUrl == null ? "" : siteUrl);
            obj.put("vod_config_url", vodConfigUrl == null ? "" : vodConfigUrl);
        } catch (Exception ignored) {
        }
        return obj;
    }
}
