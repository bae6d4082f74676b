/*
 * Gson-mapped vod item whose text getters trim and fall back to a default, plus the site it came
 * from. Play sources are parsed from vod_play_from and vod_play_url on the first getVodFlags call
 * and cached in a transient field, so Gson neither writes nor reads them and later calls reuse the
 * same list.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vod {
    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_director")
    private String vodDirector;
    @SerializedName("vod_play_from")
    private String vodPlayFrom;
    @SerializedName("vod_play_url")
    private String vodPlayUrl;
    private Site site;
    private transient List<Flag> vodFlags;

    static String text(String value, String fallback) {
        // Only null or empty falls back; whitespace-only text is trimmed to "" and returned, e.g.
        // text("  ", "x") gives "". A null fallback becomes "".
        return value == null || value.isEmpty() ? (fallback == null ? "" : fallback) : value.trim();
    }

    public String getVodId() {
        return text(vodId, "");
    }

    public String getVodName() {
        return text(vodName, "");
    }

    public String getVodName(String fallback) {
        return text(vodName, fallback);
    }

    public String getVodPic() {
        return text(vodPic, "");
    }

    public String getVodPic(String fallback) {
        return text(vodPic, fallback);
    }

    public String getVodContent() {
        return text(vodContent, "");
    }

    public String getVodDirector() {
        return text(vodDirector, "");
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    // Flags come from "$$$"-separated play sources, each paired with its episode list.
    public List<Flag> getVodFlags() {
        if (vodFlags != null) return vodFlags;
        vodFlags = new ArrayList<>();
        String[] names = text(vodPlayFrom, "").split("\\$\\$\\$");
        String[] urls = text(vodPlayUrl, "").split("\\$\\$\\$");
        // Pairs by index and stops at the shorter array, so names [a, b] with urls [u1] yield only
        // flag a; blank names are skipped.
        for (int i = 0; i < names.length && i < urls.length; i++) {
            if (!names[i].trim().isEmpty()) vodFlags.add(new Flag(names[i].trim(), urls[i]));
        }
        return vodFlags;
    }
}
