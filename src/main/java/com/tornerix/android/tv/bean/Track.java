/*
 * Read-only media track description with ids, group and track indexes, player, key, name and two
 * flags; nothing in the class assigns them, so they keep their zero, null or false defaults until
 * filled from outside.
 */
package com.tornerix.android.tv.bean;

public class Track {
    private int id;
    private int type;
    private int group;
    private int track;
    private int player;
    private String key;
    private String name;
    private boolean selected;
    private boolean adaptive;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getTrack() {
        return track;
    }

    public int getPlayer() {
        return player;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAdaptive() {
        return adaptive;
    }
}
