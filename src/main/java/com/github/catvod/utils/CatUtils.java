/*
 * Preference and process helpers built on App.instance, using the SharedPreferences file named
 * after the package plus "_preferences" in private mode. save writes Integers as ints and anything
 * else as text, so other values must be read back with getString.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;

import com.tornerix.android.tv.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public final class CatUtils {

    private static SharedPreferences getPrefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", 0);
    }

    public static void save(Object value, String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, String.valueOf(value));
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static int getInt(int defaultValue, String key) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static File getCacheDir() {
        return App.instance.getCacheDir();
    }

    public static String exec(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Standard output is read to the end before waitFor, so the process cannot stall
                // on a full output pipe.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            process.waitFor();
            return out.toString("UTF-8");
        } catch (Exception e) {
            // A failure to start, read or wait gives "", the same as a command with no output.
            return "";
        }
    }
}
