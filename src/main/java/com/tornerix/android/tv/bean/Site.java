/*
 * Spider site identified by its key alone: equals and hashCode use only the key, with null treated
 * as empty, so two sites with equal keys but different names are equal. spider() passes key, api,
 * ext and jar, with nulls replaced by empty strings, to one lazily created loader kept in a static
 * field.
 */
package com.tornerix.android.tv.bean;

import android.support.v4.media.session.q;

import com.github.catvod.crawler.Spider;

import java.util.ArrayList;
import java.util.List;

public class Site {
    private static q loader;

    private String key;
    private String name;
    private String api;
    private String ext;
    private String jar;
    private Integer searchable;
    private Integer changeable;
    private List<String> categories;

    public static Site get(String key, String name) {
        Site site = new Site();
        site.key = key;
        site.name = name;
        return site;
    }

    // The spider loader (jar, py and js spiders) shared by sites and lives.
    static synchronized q loader() {
        // Created on first use under the class lock, so concurrent first calls from sites and
        // lives get one instance.
        if (loader == null) loader = new q(0);
        return loader;
    }

    static String text(String value) {
        // Null-safe text used by equals, hashCode and the spider() calls here and in Live.
        return value == null ? "" : value;
    }

    public Spider spider() {
        return loader().loadSpider(text(key), text(api), text(ext), text(jar));
    }

    public boolean isEmpty() {
        return key == null || key.isEmpty();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getSearchable() {
        return searchable;
    }

    public Integer getChangeable() {
        return changeable;
    }

    // The home type names to show, in order.
    public List<String> getCategories() {
        return categories == null ? categories = new ArrayList<>() : categories;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Site && text(key).equals(text(((Site) o).key));
    }

    @Override
    public int hashCode() {
        return text(key).hashCode();
    }
}
