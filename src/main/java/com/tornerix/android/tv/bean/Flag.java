/*
 * One play source of a vod: its name, the episodes parsed once in the constructor from a non-null
 * url string, and an activated mark.
 */
package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Flag {
    private final String flag;
    private final List<Episode> episodes = new ArrayList<>();
    private boolean activated;

    // Episodes come as "name$url" items separated by '#'; an item without a name is numbered.
    public Flag(String flag, String urls) {
        this.flag = flag;
        for (String item : urls.split("#")) {
            if (item.trim().isEmpty()) continue;
            String[] parts = item.split("\\$");
            episodes.add(new Episode(parts.length > 1 ? parts[0].trim() : String.valueOf(episodes.size() + 1), parts[parts.length - 1].trim()));
        }
    }

    public String getFlag() {
        return flag;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
