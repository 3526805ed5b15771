package app.audio.stream;

import android.util.Log;

/**
 * Trace log of the tone player: each trace() names the calling method, and only when the "AudioLog"
 * tag is enabled for VERBOSE (adb shell setprop log.tag.AudioLog VERBOSE).
 */
public final class AudioLog {
    public static final String TAG = "AudioLog";
    public static final AudioLog instance = new AudioLog();

    private AudioLog() {
    }

    public static void trace() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.v(TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
        }
    }
}
