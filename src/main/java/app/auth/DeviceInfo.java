/*
 * Holds a device's authorization state as parsed from the reply and writes it back to JSON under
 * fixed key names.
 */
package app.auth;

import org.json.JSONObject;

public final class DeviceInfo {

    public String uuid;
    public String status;
    public boolean enabled = true;
    public boolean canPlay;
    public boolean paymentEnabled = true;
    public long expireTime;
    public String expireText;
    public String message;

    /**
     * The first key present decides, even if its value is not a boolean; optBoolean then gives
     * false unless the value is the string "true". defaultValue is used only when none of the keys
     * exists.
     */
    public static boolean readBoolean(JSONObject obj, boolean defaultValue, String... keys) {
        for (String key : keys) {
            if (obj.has(key)) {
                return obj.optBoolean(key);
            }
        }
        return defaultValue;
    }

    /**
     * Null strings are written as empty strings. put failures are swallowed, so a partly filled
     * object can be returned.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("device_uuid", uuid == null ? "" : uuid);
            obj.put("status", status == null ? "" : status);
            obj.put("enabled", enabled);
            obj.put("can_play", canPlay);
            obj.put("payment_enabled", paymentEnabled);
            obj.put("expire_time", expireTime);
            obj.put("expire_text", expireText == null ? "" : expireText);
            obj.put("message", message == null ? "" : message);
        } catch (Exception ignored) {
        }
        return obj;
    }
}
