/*
 * Live source whose identity is its name alone: equals and hashCode both go through Site.text, so
 * a null name counts the same as an empty one. spider() hands name, api, ext and jar, with nulls
 * turned into empty strings, to the loader it shares with Site.
 */
package com.tornerix.android.tv.bean;

import com.github.catvod.crawler.Spider;

public class Live {
    private String name;
    private boolean boot;
    private boolean pass;
    private String api;
    private String ext;
    private String jar;
    private String url;

    // A live with just this name: equals compares names alone.
    public static Live get(String name) {
        Live live = new Live();
        live.name = name;
        return live;
    }

    public Spider spider() {
        return Site.loader().loadSpider(Site.text(name), Site.text(api), Site.text(ext), Site.text(jar));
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
