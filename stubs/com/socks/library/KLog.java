package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for KLog (com.socks.library), which the registry does not serve: logs through
 * {@link android.util.Log} with the calling class and line as the default tag.
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean enabled = true;

    private KLog() {
    }

    /** Turns logging on or off (on by default). */
    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void e() {
        print(Log.ERROR, null, "execute");
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, objects);
    }

    /** Logs a JSON object or array indented; other text as it is. */
    public static void json(String tag, String json) {
        String text = json;
        try {
            if (json != null && json.trim().startsWith("{")) {
                text = new JSONObject(json).toString(4);
            } else if (json != null && json.trim().startsWith("[")) {
                text = new JSONArray(json).toString(4);
            }
        } catch (JSONException e) {
            text = json;
        }
        print(Log.DEBUG, tag, text);
    }

    private static void print(int priority, String tag, Object... objects) {
        if (!enabled) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (objects == null) {
            text.append("null");
        } else {
            // Joins the objects with single spaces, so d("T", "a", 1) logs "a 1"; KLog itself puts
            // each object on its own line as Param[i] = value.
            for (Object o : objects) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(o);
            }
        }
        // Each call makes one Log.println, so the system log cuts a very long message short,
        // whereas KLog splits a long message into chunks.
        Log.println(priority, tag == null || tag.isEmpty() ? callerTag() : tag, callerPlace() + text);
    }

    private static StackTraceElement caller() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().equals(KLog.class.getName())) {
                return e;
            }
        }
        return null;
    }

    private static String callerTag() {
        StackTraceElement e = caller();
        if (e == null) {
            return DEFAULT_TAG;
        }
        String name = e.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String callerPlace() {
        StackTraceElement e = caller();
        return e == null ? "" : "[(" + e.getFileName() + ":" + e.getLineNumber() + ")#" + e.getMethodName() + "] ";
    }
}
