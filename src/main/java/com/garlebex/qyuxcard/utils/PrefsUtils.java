/*
 * Saves, reads and removes string values in one private SharedPreferences file named "QYUXCard".
 * Writes use apply(), so they reach disk asynchronously, but a read made right afterwards already
 * sees the new value.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "QYUXCard";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        // Returns defValue when the key was never saved or has been removed.
        return getPrefs(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
