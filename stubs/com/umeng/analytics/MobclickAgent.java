package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng analytics (a service that can't be had here): error reports go to the log. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void reportError(Context context, String error) {
        Log.e("MobclickAgent", error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "reported error", error);
    }
}
