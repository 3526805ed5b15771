package ipcamera.util;

import android.content.Context;
import android.view.Surface;

/**
 * Stand-in for the native client library of the second camera family (its JNI class MyJniLib):
 * P2P sessions by UID and password, CGI commands whose answers come back through the registered
 * {@link CommandCallback}, live view, snapshot and talk. There is no device and no P2P network
 * here: a session cannot be opened (0), so nothing is ever answered.
 */
public final class MyJniLib {
    /** Receives the answer text of a CGI command sent on a session. */
    public interface CommandCallback {
        void onCommand(long session, int cmd, String text);
    }

    private static volatile CommandCallback callback;

    private MyJniLib() {
    }

    public static void SetCommandCallback(CommandCallback cb) {
        callback = cb;
    }

    /** Opens a session to uid with password; 0 when the device cannot be reached. */
    public static long Aitemply2p(String uid, String password) {
        return 0L;
    }

    public static void Finish(long session) {
    }

    /** Sends one CGI command on a session; false when the session is not open. */
    public static boolean SendCgi(long session, String cgi) {
        return false;
    }

    /** Starts the live view of the open session on surface; 0 when it cannot start. */
    public static int RealPlayx(Context context, Surface surface, Object listener) {
        return 0;
    }

    public static void AudioEnd(long handle) {
    }

    public static void VideoEnd(long handle) {
    }

    /** Saves the current frame as a picture; false when nothing plays. */
    public static boolean J_ImageBuff2File(long handle, int count) {
        return false;
    }

    public static boolean PlayTwoWayStart(long handle) {
        return false;
    }

    public static void PlayTwoWayEnd(long handle) {
    }
}
