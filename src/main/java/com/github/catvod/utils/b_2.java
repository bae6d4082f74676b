package com.github.catvod.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornerix.android.tv.App;

public final class b_2 {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static String m(String key, String defaultValue) {
        String value = prefs().getString(key, defaultValue);
        return value == null ? defaultValue : value;
    }

    public static void u(String value, String key) {
        prefs().edit().putString(key, value).apply();
    }
}
