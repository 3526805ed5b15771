package com.qiniu.android.storage;

/** Stand-in for the Qiniu upload SDK (a storage service that can't be had here): process-wide settings. */
public final class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();
    public boolean isDnsOpen = true;

    private GlobalConfiguration() {
    }

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
