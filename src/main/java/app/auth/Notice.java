/*
 * Holds an announcement parsed from the auth reply and serializes it back to JSON, writing empty
 * strings for missing text fields.
 */
package app.auth;

import org.json.JSONObject;

public final class Notice {

    public String id;
    public String type;
    public String title;
    public String content;
    public String imageUrl;
    public String linkUrl;
    public String url;
    public boolean enabled;
    public boolean once;
    public boolean forceShow;
    public long updatedAt;

    public String getType() {
        // A null or empty type reads as "text". NoticeLinkListener compares this value with "url"
        // to choose which link to open.
        return this.type == null || this.type.isEmpty() ? "text" : this.type;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("notice_id", id == null ? "" : id);
            // Writes getType() rather than the raw field, so a missing type round-trips as "text".
            obj.put("type", getType());
            obj.put("title", title == null ? "" : title);
            obj.put("content", content == null ? "" : content);
            obj.put("image_url", imageUrl == null ? "" : imageUrl);
            obj.put("link_url", linkUrl == null ? "" : linkUrl);
            obj.put("url", url == null ? "" : url);
            obj.put("enabled", enabled);
            obj.put("once", once);
            obj.put("force_show", forceShow);
            obj.put("updated_at", updatedAt);
        } catch (Exception ignored) {
        }
        return obj;
    }
}
