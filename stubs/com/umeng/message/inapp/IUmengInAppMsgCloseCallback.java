package com.umeng.message.inapp;

/** Stand-in for the Umeng push SDK (a service that can't be had here): told when an in-app card closes. */
public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
