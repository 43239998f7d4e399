/*
 * Reads and writes string values in the app's default SharedPreferences. Writes use apply, which
 * updates the in-memory values at once and saves to disk in the background, so a following
 * getString already sees the new value.
 */
package com.lanrilia.excel.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的读写。
 */
public class PreferenceUtils {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
