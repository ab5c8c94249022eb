/*
 * Static helpers that read and write single string entries in one private preferences file, named
 * by PREFS.
 */
package com.rennolix.officemanager.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store over SharedPreferences; a key never set reads as null.
 */
public class Pref_Storage {

    private static final String PREFS = "pref_storage";

    public Pref_Storage() {
    }

    public static String getDetail(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setDetail(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getDetail sees the new value. A null value removes the key.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
