package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

public class Keep {
    private String key;
    private String siteName;
    private String vodName;
    private String vodPic;
    private long createTime;
    private int type;
    private int cid;

    // Removes every kept vod (type 0).
    public static void deleteAll() {
        AppDatabase db = AppDatabase.get();
        db.run(db.getKeepDao().__preparedStmtOfDeleteAll);
    }

    // Saves each kept item whose config is among the given (remote) configs, under the id of the
    // local config with the same url.
    public static void sync(List<Config> configs, List<Keep> targets) {
        for (Keep target : targets) {
            for (Config config : configs) {
                // Matches by the incoming config id, and the first matching config wins.
                if (target.cid == config.getId()) {
                    // Config.find stores the url as a type-0 config if it is missing, so cid
                    // becomes a local id. An empty url yields id 0.
                    target.cid = Config.find(config.getUrl(), 0).getId();
                    // Each target is saved at most once. Targets without a matching config are
                    // skipped.
                    AppDatabase.get().getKeepDao().insert(target);
                    break;
                }
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }
}
