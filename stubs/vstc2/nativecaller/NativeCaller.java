package vstc2.nativecaller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the camera SDK's native library (libvstc2, P2P cameras): the app's calls into the
 * device protocol, answered by plain cameras kept here in memory. There is no P2P network: the
 * cameras are those that the system property {@code vstc2.cameras} names ({@code DID:password}
 * pairs, comma-separated; a camera fresh from the factory has the password 888888), and
 * {@code vstc2.camera.DID.records} and {@code vstc2.camera.DID.wifi} give the recordings on a
 * camera's TF card ({@code name:bytes}, names starting with their day, yyyyMMdd) and the Wi-Fi
 * networks it sees ({@code ssid:signal}; it has joined the first). A camera keeps what it is set
 * to (admin password, alarm, picture controls, Wi-Fi, the values of trans_cmd_string.cgi commands,
 * its recordings) and answers through the registered {@link NativeCallback}, on the library's own
 * thread, as the app's screens read it:
 * <ul>
 * <li>a session reports its P2P state with message type 0: 0 connecting, then 2 connected, 8 a
 * wrong password, or 3 (connect failed) for an ID that no camera answers; a restart reports 11
 * (reconnecting) and logs in again with the session's password;</li>
 * <li>while a live stream runs, the camera sends a plain grey picture five times a second;</li>
 * <li>parameter request 2 is answered with its status, user slots, date and time and, as a CGI
 * answer through onTransferMessage, haveMotor, ircut, flip and its TF card (sdtotal, sdfree in MB,
 * record_sd_status 1 with a card, else 0); 13 with its alarm; 4 with its Wi-Fi; 20 with the
 * networks it sees, one callback each (bEnd 1 on the last);</li>
 * <li>settings are answered with onSystemParamsResult, result 1: the alarm with 6, the Wi-Fi with
 * 11, the user slots with 24615; a CGI with onTransferMessage ("result=0;", or "result=-1;" when
 * its loginpas is not the admin password);</li>
 * <li>the TF card list goes page by page through onRecordFile.</li>
 * </ul>
 * A request to a device that is not connected is refused (-1) without an answer. No audio is sent,
 * TF-card playback is accepted without data, and a local recording gets the frames sent (raw YUV).
 */
public final class NativeCaller {
    /** P2P states reported with message type 0. */
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_CONNECT_FAILED = 3;
    public static final int STATUS_WRONG_PASSWORD = 8;
    public static final int STATUS_RECONNECTING = 11;

    private static final String FACTORY_PASSWORD = "888888";
    private static final int FRAME_WIDTH = 64;
    private static final int FRAME_HEIGHT = 48;

    private static volatile NativeCallback callback;
    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    /** did -> its session. */
    private static final Map<String, Session> sessions = new LinkedHashMap<>();
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "vstc2-native");
        t.setDaemon(true);
        return t;
    });
    private static ScheduledFuture<?> frames;

    private NativeCaller() {
    }

    /** A camera on the network and what it keeps. */
    private static final class Camera {
        final String did;
        String password;
        final List<String[]> records = new ArrayList<>();
        final List<String[]> networks = new ArrayList<>();
        /** alarm_audio, motion_armed, motion_sensitivity, input_armed, ioin_level, ioout_level, iolinkage,
         * alermpresetsit, mail, snapshot, record, upload_interval, schedule_enable. */
        final int[] alarm = {0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        final Map<Integer, Integer> controls = new LinkedHashMap<>();
        final Map<String, Map<String, String>> commands = new LinkedHashMap<>();
        String ssid = "";
        String wifiKey = "";
        int authtype;
        int channel;
        int ptz = -1;
        int ptzStop = -1;
        boolean talking;
        long talkBytes;
        int reboots;

        Camera(String did, String password) {
            this.did = did;
            this.password = password;
            for (String record : list("vstc2.camera." + did + ".records")) {
                records.add(record.split(":", 2));
            }
            for (String network : list("vstc2.camera." + did + ".wifi")) {
                networks.add(network.split(":", 2));
            }
            if (!networks.isEmpty()) {
                ssid = networks.get(0)[0];
                authtype = 3;
                channel = 1;
            }
        }
    }

    /** An open P2P session: the password it logged in with, whether it is on, and its live stream. */
    private static final class Session {
        final String password;
        boolean connected;
        boolean live;
        /** The local recording's file while the live stream is recorded. */
        java.io.OutputStream recording;

        Session(String password) {
            this.password = password;
        }
    }

    private static List<String> list(String property) {
        List<String> items = new ArrayList<>();
        for (String item : System.getProperty(property, "").split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** The camera with this ID as the property names it, made on first use and kept since; null if none. */
    private static Camera camera(String did) {
        if (did == null) {
            return null;
        }
        synchronized (cameras) {
            Camera camera = cameras.get(did);
            if (camera == null) {
                for (String pair : list("vstc2.cameras")) {
                    String[] idPassword = pair.split(":", 2);
                    if (idPassword[0].equals(did)) {
                        camera = new Camera(did, idPassword.length > 1 ? idPassword[1] : FACTORY_PASSWORD);
                        cameras.put(did, camera);
                    }
                }
            }
            return camera;
        }
    }

    /** The camera of a connected session, or null. */
    private static Camera connected(String did) {
        synchronized (cameras) {
            Session session = did == null ? null : sessions.get(did);
            return session != null && session.connected ? camera(did) : null;
        }
    }

    /**
     * What a camera keeps, for a test to check: password, alarm (its 13 values, comma-separated),
     * ssid, wifiKey, ptz (last decoder_control command), ptzStop, talking, talkBytes, reboots,
     * control.N (picture controls), records (names, comma-separated), and per trans_cmd_string.cgi
     * command "cmd.N.key". Empty when no camera has this ID.
     */
    public static Map<String, String> state(String did) {
        Map<String, String> state = new LinkedHashMap<>();
        synchronized (cameras) {
            Camera c = camera(did);
            if (c == null) {
                return state;
            }
            state.put("password", c.password);
            StringBuilder alarm = new StringBuilder();
            for (int value : c.alarm) {
                alarm.append(alarm.length() == 0 ? "" : ",").append(value);
            }
            state.put("alarm", alarm.toString());
            state.put("ssid", c.ssid);
            state.put("wifiKey", c.wifiKey);
            state.put("ptz", String.valueOf(c.ptz));
            state.put("ptzStop", String.valueOf(c.ptzStop));
            state.put("talking", String.valueOf(c.talking));
            state.put("talkBytes", String.valueOf(c.talkBytes));
            state.put("reboots", String.valueOf(c.reboots));
            for (Map.Entry<Integer, Integer> control : c.controls.entrySet()) {
                state.put("control." + control.getKey(), String.valueOf(control.getValue()));
            }
            StringBuilder names = new StringBuilder();
            for (String[] record : c.records) {
                names.append(names.length() == 0 ? "" : ",").append(record[0]);
            }
            state.put("records", names.toString());
            for (Map.Entry<String, Map<String, String>> command : c.commands.entrySet()) {
                for (Map.Entry<String, String> value : command.getValue().entrySet()) {
                    state.put("cmd." + command.getKey() + "." + value.getKey(), value.getValue());
                }
            }
        }
        return state;
    }

    /** Registers the receiver of every native callback (null to stop them). */
    public static void SetCallback(NativeCallback cb) {
        callback = cb;
    }

    public static void Init() {
    }

    /** Releases the library: every session ends. */
    public static void Free() {
        synchronized (cameras) {
            sessions.clear();
        }
    }

    /** Reports the cameras on the network through onSearchResult. */
    public static int StartSearch() {
        for (String pair : list("vstc2.cameras")) {
            String did = pair.split(":", 2)[0];
            later(cb -> cb.onSearchResult("", "", "", "", did, "", 0));
        }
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
        synchronized (cameras) {
            sessions.put(did, new Session(pwd));
        }
        later(cb -> cb.onMsgNotify(did, 0, STATUS_CONNECTING));
        logIn(did);
        return 0;
    }

    /** The camera checks the session's password: connected, wrong password or, with no camera, connect failed. */
    private static void logIn(String did) {
        later(cb -> {
            int status;
            synchronized (cameras) {
                Session session = sessions.get(did);
                if (session == null) {
                    return;
                }
                Camera camera = camera(did);
                status = camera == null ? STATUS_CONNECT_FAILED
                        : camera.password.equals(session.password) ? STATUS_CONNECTED : STATUS_WRONG_PASSWORD;
                session.connected = status == STATUS_CONNECTED;
                if (!session.connected) {
                    sessions.remove(did);
                }
            }
            cb.onMsgNotify(did, 0, status);
        });
    }

    /** Runs the callback on the library's thread, with the receiver registered then. */
    private static void later(java.util.function.Consumer<NativeCallback> call) {
        worker.execute(() -> {
            NativeCallback cb = callback;
            if (cb != null) {
                call.accept(cb);
            }
        });
    }

    public static int StopPPPP(String did) {
        synchronized (cameras) {
            Session session = sessions.remove(did);
            if (session != null) {
                record(session, null);
            }
        }
        return 0;
    }

    /** The last P2P state of did's session: 2 when on, 0 while it logs in, -1 with no session. */
    public static int GetP2PConnetState(String did) {
        synchronized (cameras) {
            Session session = did == null ? null : sessions.get(did);
            return session == null ? -1 : session.connected ? STATUS_CONNECTED : STATUS_CONNECTING;
        }
    }

    private static int send(String did) {
        return connected(did) != null ? 0 : -1;
    }

    /** Starts the live stream: frames follow while it runs. */
    public static int StartPPPPLivestream(String did, int streamId, int substream) {
        synchronized (cameras) {
            if (connected(did) == null) {
                return -1;
            }
            sessions.get(did).live = true;
            if (frames == null) {
                frames = worker.scheduleAtFixedRate(NativeCaller::sendFrames, 0, 200, TimeUnit.MILLISECONDS);
            }
        }
        return 0;
    }

    private static void sendFrames() {
        List<String> live = new ArrayList<>();
        byte[] yuv = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        java.util.Arrays.fill(yuv, (byte) 0x80);
        synchronized (cameras) {
            for (Map.Entry<String, Session> session : sessions.entrySet()) {
                if (session.getValue().live) {
                    live.add(session.getKey());
                    record(session.getValue(), yuv);
                }
            }
        }
        NativeCallback cb = callback;
        for (String did : live) {
            try {
                if (cb != null) {
                    cb.onVideoData(did, yuv, 0, yuv.length, FRAME_WIDTH, FRAME_HEIGHT, (int) (System.currentTimeMillis() / 1000));
                }
            } catch (RuntimeException e) {
                // A receiver's fault must not end the stream (a periodic task stops at its first exception).
                e.printStackTrace();
            }
        }
    }

    public static int StopPPPPLivestream(String did) {
        synchronized (cameras) {
            Session session = did == null ? null : sessions.get(did);
            if (session != null) {
                session.live = false;
            }
        }
        return 0;
    }

    /** Asks the camera for a group of its parameters; see the class comment for the answers. */
    public static int PPPPGetSystemParams(String did, int paramType) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        later(cb -> {
            synchronized (cameras) {
                switch (paramType) {
                    case 2: {
                        boolean card = !c.records.isEmpty();
                        long used = 0;
                        for (String[] record : c.records) {
                            used += Long.parseLong(record.length > 1 ? record[1] : "0");
                        }
                        int total = card ? 30000 : 0;
                        int free = card ? (int) (total - used / (1024 * 1024)) : 0;
                        cb.onStatusParams(did, "", did, did, "", "", 0, card ? 1 : 0, total, free);
                        cb.onUserParams(did, "", "", "", "", "admin", c.password);
                        cb.onDateTimeParams(did, (int) (System.currentTimeMillis() / 1000),
                                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000, 0, "");
                        cb.onTransferMessage(did, "haveMotor=1;\r\nircut=" + control(c, 14) + ";\r\nflip="
                                + control(c, 5) + ";\r\nsdtotal=" + total + ";\r\nsdfree=" + free
                                + ";\r\nrecord_sd_status=" + (card ? 1 : 0) + ";\r\n", paramType);
                        break;
                    }
                    case 13: {
                        int[] a = c.alarm;
                        cb.onAlarmParams(did, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11], a[12]);
                        break;
                    }
                    case 4:
                        cb.onWifiParams(did, 1, c.ssid, c.channel, 0, c.authtype, 0, 0, 0, "", "", "", "", 0, 0, 0, 0, c.wifiKey);
                        break;
                    case 20:
                        for (int i = 0; i < c.networks.size(); i++) {
                            String[] network = c.networks.get(i);
                            int signal = Integer.parseInt(network.length > 1 ? network[1] : "0");
                            cb.onWifiScanResult(did, network[0], "", 3, signal, signal, 0, 1, i == c.networks.size() - 1 ? 1 : 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        return 0;
    }

    private static int control(Camera c, int param) {
        Integer value = c.controls.get(param);
        return value == null ? 0 : value;
    }

    private static void result(String did, int paramType) {
        later(cb -> cb.onSystemParamsResult(did, paramType, 1));
    }

    /**
     * A CGI command: decoder_control.cgi (PTZ), trans_cmd_string.cgi (command 1 reads a command's
     * values, any other sets them), del_file.cgi, set_formatsd.cgi, restore_factory.cgi; any other
     * is only answered.
     */
    public static int TransferMessage(String did, String cgi, int type) {
        Camera c = connected(did);
        if (c == null || cgi == null) {
            return -1;
        }
        int mark = cgi.indexOf('?');
        String name = mark < 0 ? cgi : cgi.substring(0, mark);
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : (mark < 0 ? "" : cgi.substring(mark + 1)).split("&")) {
            if (!pair.isEmpty()) {
                String[] keyValue = pair.split("=", 2);
                params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        String answer = "result=0;";
        synchronized (cameras) {
            String login = params.get("loginpas");
            if (login != null && !login.equals(c.password)) {
                answer = "result=-1;";
            } else if (name.equals("decoder_control.cgi")) {
                c.ptz = Integer.parseInt(params.get("command"));
            } else if (name.equals("trans_cmd_string.cgi")) {
                Map<String, String> values = c.commands.computeIfAbsent(params.get("cmd"), k -> new LinkedHashMap<>());
                StringBuilder read = new StringBuilder("cmd=" + params.get("cmd") + ";command=" + params.get("command") + ";");
                if ("1".equals(params.get("command"))) {
                    for (Map.Entry<String, String> value : values.entrySet()) {
                        read.append(value.getKey()).append('=').append(value.getValue()).append(';');
                    }
                } else {
                    for (Map.Entry<String, String> value : params.entrySet()) {
                        if (!value.getKey().matches("cmd|command|mark|loginuse|loginpas")) {
                            values.put(value.getKey(), value.getValue());
                        }
                    }
                    read.append(answer);
                }
                answer = read.toString();
            } else if (name.equals("del_file.cgi")) {
                c.records.removeIf(record -> record[0].equals(params.get("name")));
            } else if (name.equals("set_formatsd.cgi")) {
                c.records.clear();
            } else if (name.equals("restore_factory.cgi")) {
                Camera factory = new Camera(did, FACTORY_PASSWORD);
                cameras.put(did, factory);
            }
        }
        String message = answer;
        later(cb -> cb.onTransferMessage(did, message, type));
        return 0;
    }

    /** Restarts the camera: the session reports reconnecting, then logs in again. */
    public static int PPPPRebootDevice(String did) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.reboots++;
            c.talking = false;
            Session session = sessions.get(did);
            session.connected = false;
            session.live = false;
        }
        later(cb -> cb.onMsgNotify(did, 0, STATUS_RECONNECTING));
        logIn(did);
        return 0;
    }

    /** Releasing a direction stops the camera's motor: the stop code is kept. */
    public static int PPPPPTZControl(String did, int command) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.ptzStop = command;
        }
        return 0;
    }

    /** A picture control (5 mirror and flip, 14 night vision, 16 resolution, ...): the camera keeps it. */
    public static int PPPPCameraControl(String did, int param, int value) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.controls.put(param, value);
        }
        return 0;
    }

    /** The alarm: the first 13 values are kept (the fields of onAlarmParams); answered with 6. */
    public static int PPPPAlarmSetting(String did, int... values) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            System.arraycopy(values, 0, c.alarm, 0, Math.min(values.length, c.alarm.length));
        }
        result(did, 6);
        return 0;
    }

    /** The user slots: the admin's (user3 "admin") password is kept; answered with 24615. */
    public static int PPPPUserSetting(String did, String user1, String pwd1, String user2, String pwd2,
                                      String user3, String pwd3) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            if ("admin".equals(user3) && pwd3 != null && !pwd3.isEmpty()) {
                c.password = pwd3;
            }
        }
        result(did, 24615);
        return 0;
    }

    /** Points the device's alarm pushes at the SDK's push server. */
    public static int PPPPSetFactoryParam(String did, String user, String pwd) {
        return send(did);
    }

    /** The camera joins another network: kept and answered with 11. */
    public static int PPPPWifiSetting(String did, int enable, String ssid, int channel, int mode, int authtype,
                                      int encryp, int keyformat, int defkey, String key1, String key2, String key3,
                                      String key4, int key1Bits, int key2Bits, int key3Bits, int key4Bits,
                                      String wpaPsk) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.ssid = ssid == null ? "" : ssid;
            c.channel = channel;
            c.authtype = authtype;
            c.wifiKey = wpaPsk != null && !wpaPsk.isEmpty() ? wpaPsk : key1 == null ? "" : key1;
        }
        result(did, 11);
        return 0;
    }

    public static int PPPPSetWIFI(String did, String ssid, String pwd, String authtype) {
        Camera c = connected(did);
        return c == null ? -1 : PPPPWifiSetting(did, 1, ssid, c.channel, 0, c.authtype, 0, 0, 0, "", "", "", "",
                0, 0, 0, 0, pwd);
    }

    public static int PPPPStartAudio(String did) {
        return send(did);
    }

    public static int PPPPStopAudio(String did) {
        return 0;
    }

    public static int PPPPStartTalk(String did) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.talking = true;
        }
        return 0;
    }

    public static int PPPPStopTalk(String did) {
        Camera c = connected(did);
        if (c != null) {
            synchronized (cameras) {
                c.talking = false;
            }
        }
        return 0;
    }

    /** Talk audio to the camera's speaker: the bytes are counted. */
    public static int PPPPTalkAudioData(String did, byte[] data, int length) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            c.talkBytes += length;
        }
        return 0;
    }

    /** One page of the TF card's recordings, through onRecordFile (bEnd 1 on the page's last). */
    public static int PPPPGetSDCardRecordFileList(String did, int pageIndex, int pageSize) {
        Camera c = connected(did);
        if (c == null || pageSize <= 0) {
            return -1;
        }
        later(cb -> {
            List<String[]> page = new ArrayList<>();
            int count;
            synchronized (cameras) {
                count = c.records.size();
                for (int i = pageIndex * pageSize; i < Math.min(count, (pageIndex + 1) * pageSize); i++) {
                    page.add(c.records.get(i));
                }
            }
            int pages = (count + pageSize - 1) / pageSize;
            for (int i = 0; i < page.size(); i++) {
                String[] record = page.get(i);
                cb.onRecordFile(did, record[0], Integer.parseInt(record.length > 1 ? record[1] : "0"), count, pages,
                        pageIndex, pageSize, i == page.size() - 1 ? 1 : 0);
            }
        });
        return 0;
    }

    public static int StartPlayBack(String did, String fileName, int offset, long size, String cacheDir,
                                    int apiVersion, int hardDecode) {
        Camera c = connected(did);
        if (c == null) {
            return -1;
        }
        synchronized (cameras) {
            return c.records.stream().anyMatch(record -> record[0].equals(fileName)) ? 0 : -1;
        }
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

    /** Local recording of the live stream: start 1 writes the frames sent (raw YUV) to path, 0 ends it. */
    public static int RecordLocal(String did, String path, int start) {
        synchronized (cameras) {
            if (connected(did) == null) {
                return -1;
            }
            Session session = sessions.get(did);
            record(session, null);
            if (start == 1) {
                try {
                    new java.io.File(path).getParentFile().mkdirs();
                    session.recording = new java.io.FileOutputStream(path);
                } catch (java.io.IOException e) {
                    return -1;
                }
            }
        }
        return 0;
    }

    /** Writes a frame to the session's recording, or with no frame ends it. */
    private static void record(Session session, byte[] frame) {
        if (session.recording == null) {
            return;
        }
        try {
            if (frame != null) {
                session.recording.write(frame);
                return;
            }
            session.recording.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        session.recording = null;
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
