package com.umeng.message.api;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stand-in for the Umeng push SDK (a service that can't be had here): told of in-app messages. */
public interface UPushInAppMessageCallback {
    void onShow(Context context, UMessage message);

    void onClick(Context context, UMessage message);

    void onDismiss(Context context, UMessage message);
}
