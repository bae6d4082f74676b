/*
 * Watch history row keyed by a "@@@"-joined string, read from the History table by key through
 * AppDatabase's reflective query and deleted per config id through the History DAO's shared
 * statement. speed starts at 1 so a new entry plays at normal rate, while the other numbers start
 * at 0. Only key, vodPic, vodName, vodRemarks and cid have setters; findEpisode also writes
 * vodFlag and vodRemarks.
 */
package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

public class History {
    private String key;
    private String vodPic;
    private String vodName;
    private String vodFlag;
    private String vodRemarks;
    private String episodeUrl;
    private boolean revSort;
    private boolean revPlay;
    private long createTime;
    private long opening;
    private long ending;
    private long position;
    private long duration;
    private float speed = 1;
    private int player;
    private int scale;
    private int cid;

    public static History find(String key) {
        List<History> items = AppDatabase.get().query(History.class, "SELECT * FROM History WHERE `key` = ?", key);
        // Null, not an empty object, when no row has this key; when several rows match, the first
        // wins.
        return items.isEmpty() ? null : items.get(0);
    }

    public static void delete(int cid) {
        AppDatabase db = AppDatabase.get();
        // Runs the DAO's shared statement with cid as its only argument, inside a transaction
        // through run.
        db.run(db.getHistoryDao().__preparedStmtOfDeleteByCid, cid);
    }

    // Starts on the first episode of the first flag.
    public void findEpisode(List<Flag> flags) {
        if (flags.isEmpty()) return;
        vodFlag = flags.get(0).getFlag();
        // vodFlag is still overwritten when the first flag has no episodes; only vodRemarks keeps
        // its old value then.
        if (!flags.get(0).getEpisodes().isEmpty()) vodRemarks = flags.get(0).getEpisodes().get(0).getName();
    }

    // The key is "siteKey@@@vodId@@@configId".
    public String getSiteKey() {
        // split always yields at least one element, so a key without the separator comes back
        // whole; a null key throws NullPointerException.
        return key.split("@@@")[0];
    }

    public String getVodId() {
        // Needs at least one "@@@" in key, or index 1 is out of bounds and throws; for
        // "site@@@42@@@7" it returns "42".
        return key.split("@@@")[1];
    }

    public String getFlag() {
        // Same value as getVodFlag.
        return vodFlag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodFlag() {
        return vodFlag;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public void setVodRemarks(String vodRemarks) {
        this.vodRemarks = vodRemarks;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public boolean isRevSort() {
        return revSort;
    }

    public boolean isRevPlay() {
        return revPlay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getOpening() {
        return opening;
    }

    public long getEnding() {
        return ending;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public float getSpeed() {
        return speed;
    }

    public int getPlayer() {
        return player;
    }

    public int getScale() {
        return scale;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
