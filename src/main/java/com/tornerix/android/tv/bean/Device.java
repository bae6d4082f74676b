/*
 * Device record exposed only through getters; nothing in the class assigns its fields, so id stays
 * null and type 0 until they are filled from outside.
 */
package com.tornerix.android.tv.bean;

public class Device {
    private Integer id;
    private String uuid;
    private String name;
    private String ip;
    private int type;

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getType() {
        return type;
    }
}
