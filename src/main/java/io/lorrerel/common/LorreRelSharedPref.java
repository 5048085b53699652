/*
 * Wraps Android SharedPreferences so that each read or write names its file and key in a single
 * static call, with overloads for String, boolean and long. Every write goes through apply. It
 * returns at once, and the disk write happens in the background.
 */
package io.lorrerel.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the named SharedPreferences files of the SDK.
 */
public class LorreRelSharedPref {

    /**
     * MODE_PRIVATE limits the file to this app. Android creates the file on first use and returns
     * the same cached instance for the same name.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    /**
     * A key stored with another type, for example a String, makes getBoolean throw
     * ClassCastException, so each key must keep one type.
     */
    public static boolean get(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    public static long get(Context context, String file, String key, long defValue) {
        return prefs(context, file).getLong(key, defValue);
    }

    /**
     * apply updates the in-memory values before it returns, so a get right after this sees the new
     * value even before it reaches disk.
     */
    public static void set(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void set(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static void set(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }
}
