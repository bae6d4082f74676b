/*
 * Holds version details, an APK URL, a message and the force and enabled flags; getVersionName
 * never returns null.
 */
package update;

import org.json.JSONObject;

public final class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public String message;
    public boolean force;
    public boolean enabled;

    public UpgradeInfo(int kind) {
    }

    /**
     * Returns the first value that is present, not JSON null, and not blank after trimming; for
     * example {"a":" ","b":"2"} with keys a, b gives "2". If no key matches, it returns an empty
     * string.
     */
    public static String firstString(JSONObject obj, String... keys) {
        for (String key : keys) {
            if (obj.has(key) && !obj.isNull(key)) {
                String value = obj.optString(key).trim();
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        return "";
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }
}
