package ipcamera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native client library of the second camera family (its JNI class MyJniLib): P2P
 * sessions by UID and password, CGI commands whose answers come back through the registered {@link
 * CommandCallback}, live view, snapshot and talk. There is no P2P network here: every UID is a
 * plain camera kept in memory. Its admin password is the factory one ("888888", the app's default)
 * unless the system property {@code camera.v2.passwords} ("UID:password,...") names another. A
 * session opens with any password, but one whose password is not the camera's has every command
 * refused ({@code var result=-1;}) and starts no live view. Each command is answered a moment later
 * from the stand-in's own thread, as over a network, with the camera's {@code var key=value;} lines
 * (command 24583 for a TF-card file list, 0 for the rest): {@code set_alarm.cgi} and {@code
 * set_wifi.cgi} values are kept and reported by {@code get_params.cgi} as {@code alarm_KEY} and
 * {@code wifi_KEY}; {@code camera_control.cgi} values by {@code get_camera_params.cgi} (param 5 as
 * {@code flip}, 14 as {@code ircut}); {@code trans_cmd_string.cgi} values set with a command are
 * reported when that command number is asked for; {@code set_users.cgi} gives the admin user a new
 * password, {@code restore_factory.cgi} forgets all and {@code reboot.cgi} ends the camera's
 * sessions. The TF card is the folder that {@code camera.v2.card} names (none without it): its files
 * are the recordings that {@code get_record_file.cgi} lists and {@code del_file.cgi} and
 * {@code set_formatsd.cgi} delete. The Wi-Fi networks the camera sees are the SSIDs in
 * {@code camera.v2.wifi} (comma separated). {@code livestream.cgi} streams to the registered
 * {@link StreamCallback} (the player's side of a session): streamid 10 the live view, a plain grey
 * picture (JPEG) five times a second, 4 the TF-card recording {@code filename} from {@code offset},
 * its bytes as they are on the card; 16 and 17 end them. Talk is the sound sent with
 * {@link #SendTalkData}. Where {@code iot.device.address} points the app's camera search, the
 * cameras answer it there. The test screen's own live view ({@link #RealPlayx}) gets no frame, so its
 * snapshot is never saved.
 */
public final class MyJniLib {
    /** Receives the answer text of a CGI command sent on a session. */
    public interface CommandCallback {
        void onCommand(long session, int cmd, String text);
    }

    /** Receives what a camera streams on a session: {@code streamId} 10 live pictures, 4 a recording's bytes. */
    public interface StreamCallback {
        void onStream(long session, int streamId, byte[] data);
    }

    private static final String FACTORY_PASSWORD = "888888";
    private static final int RECORD_LIST_CMD = 24583;
    /** Bytes of a recording sent each 200 ms (80 KiB a second). */
    private static final int RECORDING_CHUNK = 16 * 1024;

    /** A camera: its admin password, the values it keeps and the commands it was sent. */
    private static final class Camera {
        String password;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> cameraParams = new LinkedHashMap<>();
        final Map<String, Map<String, String>> transValues = new ConcurrentHashMap<>();
        final List<String> received = Collections.synchronizedList(new ArrayList<>());
        final AtomicLong talkHeard = new AtomicLong();
    }

    private static volatile CommandCallback callback;
    private static volatile StreamCallback streamCallback;
    /** The stream that each session sends now. */
    private static final Map<Long, ScheduledFuture<?>> streams = new ConcurrentHashMap<>();
    private static final Map<String, Camera> cameras = new ConcurrentHashMap<>();
    /** Open sessions (and live views) by handle, each to its camera's UID. */
    private static final Map<Long, String> sessions = new ConcurrentHashMap<>();
    /** The sessions opened with a password that was not the camera's. */
    private static final Set<Long> refused = ConcurrentHashMap.newKeySet();
    private static volatile long lastSession;
    private static long nextHandle = 1;
    private static final ScheduledExecutorService network = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-v2-p2p");
        t.setDaemon(true);
        return t;
    });

    static {
        String address = System.getProperty("iot.device.address");
        if (address != null) {
            Thread lan = new Thread(() -> answerSearches(address), "camera-v2-lan");
            lan.setDaemon(true);
            lan.start();
        }
    }

    private MyJniLib() {
    }

    /**
     * The cameras on this network, at the address that the app's camera search is pointed at
     * ("host:port"): each answers a search request ("DH" 1 1) with its UID ("DH" 1 8, "GOHn", the
     * UID). The cameras here are those that camera.v2.passwords names and those the app opened.
     */
    private static void answerSearches(String address) {
        int colon = address.lastIndexOf(':');
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1))))) {
            byte[] buffer = new byte[64];
            while (true) {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                if (request.getLength() < 4 || buffer[0] != 'D' || buffer[1] != 'H' || buffer[2] != 1 || buffer[3] != 1) continue;
                for (String pair : System.getProperty("camera.v2.passwords", "").split(",")) {
                    if (pair.indexOf(':') > 0) camera(pair.substring(0, pair.indexOf(':')).trim());
                }
                for (String uid : cameras.keySet()) {
                    byte[] reply = ("DH__GOHn" + uid + "_").getBytes(StandardCharsets.US_ASCII);
                    reply[2] = 1;
                    reply[3] = 8;
                    reply[reply.length - 1] = 0;
                    socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                }
            }
        } catch (IOException e) {
            // The address is taken: no cameras answer here.
        }
    }

    public static void SetCommandCallback(CommandCallback cb) {
        callback = cb;
    }

    public static void SetStreamCallback(StreamCallback cb) {
        streamCallback = cb;
    }

    /** Opens a session to uid (0 for no UID), which the camera refuses unless password is its own. */
    public static synchronized long Aitemply2p(String uid, String password) {
        if (uid == null || uid.isEmpty()) return 0L;
        long handle = nextHandle++;
        sessions.put(handle, uid);
        if (!camera(uid).password.equals(password)) refused.add(handle);
        lastSession = handle;
        return handle;
    }

    public static void Finish(long session) {
        sessions.remove(session);
        endStream(session);
        refused.remove(session);
    }

    /** Sends one CGI command on a session; false when the session is not open. */
    public static boolean SendCgi(long session, String cgi) {
        String uid = sessions.get(session);
        if (uid == null || cgi == null) return false;
        Camera camera = camera(uid);
        int cmd = cgi.startsWith("get_record_file.cgi") ? RECORD_LIST_CMD : 0;
        if (!refused.contains(session)) camera.received.add(cgi);
        String answer = refused.contains(session) ? "var result=-1;\r\n" : answer(session, uid, camera, cgi);
        network.schedule(() -> {
            CommandCallback cb = callback;
            if (cb != null) cb.onCommand(session, cmd, answer);
        }, 20, TimeUnit.MILLISECONDS);
        return true;
    }

    /** Starts the live view of the last session opened on surface; 0 when none is open. */
    public static synchronized int RealPlayx(Context context, Surface surface, Object listener) {
        String uid = sessions.get(lastSession);
        if (uid == null || refused.contains(lastSession)) return 0;
        long handle = nextHandle++;
        sessions.put(handle, uid);
        return (int) handle;
    }

    public static void AudioEnd(long handle) {
    }

    public static void VideoEnd(long handle) {
        if (handle != lastSession) sessions.remove(handle);
    }

    /** Saves the current frame as a picture: no frame is ever decoded here, so false. */
    public static boolean J_ImageBuff2File(long handle, int count) {
        return false;
    }

    /** Starts talking to the camera of a live view; false when it is not open. */
    public static boolean PlayTwoWayStart(long handle) {
        return sessions.containsKey(handle);
    }

    public static void PlayTwoWayEnd(long handle) {
    }

    /** Sends the phone's sound to the camera of a session (talk); false when it is not open. */
    public static boolean SendTalkData(long session, byte[] data, int length) {
        String uid = sessions.get(session);
        if (uid == null) return false;
        camera(uid).talkHeard.addAndGet(length);
        return true;
    }

    /** How many bytes of talk the camera uid has heard. */
    public static long talkHeard(String uid) {
        return camera(uid).talkHeard.get();
    }

    /** The CGI commands the camera uid received, oldest first. */
    public static List<String> received(String uid) {
        return new ArrayList<>(camera(uid).received);
    }

    private static Camera camera(String uid) {
        return cameras.computeIfAbsent(uid, id -> {
            Camera camera = new Camera();
            camera.password = configuredPassword(id);
            return camera;
        });
    }

    private static String configuredPassword(String uid) {
        for (String pair : System.getProperty("camera.v2.passwords", "").split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0 && pair.substring(0, colon).trim().equals(uid)) return pair.substring(colon + 1).trim();
        }
        return FACTORY_PASSWORD;
    }

    /** Carries out one command on the camera and gives the text it answers. */
    private static String answer(long session, String uid, Camera camera, String cgi) {
        int question = cgi.indexOf('?');
        String name = question < 0 ? cgi : cgi.substring(0, question);
        Map<String, String> query = query(question < 0 ? "" : cgi.substring(question + 1));
        Map<String, String> out = new LinkedHashMap<>();
        out.put("result", "0");
        synchronized (camera) {
            switch (name) {
                case "get_params.cgi":
                    out.putAll(camera.params);
                    break;
                case "get_camera_params.cgi":
                    out.putAll(camera.cameraParams);
                    break;
                case "get_status.cgi":
                    File card = card();
                    out.put("record_sd_status", card != null ? "1" : "0");
                    if (card != null) {
                        out.put("sdtotal", String.valueOf(card.getTotalSpace() >> 20));
                        out.put("sdfree", String.valueOf(card.getUsableSpace() >> 20));
                    }
                    break;
                case "set_alarm.cgi":
                case "set_wifi.cgi":
                    String prefix = name.substring(4, name.indexOf('.')) + "_";
                    for (Map.Entry<String, String> e : query.entrySet()) camera.params.put(prefix + e.getKey(), e.getValue());
                    break;
                case "camera_control.cgi":
                    String param = query.getOrDefault("param", "");
                    String key = param.equals("5") ? "flip" : param.equals("14") ? "ircut" : "param" + param;
                    camera.cameraParams.put(key, query.getOrDefault("value", ""));
                    break;
                case "trans_cmd_string.cgi":
                    String cmd = query.remove("cmd");
                    String command = query.remove("command");
                    out.put("cmd", cmd);
                    out.put("command", command);
                    Map<String, String> kept = camera.transValues.computeIfAbsent(String.valueOf(cmd), c -> new LinkedHashMap<>());
                    if (query.isEmpty()) out.putAll(kept); else kept.putAll(query);
                    break;
                case "set_users.cgi":
                    for (Map.Entry<String, String> e : query.entrySet()) {
                        if (e.getKey().startsWith("user") && "admin".equals(e.getValue())) {
                            String pwd = query.get("pwd" + e.getKey().substring(4));
                            if (pwd != null) camera.password = pwd;
                        }
                    }
                    break;
                case "restore_factory.cgi":
                    camera.password = FACTORY_PASSWORD;
                    camera.params.clear();
                    camera.cameraParams.clear();
                    camera.transValues.clear();
                    break;
                case "reboot.cgi":
                    for (Map.Entry<Long, String> open : sessions.entrySet()) {
                        if (uid.equals(open.getValue())) Finish(open.getKey());
                    }
                    break;
                case "livestream.cgi":
                    String stream = query.getOrDefault("streamid", "");
                    File recording = card() == null ? null : new File(card(), new File(query.getOrDefault("filename", "")).getName());
                    if (stream.equals("10")) {
                        stream(session, 10, null, 0);
                    } else if (stream.equals("4") && recording != null && recording.isFile()) {
                        stream(session, 4, recording, Long.parseLong(query.getOrDefault("offset", "0")));
                    } else if (stream.equals("16") || stream.equals("17")) {
                        endStream(session);
                    } else {
                        out.put("result", "-1");
                    }
                    break;
                case "get_record_file.cgi":
                    File[] files = card() != null ? card().listFiles(File::isFile) : null;
                    List<File> records = new ArrayList<>();
                    if (files != null) Collections.addAll(records, files);
                    records.sort((a, b) -> a.getName().compareTo(b.getName()));
                    out.put("record_filenum", String.valueOf(records.size()));
                    for (int i = 0; i < records.size(); i++) {
                        out.put("record_name[" + i + "]", records.get(i).getName());
                        out.put("record_size[" + i + "]", String.valueOf(records.get(i).length()));
                    }
                    out.put("current_page", "1");
                    out.put("totol_page", "1");
                    break;
                case "del_file.cgi":
                    File card2 = card();
                    String file = query.get("name");
                    if (card2 == null || file == null || !new File(card2, new File(file).getName()).delete()) out.put("result", "-1");
                    break;
                case "set_formatsd.cgi":
                    File[] all = card() != null ? card().listFiles(File::isFile) : null;
                    if (all != null) for (File f : all) f.delete();
                    break;
                case "wifi_scan.cgi":
                case "get_wifi_scan_result.cgi":
                    List<String> ssids = new ArrayList<>();
                    for (String ssid : System.getProperty("camera.v2.wifi", "").split(",")) {
                        if (!ssid.trim().isEmpty()) ssids.add(ssid.trim());
                    }
                    out.put("ap_number", String.valueOf(ssids.size()));
                    for (int i = 0; i < ssids.size(); i++) out.put("ap_ssid[" + i + "]", ssids.get(i));
                    break;
                default:
                    break;
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : out.entrySet()) {
            String value = e.getValue() == null ? "" : e.getValue();
            boolean number = value.matches("-?\\d+");
            text.append("var ").append(e.getKey()).append('=').append(number ? value : "\"" + value + "\"").append(";\r\n");
        }
        return text.toString();
    }

    /**
     * Streams to the session from the network thread, in place of what it streamed: live pictures
     * (no recording) or the recording's bytes from offset until its end.
     */
    private static void stream(long session, int streamId, File recording, long offset) {
        endStream(session);
        byte[] picture = recording == null ? picture() : null;
        long[] position = {offset};
        List<ScheduledFuture<?>> self = new ArrayList<>();
        Runnable send = () -> {
            byte[] data = picture;
            if (recording != null) {
                try (RandomAccessFile file = new RandomAccessFile(recording, "r")) {
                    data = new byte[(int) Math.max(0, Math.min(RECORDING_CHUNK, file.length() - position[0]))];
                    file.seek(position[0]);
                    file.readFully(data);
                    position[0] += data.length;
                } catch (IOException e) {
                    data = new byte[0];
                }
                if (data.length == 0) {
                    synchronized (streams) {
                        streams.remove(session, self.get(0));
                    }
                    self.get(0).cancel(false);
                    return;
                }
            }
            StreamCallback cb = streamCallback;
            if (cb != null) cb.onStream(session, streamId, data);
        };
        synchronized (streams) {
            self.add(network.scheduleAtFixedRate(send, 0, 200, TimeUnit.MILLISECONDS));
            streams.put(session, self.get(0));
        }
    }

    private static void endStream(long session) {
        ScheduledFuture<?> stream = streams.remove(session);
        if (stream != null) stream.cancel(false);
    }

    /** The camera's picture: plain grey, as a JPEG. */
    private static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static File card() {
        String dir = System.getProperty("camera.v2.card");
        File card = dir == null ? null : new File(dir);
        return card != null && card.isDirectory() ? card : null;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return values;
    }
}
