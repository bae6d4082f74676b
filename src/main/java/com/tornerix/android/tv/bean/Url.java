package com.tornerix.android.tv.bean;

public class Url {
    private final String value;

    public Url(String value) {
        this.value = value;
    }

    public String v() {
        // Never null: a null value yields the empty string.
        return value == null ? "" : value;
    }
}
