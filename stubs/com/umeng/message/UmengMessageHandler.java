package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stand-in for the Umeng push SDK (a service that can't be had here): receives push messages. */
public class UmengMessageHandler {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    /** Hands a message to {@link #dealWithCustomMessage} or {@link #dealWithNotificationMessage}. */
    public void handleMessage(Context context, UMessage msg) {
        if (DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
