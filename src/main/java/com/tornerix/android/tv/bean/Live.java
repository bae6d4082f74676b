package com.tornerix.android.tv.bean;

import com.github.catvod.crawler.Spider;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

public class Live {
    private String name;
    private boolean boot;
    private boolean pass;
    private String api;
    private String ext;
    private String jar;
    private String url;

    // The stored live of this name, or a new one with just the name.
    public static Live get(String name) {
        List<Live> items = AppDatabase.get().query(Live.class, "SELECT * FROM Live WHERE name = ?", name);
        if (!items.isEmpty()) return items.get(0);
        Live live = new Live();
        live.name = name;
        return live;
    }

    public Spider spider() {
        return Site.loader().U(Site.text(name), Site.text(api), Site.text(ext), Site.text(jar));
    }

    public boolean isEmpty() {
        return name == null || name.isEmpty();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBoot() {
        return boot;
    }

    public boolean isPass() {
        return pass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Live && Site.text(name).equals(Site.text(((Live) o).name));
    }

    @Override
    public int hashCode() {
        return Site.text(name).hashCode();
    }
}
