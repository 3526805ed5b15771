package vstc2.nativecaller;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the camera SDK's native library (libvstc2, P2P cameras): the app's calls into the
 * device protocol. There is no device and no P2P network here: a search finds no camera, a
 * connection reports "connecting" and then "connect failed" through the registered
 * {@link NativeCallback}, and requests to a device that is not connected are refused (-1) without
 * an answer, as the library does for an offline device.
 */
public final class NativeCaller {
    /** P2P status codes reported with message type 0. */
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECT_FAILED = 3;

    private static volatile NativeCallback callback;
    private static final Map<String, Integer> states = new ConcurrentHashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vstc2-native");
        t.setDaemon(true);
        return t;
    });

    private NativeCaller() {
    }

    /** Registers the receiver of every native callback (null to stop them). */
    public static void SetCallback(NativeCallback cb) {
        callback = cb;
    }

    public static void Init() {
    }

    public static void Free() {
        states.clear();
    }

    public static int StartSearch() {
        return 0;
    }

    public static int StopSearch() {
        return 0;
    }

    /** Starts a P2P session to did; the outcome arrives through onMsgNotify. */
    public static int StartPPPP(String did, String user, String pwd) {
        if (did == null || did.isEmpty()) {
            return -1;
        }
        worker.execute(() -> {
            report(did, STATUS_CONNECTING);
            report(did, STATUS_CONNECT_FAILED);
        });
        return 0;
    }

    private static void report(String did, int status) {
        states.put(did, status);
        NativeCallback cb = callback;
        if (cb != null) {
            cb.onMsgNotify(did, 0, status);
        }
    }

    public static int StopPPPP(String did) {
        if (did != null) {
            states.remove(did);
        }
        return 0;
    }

    /** The last P2P status of did, or -1 when no session was started. */
    public static int GetP2PConnetState(String did) {
        Integer state = did == null ? null : states.get(did);
        return state == null ? -1 : state;
    }

    private static int send(String did) {
        Integer state = did == null ? null : states.get(did);
        return state != null && state == 2 ? 0 : -1;
    }

    public static int StartPPPPLivestream(String did, int streamId, int substream) {
        return send(did);
    }

    public static int StopPPPPLivestream(String did) {
        return 0;
    }

    public static int PPPPGetSystemParams(String did, int paramType) {
        return send(did);
    }

    public static int TransferMessage(String did, String cgi, int type) {
        return send(did);
    }

    public static int PPPPRebootDevice(String did) {
        return send(did);
    }

    public static int PPPPPTZControl(String did, int command) {
        return send(did);
    }

    public static int PPPPCameraControl(String did, int param, int value) {
        return send(did);
    }

    public static int PPPPAlarmSetting(String did, int... values) {
        return send(did);
    }

    public static int PPPPUserSetting(String did, String user1, String pwd1, String user2, String pwd2,
                                      String user3, String pwd3) {
        return send(did);
    }

    /** Points the device's alarm pushes at the SDK's push server. */
    public static int PPPPSetFactoryParam(String did, String user, String pwd) {
        return send(did);
    }

    public static int PPPPWifiSetting(String did, int enable, String ssid, int channel, int mode, int authtype,
                                      int encryp, int keyformat, int defkey, String key1, String key2, String key3,
                                      String key4, int key1Bits, int key2Bits, int key3Bits, int key4Bits,
                                      String wpaPsk) {
        return send(did);
    }

    public static int PPPPSetWIFI(String did, String ssid, String pwd, String authtype) {
        return send(did);
    }

    public static int PPPPStartAudio(String did) {
        return send(did);
    }

    public static int PPPPStopAudio(String did) {
        return 0;
    }

    public static int PPPPStartTalk(String did) {
        return send(did);
    }

    public static int PPPPStopTalk(String did) {
        return 0;
    }

    public static int PPPPTalkAudioData(String did, byte[] data, int length) {
        return send(did);
    }

    public static int PPPPGetSDCardRecordFileList(String did, int pageIndex, int pageSize) {
        return send(did);
    }

    public static int StartPlayBack(String did, String fileName, int offset, long size, String cacheDir,
                                    int apiVersion, int hardDecode) {
        return send(did);
    }

    public static int StopPlayBack(String did) {
        return 0;
    }

    public static int PausePlayBack(String did, int pause) {
        return send(did);
    }

    public static long PlayBackMovePos(String did, float position) {
        return send(did);
    }

    public static int SetPlayBackPos(String did, long time) {
        return send(did);
    }

    public static int RecordLocal(String did, String path, int start) {
        return send(did);
    }

    public static int PPPPDeviceOnline(String did, int online, int param) {
        return send(did);
    }

    /** Low-power (battery) devices: no such device answers here. */
    public static int MagLowpowerInitDevice(String did) {
        return -1;
    }

    public static int MagLowpowerAwakenDevice(String did) {
        return -1;
    }

    public static int MagLowpowerDeviceDisconnect() {
        return 0;
    }
}
