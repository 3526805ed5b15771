package com.safframework.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the saf logging library (com.safframework, not served): logs through
 * {@link android.util.Log} under one tag, JSON indented.
 */
public final class L {
    private static String tag = "SAF_L";

    private L() {
    }

    public static void init(String logTag) {
        tag = logTag;
    }

    public static void e(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs a non-JSON object (a Bundle, an Intent) by its text. */
    public static void json(Object obj) {
        json(String.valueOf(obj));
    }

    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            text = json;
        }
        Log.d(tag, String.valueOf(text));
    }
}
