/*
 * Wraps SharedPreferences so that callers pass a file name and a key; every read and write goes
 * through getPrefs to pick the file.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpUtils {
    /**
     * Public, so it can be set before first use; getPrefs fills it only while it is still null.
     */
    public static Context appContext;

    /**
     * An empty or null prefsName selects the default preferences; any other name opens a private
     * file of that name. appContext is taken from ApplicationHolder.application on first use.
     */
    public static SharedPreferences getPrefs(String prefsName) {
        if (null == appContext)
            appContext = ApplicationHolder.application;

        return (null != prefsName && 0 != prefsName.length()) ? appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE) : PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString2(String prefsName, String key) {
        return getPrefs(prefsName).getString(key, null);
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBoolean2(String prefsName, String key) {
        return getPrefs(prefsName).getBoolean(key, false);
    }

    /**
     * Delegates unchanged to getString2; getBoolean does the same with getBoolean2.
     */
    public static String getString(String prefsName, String key) {
        return getString2(prefsName, key);
    }

    public static boolean getBoolean(String prefsName, String key) {
        return getBoolean2(prefsName, key);
    }

    /**
     * Only String, Boolean, Float, Integer and Long values are written; any other type still
     * reaches commit with no change queued, so the call can return true without storing anything.
     */
    public static boolean putValue(String prefsName, String key, Object value) {
        // if key or value is null or empty then throw exception.
        if (null == key || 0 == key.length() || null == value) {
            // An empty key is rejected as well, with the same message.
            throw new RuntimeException("key or value cannot be null.");
        }
        SharedPreferences prefs = getPrefs(prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, String.valueOf(value));
        } else if (value instanceof Boolean) {
            // toString of a Boolean gives true or false, which parseBoolean turns back into the
            // same value.
            editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // commit writes synchronously and returns whether the write succeeded, which putValue
        // passes on to its caller.
        return editor.commit();

    }
}
