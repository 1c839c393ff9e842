/*
 * Reads and writes strings in one private SharedPreferences file, so every caller in the app
 * shares the same store.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings. A missing key reads as "".
 */
public class SPUtils {
    /**
     * Every call opens the store under this name, so renaming it hides values saved under the old
     * one.
     */
    private static final String NAME = "sp_config";

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once; a read right after still
        // sees the new value in memory.
        preferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
