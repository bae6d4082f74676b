/*
 * Stored source configuration, looked up by url and type in the Config table through AppDatabase's
 * reflective query. find and latest return the first matching row; find saves a new row when none
 * exists, while latest hands back an unsaved one with an empty url. insert and update do nothing
 * for a config whose url is null or empty, and update stamps time first, which is the column
 * latest sorts by.
 */
package com.tornerix.android.tv.bean;

import app.dao.EntityUpdateAdapter;
import app.dao.MultiEntityInsertAdapter;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

public class Config {
    private int id;
    private int type;
    private long time;
    private String url;
    private String json;
    private String name;
    private String logo;
    private String home;
    private String parse;

    // The stored config of this url and type, or a new one saved for them.
    public static Config find(String url, int type) {
        List<Config> items = AppDatabase.get().query(Config.class, "SELECT * FROM Config WHERE url = ? AND type = ?", url, type);
        if (!items.isEmpty()) return items.get(0);
        Config item = new Config();
        item.url = url;
        item.type = type;
        // With a null or empty url, insert returns the item unsaved, so its id stays 0.
        return item.insert();
    }

    // The most recently used config of this type, or an unsaved empty one.
    public static Config latest(int type) {
        List<Config> items = AppDatabase.get().query(Config.class, "SELECT * FROM Config WHERE type = ? ORDER BY time DESC LIMIT 1", type);
        if (!items.isEmpty()) return items.get(0);
        Config item = new Config();
        item.url = "";
        item.type = type;
        return item;
    }

    // The most recently used wallpaper config (type 2).
    public static Config wall() {
        return latest(2);
    }

    public boolean isEmpty() {
        return url == null || url.isEmpty();
    }

    public Config insert() {
        if (isEmpty()) return this;
        AppDatabase db = AppDatabase.get();
        // The generated row id comes back as a number and is narrowed to int before being kept in
        // id.
        id = db.transaction(() -> new MultiEntityInsertAdapter(db, 0).insertAndReturnId(this)).intValue();
        return this;
    }

    public Config update() {
        if (isEmpty()) return this;
        // Set before the write so the stored row carries it and latest(type) picks this config
        // first.
        time = System.currentTimeMillis();
        AppDatabase db = AppDatabase.get();
        db.transaction(() -> new EntityUpdateAdapter(db, 0).handle(this));
        return this;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getJson() {
        return json;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getHome() {
        return home;
    }

    public String getParse() {
        return parse;
    }
}
