package com.github.catvod.utils;

// The shortened name of CatUtils's preferences: the same store, string values.
public final class b_2 {

    public static String m(String key, String defaultValue) {
        return CatUtils.getString(key, defaultValue);
    }

    /**
     * The value comes before the key, in the same order CatUtils.save takes them.
     */
    public static void u(String value, String key) {
        CatUtils.save(value, key);
    }
}
