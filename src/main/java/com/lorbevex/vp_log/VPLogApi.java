/*
 * Java front end to the native vp_log library, which the static block loads when the class is
 * first initialized. The native methods are private, so callers can only set a fixed default log
 * level and register listeners through the two public wrappers.
 */
package com.lorbevex.vp_log;

import com.google.firebase.ScreenCallbackSource;

public  class VPLogApi {

    static
    {
        System.loadLibrary("vp_log");
    }

    // 设置logcat log等级
    public static void setDefaultLevel()
    {
        setLevel(1);
    }




    private static native void setLevel(int android_log_level);
    private static native void setListener(VPLogListener log_listener);
    private static native void setp2pListener(P2PLogListener p2p_log_listener);
    private static native void setP2pLogFile(String fileDir, String fileName);
    private static native void fileReset();
    private static native void fileFlash();
    /**
     * Passing a ScreenCallbackSource to setListener and setp2pListener compiles only because that
     * type implements both VPLogListener and P2PLogListener.
     */
    public static void setPublicListener(ScreenCallbackSource listener)
    {
        setListener(listener);
    }
    public static void setPublicP2pListener(ScreenCallbackSource listener)
    {
        setp2pListener(listener);
    }




}
