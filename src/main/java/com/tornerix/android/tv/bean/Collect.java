/*
 * Immutable pairing of a site with the vods it returned; the list is kept as given, not copied.
 */
package com.tornerix.android.tv.bean;

import java.util.List;

public class Collect {
    private final Site site;
    private final List<Vod> list;

    public Collect(Site site, List<Vod> list) {
        this.site = site;
        this.list = list;
    }

    public Site getSite() {
        return site;
    }

    public List<Vod> getList() {
        return list;
    }
}
