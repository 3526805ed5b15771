package com.umeng.message;

import com.umeng.message.entity.UMessage;

/** Stand-in for the Umeng push SDK (a service that can't be had here): click tracking, which reports nowhere. */
public final class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
    }
}
