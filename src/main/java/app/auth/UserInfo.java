/*
 * Holds a signed-in user's profile and membership state read from JSON, and picks the name to
 * display.
 */
package app.auth;

import org.json.JSONObject;

public final class UserInfo {

    public int userId;
    public String userName;
    public String nickName;
    public String groupId;
    public String groupName;
    public int points;
    public long endTime;
    public String expireText;
    public boolean vip;
    public boolean deviceBound;
    public boolean canPlay;

    public static UserInfo fromJson(JSONObject obj) {
        UserInfo info = new UserInfo();
        info.userId = obj.optInt("user_id");
        info.userName = obj.optString("user_name");
        info.nickName = obj.optString("nick_name");
        info.groupId = obj.optString("group_id");
        info.groupName = obj.optString("group_name");
        // An alternative key is used only when the primary key is absent. Missing numbers read as
        // 0 and missing strings as empty.
        info.points = obj.optInt(obj.has("points") ? "points" : "user_points");
        info.endTime = obj.optLong(obj.has("end_time") ? "end_time" : "user_end_time");
        info.expireText = obj.optString("expire_text");
        info.vip = obj.optBoolean(obj.has("vip") ? "vip" : "is_vip");
        info.deviceBound = obj.optBoolean("device_bound");
        // Without can_play, playback permission follows the vip flag.
        info.canPlay = obj.has("can_play") ? obj.optBoolean("can_play") : info.vip;
        return info;
    }

    public String getDisplayName() {
        // Prefers a non-empty nickname, then userName, then an empty string, so the result is
        // never null.
        return nickName != null && !nickName.isEmpty() ? nickName : (userName == null ? "" : userName);
    }
}
