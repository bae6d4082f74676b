/*
 * Immutable name and url pair for one playable item, built by Flag from each "name$url" entry.
 */
package com.tornerix.android.tv.bean;

public class Episode {
    private final String name;
    private final String url;

    public Episode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
