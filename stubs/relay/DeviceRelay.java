package relay;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.CloudServer;
import zhy.iot.SocketManager;
import zhy.iot.bean.ProtocolBean;

/**
 * Stands in for the devices' relay that {@code zhy.iot.SocketManager} talks to over its WebSocket,
 * with plain stand-in devices behind it: a WebSocket server on localhost (OkHttp's MockWebServer
 * does the protocol) that takes the app's text messages and answers in the JSON messages that
 * SocketManager.onMessage reads.
 * <ul>
 * <li>{@code login#user#token}: the user is accepted ({@code "login"}, result true; refused with
 * no user).</li>
 * <li>{@code cmd#mac#frame#id}: the frame goes to the device of that mac, product type and order
 * number (a frame whose check byte is wrong is dropped, as a device drops it), which answers with
 * a {@code "protocol"} message, a frame of its own built by SocketManager's frame rules with the
 * cmd type plus 10: a query (00) with the state of each of its ways; a control (02) changes the
 * state of a way and is answered with it; a setting (03) is kept and answered as kept. The other
 * commands are taken without an answer (see learnPairOrLeave for learning, pairing and leaving), but
 * for scenes: a
 * gateway's local scenes and a sub-device's hardware scenes are kept, read back and run (see
 * {@link #scenes}).</li>
 * <li>{@code scene#user#id}: the cloud scene's actions are carried out: its devices', delays, scenes,
 * automations' switches and local scenes' ({@link #runScene}).</li>
 * <li>{@code update#mac#host#product#order#version}: the device takes the version and reports the
 * update done ({@code "update"}, percent 100).</li>
 * <li>the other kinds (heart, bind, cc, ...) are taken without an answer.</li>
 * </ul>
 * A device keeps one state a way, laid out as its type's screen reads the data of its answers:
 * byte 0 02 (on line), byte 1 the function of the last control, byte 2 the way, byte 3 the switch
 * (kgstatus: 01 on, 02 off; a curtain's 01 open, 02 closed, 03 stopped), then the values of its
 * type: a curtain's position at byte 4; a light's (08) brightness at byte 8; an RGB light's (09)
 * colour at bytes 4 to 6; a CW light's on and off delays at bytes 4 and 5, colour temperature at 7
 * and brightness at 8, and a spotlight's or strip's (2B, 2D) also its colour at 9 to 11 and mode
 * at 12; a lamp's (3C) mode at byte 4, brightness at 5 and side light at 8; an aircon unit's (5A)
 * speed and swing at byte 4, mode at 6 and temperatures in tenths;
 * a thermostat's (46, 66) or floor heating's (2E) mode at byte 4, speed at 6 and the room's and
 * set temperatures at 8 and 9;
 * a kettle's (3E) temperatures, flags and fire power, beside a second frame of its settings.
 * A control laid out the same way (02, function, way, values) is written over it, less its values
 * EE and a switch of 00 (a light's delay or brightness set), which leave the state as it is; a
 * light takes a single byte as its brightness (the 08/09 dim and brighten keys); a lamp's bar
 * (function 03) sets its brightness alone, not the 00s sent around it; a curtain takes
 * F1, F2 and F3 (open, close, stop) and stops where it is sent; a strip, an aircon unit, a thermostat and a
 * kettle carry out their own functions (see their methods), and an aircon unit under a VRV hub
 * (57) answers a control with its result, on which its screen asks for its state; the hub answers
 * its own query with the mask of its units on record (bytes 3 to 10, the lowest bit unit 1). A channel
 * setting (20, kind, channel, result) is answered with the result 01 (done). A frame is read up to
 * its check byte, whatever its length byte says (as the kettle's screen sends them).
 * The relay and the cloud stand for one service: a device's state is the cloud's device record of
 * its mac, type, subnum and way (fenlunum): it starts as the record has it (each way's kgstatus and
 * the fields above; else every value 00) and, at each command, takes what the record has changed
 * to since (a switch that the cloud was told of); after a control it reports its state's fields to
 * that record ({@link CloudServer#deviceReport}), which the screens read when reopened. One that
 * the cloud has off line (online 0) answers nothing.
 *
 * <p>Start: {@code new DeviceRelay(cloud).start()} (a free port) and point the app at {@link #url()}
 * with the system property {@code iot.relay.url} (SocketManager.RELAY_URL_PROPERTY); or
 * {@code java relay.DeviceRelay [port]}, whose devices start as the records of the {@code iot.seed}
 * file have them.
 */
public class DeviceRelay {
    private static final int STATE_BYTES = 20;
    /** Types whose state has the brightness at byte 8 (DeviceStatusObserver, DeviceLightActivity). */
    private static final Set<String> LIGHTS = words("08 09 60 68 6A 6B 6C 6D 6E 6F");
    /** Types whose state has the position at byte 4 (DeviceStatusObserver, DeviceCurtain2Activity). */
    private static final Set<String> CURTAINS = words("04 05 2F 72 7E");
    /** Spotlights and light strips (DeviceSpotLightCwRgbActivity): CW and RGB, with modes. */
    private static final Set<String> STRIPS = words("2B 2D");
    /** IR hubs, which learn keys' codes and send them out. */
    private static final Set<String> IR_HUBS = words("0A 0B 1A 5B");
    /** Thermostats (46, 66: DeviceTemperature2Activity) and floor heating (2E: DeviceTemperature485kailiActivity). */
    private static final Set<String> THERMOSTATS = words("2E 46 66");

    private final Gson gson = new Gson();
    private final MockWebServer web = new MockWebServer();
    private final CloudServer cloud;
    /** mac + product type + order number -> the device. */
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** The app's open connections, ended before the server stops (it waits for their work to end). */
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();

    /** One device behind the relay. */
    private static final class Device {
        /** way -> its state (hex). */
        final Map<String, StringBuilder> ways = new TreeMap<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        boolean online = true;
        String version;
        /** A kettle's second frame, its settings (01 at byte 5): keep-warm time at byte 3, appointment at byte 4, mode at byte 6. */
        final StringBuilder kettle = new StringBuilder("02000100000100");
        /** The record's values last taken or reported, by way and field: a value that the cloud changed since is taken. */
        final Map<String, String> onRecord = new HashMap<>();

        StringBuilder way(String way) {
            return ways.computeIfAbsent(way, w -> {
                StringBuilder state = new StringBuilder("0201" + w);
                while (state.length() < STATE_BYTES * 2) state.append("00");
                return state;
            });
        }

        /** An IR hub's connection that waits for the key that a person points a remote at it with (learning). */
        WebSocket learning;
        /** A gateway's connection that waits for a sub-device to join it (pairing). */
        WebSocket pairing;
    }

    /** A relay whose devices start as the cloud has them on record ({@code cloud} may be null). */
    public DeviceRelay(CloudServer cloud) {
        this.cloud = cloud;
    }

    /** Starts on a free port of this machine. */
    public DeviceRelay start() throws IOException {
        return start(0);
    }

    public DeviceRelay start(int port) throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse.Builder().webSocketUpgrade(new Session()).build();
            }
        });
        web.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    /** The WebSocket address of the running relay. */
    public String url() {
        return "ws://" + web.getHostName() + ":" + web.getPort() + "/app";
    }

    public void stop() {
        for (WebSocket socket : sockets) socket.close(1001, null);
        web.close();
    }

    /** The state that a device keeps now for one of its ways (for tests to see what it was told). */
    public synchronized String state(String mac, String product, String order, String way) {
        return device(mac, product, order).way(way).toString();
    }

    public static void main(String[] args) throws IOException {
        DeviceRelay relay = new DeviceRelay(new CloudServer()).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("device relay stand-in at " + relay.url() + " (run the app with -Diot.relay.url=" + relay.url() + ")");
    }

    /** One connection of the app. */
    private final class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            sockets.add(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            String[] parts = text.split("#", -1);
            // An IR hub takes a DIY remote's bind (bindsub#mac#type#id) as the learning screen's query of it.
            if (parts[0].equals("bindsub") && parts.length > 2 && IR_HUBS.contains(parts[2])) parts = new String[] {"cmd", parts[1], SocketManager.buildFrame("00", parts[2], parts[2], "00", "01", "02")};
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("type", parts[0]);
            if (parts[0].equals("login")) {
                boolean user = parts.length > 1 && !parts[1].isEmpty() && !parts[1].equals("null");
                answer.put("result", user);
                if (!user) answer.put("msg", "no user");
            } else if (parts[0].equals("cmd") && parts.length > 2 && scenes(socket, parts[1], parts[2], parts.length > 3 ? parts[3] : null)) {
                return;
            } else if (parts[0].equals("scene") && parts.length > 2) {
                answer.putAll(runScene(socket, parts[2]));
            } else if (parts[0].equals("cmd") && parts.length > 2) {
                learnPairOrLeave(socket, parts[1], parts[2]);
                answerAll(socket, parts[1], parts[2]);
                return;
            } else if (parts[0].equals("update") && parts.length > 5) {
                synchronized (DeviceRelay.this) {
                    Device device = device(parts[1], hex(parts[3]), hex(parts[4]));
                    if (!device.online) return;
                    device.version = parts[5];
                }
                Map<String, Object> done = new LinkedHashMap<>();
                done.put("result", true);
                done.put("percent", "100");
                done.put("subnum", parts[4]);
                done.put("msg", parts[5]);
                answer.put("mac", parts[1]);
                answer.put("data", done);
            } else {
                return;
            }
            socket.send(gson.toJson(answer));
        }
    }

    /** The frames that a device answers to one sent to it (none for a frame it does not take). */
    private synchronized List<String> command(String mac, String frame) {
        List<String> answers = new ArrayList<>();
        ProtocolBean sent = read(frame);
        if (sent == null) return answers;
        String product = sent.getProduct_type(), order = sent.getOrder_number(), data = sent.getData();
        Device device = device(mac, product, order);
        if (!device.online) return answers;
        switch (sent.getCmd_type()) {
            case "00":
                answers.addAll(query(device, product));
                if (!product.equals("57")) break;
                long units = 0; // a VRV hub answers with its units on record instead, bit n - 1 of bytes 3 to 10 for unit n
                for (Map<String, String> d : cloud == null ? Collections.<Map<String, String>>emptyList() : cloud.records("device")) {
                    if (mac.equalsIgnoreCase(d.get("macaddress")) && product.equalsIgnoreCase(d.get("zj_type")) && !product.equalsIgnoreCase(d.get("type"))) units |= 1L << (Integer.parseInt(hex(d.get("subnum")), 16) - 1);
                }
                answers.set(0, answers.get(0).substring(0, 6) + String.format("%016X", units));
                break;
            case "02":
                answers.addAll(carryOut(device, sent));
                report(mac, product, order, device);
                break;
            case "03":
                if (data.startsWith("20") && data.length() == 8) data = data.substring(0, 6) + "01";
                if (!data.isEmpty()) device.settings.put(data.substring(0, 2), data.substring(2));
                answers.add(data);
                break;
            default:
                return answers;
        }
        String cmd = String.format("%02X", Integer.parseInt(sent.getCmd_type(), 16) + 0x10);
        List<String> frames = new ArrayList<>();
        for (String answer : answers) {
            frames.add(SocketManager.buildFrame(cmd, sent.getHost_type(), product, order, String.format("%02X", answer.length() / 2), answer));
        }
        return frames;
    }

    /** The scenes that gateways (their local scenes) and sub-devices (their hardware scenes, one set for each way) keep: device (and way) -> scene number -> its frames' data as written. */
    private final Map<String, Map<String, List<String>>> kept = new HashMap<>();
    /** A scene being written to a device: its frames so far. */
    private final Map<String, List<String>> writing = new HashMap<>();
    /** The frames of a read that a device has still to send, each after the app's answer to the one before. */
    private final Map<String, List<String>> reading = new HashMap<>();

    /**
     * A cloud scene run ({@code scene#user#id}): the actions of the cloud's record of the scene are
     * carried out in their order. Each device action (run_type 22: code 01 on or open, 02 off or
     * close, F0 the other way, 03 a curtain's stop or a light's brightness, 05 a curtain's position,
     * the value) goes to its device as a control, whose answers reach the app; a delay (21, "mm:ss")
     * holds the actions after it for that long (a timer carries them out, off the app's connection);
     * a scene to run (23, be_sceneid) has that scene's actions in its place (not a scene within
     * itself again); an automation to switch (24, be_sceneid, scene_state "1" on, "0" off) takes
     * that status on the cloud's record, as edit_scene_status sets it ({@link CloudServer#sceneStatus});
     * a local scene (25, be_sceneid: the cloud's local_scene record, of a gateway's mac and scene
     * number) runs on its gateway as the gateway's own run of it does (step 06, {@link #scenes}).
     * The run is answered with its result (false, naming the devices that did not answer, when one
     * is off line; those after a delay go unnamed), as SceneSocketObserver reads it.
     */
    private Map<String, Object> runScene(WebSocket socket, String sceneId) {
        List<String> missed = new ArrayList<>();
        run(socket, actions(sceneId, new HashSet<>()), missed);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", missed.isEmpty());
        answer.put("message", missed.isEmpty() ? "" : String.join(", ", missed) + " did not answer");
        return answer;
    }

    /** The actions of the cloud's record of a scene, a scene to run (23) giving its own in its place (none for a scene that it is within). */
    private List<Map<String, String>> actions(String sceneId, Set<String> within) {
        List<Map<String, String>> actions = new ArrayList<>();
        for (Map<String, String> scene : cloud == null ? Collections.<Map<String, String>>emptyList() : cloud.records("scene")) {
            if (!sceneId.equals(scene.get("id")) && !sceneId.equals(scene.get("sceneid")) || scene.get("run") == null || !within.add(scene.get("id"))) continue;
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(scene.get("run")).getAsJsonArray()) {
                Map<String, String> run = gson.fromJson(e, new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
                if ("23".equals(run.get("run_type")) && run.get("be_sceneid") != null) actions.addAll(actions(run.get("be_sceneid"), within)); else actions.add(run);
            }
            within.remove(scene.get("id"));
        }
        return actions;
    }

    /** Carries out a cloud scene's actions (see {@link #runScene}), naming in missed the devices that did not answer. */
    private void run(WebSocket socket, List<Map<String, String>> actions, List<String> missed) {
        for (int at = 0; at < actions.size(); at++) {
            Map<String, String> run = actions.get(at);
            String type = String.valueOf(run.get("run_type")), id = String.valueOf(run.get("be_sceneid"));
            if (type.equals("21") && String.valueOf(run.get("delay")).matches("\\d+:\\d+")) {
                List<Map<String, String>> rest = actions.subList(at + 1, actions.size());
                String[] delay = run.get("delay").split(":");
                CompletableFuture.delayedExecutor(Integer.parseInt(delay[0]) * 60L + Integer.parseInt(delay[1]), TimeUnit.SECONDS).execute(() -> run(socket, rest, new ArrayList<>()));
                return;
            }
            if (type.equals("24")) cloud.sceneStatus(id, run.get("scene_state"));
            for (Map<String, String> local : type.equals("25") ? cloud.records("local_scene") : Collections.<Map<String, String>>emptyList()) {
                if (!id.equals(local.get("id"))) continue;
                String mac = local.get("macaddress"), host = "00";
                for (Map<String, String> d : cloud.records("device")) if (mac.equalsIgnoreCase(d.get("macaddress"))) host = hex(d.getOrDefault("zj_type", d.get("type")));
                scenes(socket, mac, SocketManager.buildFrame("04", host, "00", "00", "0A", "020600000100" + local.get("scene_num") + "000000"), null);
            }
            if (!type.equals("22")) continue;
            for (Map<String, String> d : cloud.records("device")) {
                if (!d.get("id").equals(run.get("deviceid"))) continue;
                String product = hex(d.get("type")), way = hex(d.getOrDefault("fenlunum", "01")), code = run.getOrDefault("code", "");
                if (!code.matches("0[1235]|F0")) continue;
                String value = run.getOrDefault("value", "EE");
                if (value == null || !value.matches("[0-9A-Fa-f]{2}")) value = "EE";
                String state = hex(d.get("kgstatus")), kg = code.equals("F0") ? (state.equals("01") ? "02" : "01") : code;
                String data = CURTAINS.contains(product) ? (code.equals("05") ? "0201" + way + "03" + value : kg.equals("01") ? "F1" : kg.equals("02") ? "F2" : "F3")
                        : code.equals("03") ? "0201" + way + "01EEEEEEEE" + value : "0201" + way + kg;
                if (!answerAll(socket, d.get("macaddress"), SocketManager.buildFrame("02", hex(d.getOrDefault("zj_type", d.get("type"))),
                        product, hex(d.get("subnum")), String.format("%02X", data.length() / 2), data))) missed.add(d.get("title"));
            }
        }
    }

    /** Sends a frame to a device and its answers to the app ("protocol"); false when it answers none. */
    private boolean answerAll(WebSocket socket, String mac, String frame) {
        List<String> answers = command(mac, frame);
        for (String answer : answers) send(socket, "protocol", mac, answer);
        return !answers.isEmpty();
    }

    /** Sends the app a message of a device: its type, the device's mac and its data. */
    private void send(WebSocket socket, String type, String mac, Object data) {
        socket.send(gson.toJson(message(type, mac, data)));
    }

    /**
     * The scene frames of a gateway and of a sub-device, answered as the app's exchanges read them
     * (data byte 1 the step, byte 6 the scene number, bytes 8 and 9 a frame's number and the count);
     * true when the frame was one of them. Writing (a gateway's local scene: cmd 04 to product 00;
     * a sub-device's hardware scene: cmd 06): each frame is answered (cmd plus 10) with its first
     * eight bytes, its number (01 to the first, the step 01) and 01 (taken), and the last (step 03)
     * keeps the scene. Reading (cmd 04 with the scene number, 00 a gateway's all): the device sends
     * the frames that it keeps one by one (a gateway's with cmd 03, a sub-device's with 06), each
     * after the app's answer (cmd 33, 36), and ends with a last frame (step 03); a sub-device with no
     * such scene answers that it is empty; a gateway's scene read goes on the cloud's record of its
     * number, complete ({@link #localSceneRead}). Deleting (step 05, a gateway's scene, 00 all, or a
     * sub-device's): it keeps it no more, nor does the cloud's record, and answers done (byte 9 01).
     * Running (step 06, a gateway's local scene): it reports the run's start (the frame's answer,
     * step 06), its actions (frames of step 02 whose byte 4 is 03, each ending in a sub-device's
     * subid, five bytes of values, its rate, way and switch) go to the gateway's sub-devices of that
     * subid, then it reports the run's end (step 07). Switching (step 0A, a gateway's local scene,
     * byte 3 01 on or 02 off): the cloud's record of its number takes status 1 or 0, and it is
     * answered as a run is.
     * A sub-device keeps a hardware scene for each of its ways (byte 2 of its frames; a read's, that
     * of the device id sent with it), which, written and read, goes on the cloud's record of its
     * way's scene ({@link CloudServer#subdevScene}); a gateway's local scene kept,
     * on the cloud's record of its number ({@link CloudServer#localScene}).
     */
    private boolean scenes(WebSocket socket, String mac, String frame, String id) {
        ProtocolBean sent = SocketManager.parseProtocol(frame);
        if (sent == null || !sent.getCmd_type().matches("04|06|33|36")) return false;
        String cmd = sent.getCmd_type(), data = sent.getData(), order = sent.getOrder_number();
        // A gateway's own frames go to product 00 (its reads of all scenes, 00, and its reads and deletes of one, to its own type and number 00).
        boolean local = cmd.equals("33") || cmd.equals("04") && (sent.getProduct_type().equals("00") || data.equals("00")
                || order.equals("00") && !records(mac, sent.getProduct_type(), order).isEmpty());
        String way = data.length() >= 6 ? data.substring(4, 6) : "01";
        if (data.length() < 6) for (Map<String, String> record : records(mac, sent.getProduct_type(), order)) if (record.get("id").equals(id)) way = hex(record.getOrDefault("fenlunum", "01"));
        String key = mac.toUpperCase() + (local ? "" : sent.getProduct_type() + order + way), type = local ? "local_scene" : "hardware_scene";
        boolean delete = data.length() >= 20 && data.startsWith("05", 2);
        synchronized (this) {
            if (!local && cmd.equals("04") && data.length() > 2 && !delete) return false;
            Map<String, List<String>> scenes = kept.computeIfAbsent(key, k -> new TreeMap<>());
            if (cmd.equals("33") || cmd.equals("36")) {
                List<String> left = reading.getOrDefault(key, new ArrayList<>());
                if (!left.isEmpty()) sendScene(socket, mac, sent, type + "_check", local ? "03" : "06", left.remove(0));
            } else if (data.length() <= 2) { // a read of a scene (00: all of a gateway's)
                List<String> frames = new ArrayList<>();
                for (Map.Entry<String, List<String>> scene : scenes.entrySet()) {
                    if (data.equals("00") || scene.getKey().equals(data)) frames.addAll(scene.getValue());
                }
                if (frames.isEmpty() && !local) {
                    sendScene(socket, mac, sent, type + "_error", "16", "020400000000" + "00" + "000002");
                    return true;
                }
                if (local) frames.add("0203000000000000" + "0000");
                reading.put(key, frames);
                sendScene(socket, mac, sent, type + "_check", local ? "03" : "06", frames.remove(0));
                if (!local) subdevScene(mac, sent, way, scenes.get(data));
                else for (Map.Entry<String, List<String>> scene : scenes.entrySet()) {
                    if (cloud != null && (data.equals("00") || scene.getKey().equals(data))) localSceneRead(mac, scene.getKey(), scene.getValue());
                }
            } else if (delete) { // a delete of a gateway's scene (00: all) or a sub-device's
                scenes.keySet().removeIf(num -> data.startsWith("00", 12) || data.startsWith(num, 12));
                if (cloud != null && local) cloud.localSceneDeleted(mac, data.substring(12, 14));
                else if (!local) for (Map<String, String> record : records(mac, sent.getProduct_type(), order)) if (way.equals(hex(record.getOrDefault("fenlunum", "01")))) cloud.subdevSceneDeleted(record.get("id"));
                sendScene(socket, mac, sent, type + "_del", "14", data.substring(0, 18) + "01");
            } else if (data.length() >= 20 && data.startsWith("06", 2)) { // a run of a gateway's scene
                sendScene(socket, mac, sent, type, "14", data.substring(0, 18) + "01");
                for (String item : scenes.getOrDefault(data.substring(12, 14), Collections.emptyList())) {
                    if (item.startsWith("02", 2) && item.startsWith("03", 8) && item.length() >= 36) runItem(socket, mac, item.substring(20));
                }
                sendScene(socket, mac, sent, type, "14", "0207" + data.substring(4, 18) + "01");
            } else if (local && data.length() >= 20 && data.startsWith("0A", 2)) { // a gateway's scene switched on (01) or off (02)
                if (cloud != null) cloud.localScene(mac, data.substring(12, 14), Collections.singletonMap("status", data.startsWith("01", 6) ? "1" : "0"));
                sendScene(socket, mac, sent, type, "14", data.substring(0, 18) + "01");
            } else if (data.length() >= 20) { // a frame of a scene written
                String step = data.substring(2, 4);
                if (step.equals("01")) writing.put(key, new ArrayList<>());
                writing.computeIfAbsent(key, k -> new ArrayList<>()).add(data);
                if (step.equals("03")) {
                    scenes.put(data.substring(12, 14), writing.remove(key));
                    if (!local) subdevScene(mac, sent, way, scenes.get(data.substring(12, 14)));
                    else if (cloud != null) cloud.localScene(mac, data.substring(12, 14), Collections.singletonMap("mode", scenes.get(data.substring(12, 14)).get(0).substring(6, 8)));
                }
                String cmdBack = String.format("%02X", Integer.parseInt(cmd, 16) + 0x10);
                sendScene(socket, mac, sent, type, cmdBack, data.substring(0, 16) + (step.equals("01") ? "01" : data.substring(16, 18)) + "01");
            }
        }
        return true;
    }

    /** Sends one scene frame of a device to the app, as a message of that type. */
    private void sendScene(WebSocket socket, String mac, ProtocolBean to, String type, String cmd, String data) {
        send(socket, type, mac, SocketManager.buildFrame(cmd, to.getHost_type(), to.getProduct_type(), to.getOrder_number(), String.format("%02X", data.length() / 2), data));
    }

    /** One action of a gateway's scene (subid, five bytes of values, rate, way, switch): the gateway's sub-device of that subid takes it. */
    private void runItem(WebSocket socket, String mac, String item) {
        if (item.length() < 18 || cloud == null) return;
        String subid = item.substring(0, item.length() - 16), values = item.substring(item.length() - 16, item.length() - 6);
        String way = item.substring(item.length() - 4, item.length() - 2), kg = item.substring(item.length() - 2);
        for (Map<String, String> d : subDevices(mac, subid, way)) {
            String product = hex(d.get("type")), level = values.substring(2, 4);
            String data = CURTAINS.contains(product) ? (kg.equals("01") ? "F1" : kg.equals("02") ? "F2" : "F3")
                    : "0201" + way + kg + (LIGHTS.contains(product) && !level.equals("00") ? "EEEEEEEE" + level : "");
            answerAll(socket, mac, SocketManager.buildFrame("02", hex(d.get("zj_type")), product, hex(d.get("subnum")), String.format("%02X", data.length() / 2), data));
        }
    }

    /** The cloud's records of a gateway's sub-device of this subid and way. */
    private List<Map<String, String>> subDevices(String mac, String subid, String way) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> d : cloud.records("device")) {
            if (mac.equalsIgnoreCase(d.get("macaddress")) && subid.equalsIgnoreCase(d.get("subid")) && way.equals(hex(d.getOrDefault("fenlunum", "01")))) found.add(d);
        }
        return found;
    }

    /**
     * Puts a sub-device's hardware scene as it keeps it on the cloud's record of that scene of its
     * way's device record: its mode (byte 3 of the first frame), its control items (the frames
     * whose byte 4 is 01 or 02) and its actions (03), each named
     * by the device record of the gateway's sub-device of its subid and way.
     */
    private void subdevScene(String mac, ProtocolBean to, String way, List<String> frames) {
        if (cloud == null) return;
        String id = null;
        for (Map<String, String> record : records(mac, to.getProduct_type(), to.getOrder_number())) if (way.equals(hex(record.getOrDefault("fenlunum", "01")))) id = record.get("id");
        if (id == null) return;
        List<Map<String, String>> runs = items(mac, frames, "03");
        Map<String, String> scene = new LinkedHashMap<>();
        scene.put("mode", frames.isEmpty() ? null : frames.get(0).substring(6, 8));
        scene.put("stage", "3");
        cloud.subdevScene(id, gson.toJson(scene), gson.toJson(items(mac, frames, "0[12]")), gson.toJson(runs));
    }

    /**
     * Puts a gateway's local scene as it sends it back on the cloud's record of its number: its
     * mode (byte 3 of the first frame), stage 3 (complete), its conditions (the frames whose byte 4
     * is 02, or 01 a control device's) and actions (03).
     */
    private void localSceneRead(String mac, String num, List<String> frames) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("mode", frames.get(0).substring(6, 8));
        fields.put("stage", "3");
        fields.put("cond", gson.toJson(items(mac, frames, "0[12]")));
        fields.put("run", gson.toJson(items(mac, frames, "03")));
        cloud.localScene(mac, num, fields);
    }

    /** The items of a scene's frames whose byte 4 matches kind, each named by the gateway's sub-device of its subid and way. */
    private List<Map<String, String>> items(String mac, List<String> frames, String kind) {
        List<Map<String, String>> runs = new ArrayList<>();
        for (String frame : frames) {
            if (!frame.substring(8, 10).matches(kind) || frame.length() < 36) continue;
            String item = frame.substring(20), subid = item.substring(0, item.length() - 16);
            Map<String, String> run = new LinkedHashMap<>();
            run.put("run_type", "1");
            run.put("subid", subid);
            for (int at = 0; at < 8; at++) run.put("s" + (13 + at), item.substring(subid.length() + at * 2, subid.length() + at * 2 + 2));
            for (Map<String, String> d : subDevices(mac, subid, run.get("s19"))) {
                run.put("deviceid", d.get("id"));
                run.put("dev_type", d.get("type"));
                run.put("dev_title", d.get("title"));
            }
            runs.add(run);
        }
        return runs;
    }

    /** Carries out a control on a device: the state of the way that it changed. */
    private static StringBuilder control(Device device, String product, String data) {
        StringBuilder state;
        if (data.startsWith("02") && data.length() >= 6) {
            state = device.way(data.substring(4, 6));
            state.replace(2, 4, data.substring(2, 4));
            String values = data.substring(6);
            while (state.length() < 6 + values.length()) state.append("00");
            for (int at = 0; at + 2 <= values.length(); at += 2) {
                String value = values.substring(at, at + 2);
                // EE is the app's "as it is"; so is a switch of 00 (neither on nor off), but for a curtain's stop.
                if (value.equals("EE") || at == 0 && value.equals("00") && !CURTAINS.contains(product)) continue;
                state.replace(6 + at, 8 + at, value);
            }
        } else {
            state = device.way("01");
            if (LIGHTS.contains(product) && data.length() == 2) state.replace(16, 18, data);
        }
        if (CURTAINS.contains(product)) {
            String open = product.equals("2F") ? "64" : "00", closed = product.equals("2F") ? "00" : "64";
            switch (data.length() == 2 ? data : state.substring(6, 8)) {
                case "F1": state.replace(6, 10, "01" + open); break;
                case "F2": state.replace(6, 10, "02" + closed); break;
                case "F3": case "00": state.replace(6, 8, "03"); break;
                default: break;
            }
        }
        return state;
    }

    /** The frames that a device answers to a query: the state of each of its ways, as its type lays it out. */
    private static List<String> query(Device device, String product) {
        List<String> answers = new ArrayList<>();
        if (product.equals("3E")) answers.add(device.kettle.toString()); // its settings, then its state (a screen opened after both gets the last)
        // An aircon unit's state is no control's result (function 00: its screen asks again on a result).
        for (StringBuilder state : device.ways.values()) answers.add(product.equals("5A") ? "0200" + state.substring(4) : state.toString());
        return answers;
    }

    /** Carries out a control as the device's type does: the frames that it answers with. */
    private static List<String> carryOut(Device device, ProtocolBean sent) {
        String product = sent.getProduct_type(), data = sent.getData();
        // An IR hub sends out a learned key's code ("0203", 01, 000000 and its signal) and answers that it sent it (byte 2: 01).
        if (IR_HUBS.contains(product)) return Collections.singletonList("020301000000");
        // A lamp's brightness (function 03) leaves its switch, mode and side light as they are (EE).
        if (product.equals("3C") && data.startsWith("0203") && data.length() >= 12) data = data.substring(0, 6) + "EEEE" + data.substring(10, 12);
        switch (product) {
            case "2B": case "2D": return Collections.singletonList(strip(device, data).toString());
            case "3E": kettle(device, data); return query(device, product);
            case "5A": return Collections.singletonList(aircon(device, sent.getHost_type(), data));
            case "2E": case "46": case "66": return Collections.singletonList(thermostat(device, product, data).toString());
            default: return Collections.singletonList(control(device, product, data).toString());
        }
    }

    /**
     * A spotlight or light strip (2B, 2D) carries out a control by its function (byte 1): 01
     * switches (byte 3: F1 on, F2 off), 04 sets the brightness (byte 8), 05 the colour temperature
     * and brightness (bytes 7, 8; CW mode), 06 the mode (byte 4), 07 the on and off delays (bytes 4,
     * 5), 08 the colour (bytes 9 to 11, and the brightness; RGB mode), 10 and 13 a gradient and a
     * music scene (their modes); EE leaves a value as it is. The mode is kept at byte 12.
     */
    private static StringBuilder strip(Device device, String data) {
        StringBuilder state = device.way("01");
        switch (data.length() >= 4 ? data.substring(2, 4) : "") {
            case "01": if (data.length() >= 8) state.replace(6, 8, data.startsWith("F2", 6) || data.startsWith("02", 6) ? "02" : "01"); break;
            case "04": copy(data, 8, state, 8); break;
            case "05": copy(data, 7, state, 7); copy(data, 8, state, 8); state.replace(24, 26, "01"); break;
            case "06": copy(data, 4, state, 12); break;
            case "07": copy(data, 4, state, 4); copy(data, 5, state, 5); break;
            case "08": for (int at = 8; at <= 11; at++) copy(data, at, state, at); state.replace(24, 26, "02"); break;
            case "10": state.replace(24, 26, "04"); break;
            case "13": state.replace(24, 26, "03"); break;
            default: break;
        }
        return state;
    }

    /**
     * A kettle (3E) carries out "020201", a code, the target temperature, 00 and a value (its screen
     * drops the eighth byte): 42/43 on (at that temperature)/off, 62/63 its water key, 72/73 tea,
     * 8A/8B heating/boiling to keep warm, 84/85 and 86/87 a keep-warm time and an appointment (the
     * value)/none, 78/79 a work mode (the value)/manual, 82/83 a light (the value)/none, 88 a fire
     * power (the value's high digit). Its state: the water's temperature at byte 3, the target at 4,
     * flags at 5 (80 on, 40 appointment, 20 keeping warm, 08 heating, 04 water, 02 tea), fire power
     * and light at 6.
     */
    private static void kettle(Device device, String data) {
        if (data.length() < 14) return;
        StringBuilder state = device.way("01");
        String code = data.substring(6, 8), value = data.substring(12, 14);
        int flags = Integer.parseInt(state.substring(10, 12), 16);
        int flag = code.matches("4[23]") ? 0x80 : code.matches("8[67]") ? 0x40 : code.matches("8[45]") ? 0x20
                : code.matches("8[AB]") ? 0x08 : code.matches("6[23]") ? 0x04 : code.matches("7[23]") ? 0x02 : 0;
        // The first code of each pair sets its flag, the second clears it.
        flags = code.matches("42|62|72|8A|84|86") ? flags | flag : flags & ~flag;
        state.replace(10, 12, String.format("%02X", flags));
        if (code.equals("42")) state.replace(8, 10, data.substring(8, 10));
        if (code.matches("8[2-3]")) state.replace(13, 14, code.equals("82") ? value.substring(1) : "0");
        if (code.equals("88")) state.replace(12, 13, value.substring(0, 1));
        if (code.matches("8[4-7]|7[89]")) {
            int at = code.startsWith("7") ? 12 : code.compareTo("86") < 0 ? 6 : 8;
            device.kettle.replace(at, at + 2, code.matches("84|86|78") ? value : "00");
        }
    }

    /**
     * An aircon unit (5A) carries out "020101", its fan speed and swing (a digit each), 60 off or
     * 61 on, 00, its mode and its temperature in tenths (two bytes). Its state: on/off at byte 3,
     * speed and swing at 4, the mode at 6, the temperature at 7 and 8, the room's at 11 and 12 (in
     * tenths). Under a VRV hub (57) it answers with its result (byte 3, 01 done), else with its state.
     */
    private static String aircon(Device device, String host, String data) {
        StringBuilder state = device.way("01");
        if (data.length() >= 18) {
            state.replace(6, 8, data.startsWith("60", 8) ? "02" : "01");
            state.replace(8, 10, data.substring(6, 8));
            state.replace(12, 18, data.substring(12, 18));
        }
        return host.equals("57") ? "02010101" + state.substring(8) : "020101" + state.substring(6);
    }

    /**
     * A thermostat (46, 66) or floor heating (2E) carries out its switch as other devices do, and
     * "02020100", a function and its values: 01 a mode, 03 a speed, 05 a mode and the set temperature
     * (a 2E's 05 sends mode 00, which it has not, and keeps its own). Its state: the switch at byte 3,
     * the mode at 4, the speed at 6, the room's temperature at 8 and the set one at 9 (hex degrees).
     */
    private static StringBuilder thermostat(Device device, String product, String data) {
        if (!data.startsWith("0202") || data.length() < 14) return control(device, product, data);
        StringBuilder state = device.way(data.substring(4, 6));
        String function = data.substring(8, 10), value = data.substring(10, 12);
        if (function.equals("03")) state.replace(12, 14, value);
        if (function.matches("0[15]") && !(product.equals("2E") && value.equals("00"))) state.replace(8, 10, value);
        if (function.equals("05")) copy(data, 6, state, 9);
        return state;
    }

    /**
     * What a device does beside its answer where a person acts at it or it leaves: an IR hub asked
     * for its state by a screen that learns a key waits for one ({@link #irKey}), telling so a moment
     * later (12, 020102000000), and ends once the app has taken the code (30) (20, 020102000000); a gateway told
     * to take in a sub-device (01, F1) answers that it waits ({@code pre_add_sub}) until one joins
     * ({@link #pair}) or it is told to stop (F5); a sub-device told to leave its gateway (03, 01, to
     * its number under its gateway's type) is gone, from the cloud too.
     */
    private synchronized void learnPairOrLeave(WebSocket socket, String mac, String frame) {
        ProtocolBean sent = read(frame);
        if (sent == null) return;
        String cmd = sent.getCmd_type(), host = sent.getHost_type(), product = sent.getProduct_type(), order = sent.getOrder_number();
        if (cmd.equals("01") && sent.getData().matches("F1|F5")) {
            Device gateway = device(mac, host, "00");
            gateway.pairing = gateway.online && sent.getData().equals("F1") ? socket : null;
            if (gateway.pairing != null) send(socket, "pre_add_sub", mac, null);
        } else if (cmd.equals("03") && sent.getData().equals("01") && host.equals(product) && !order.equals("00")) {
            for (Map<String, String> record : cloud == null ? Collections.<Map<String, String>>emptyList() : cloud.records("device")) {
                if (mac.equalsIgnoreCase(record.get("macaddress")) && order.equals(hex(record.get("subnum")))) cloud.deviceLeft(record.get("id"));
            }
            devices.keySet().removeIf(key -> key.length() == mac.length() + 4 && key.startsWith(mac) && key.endsWith(order));
        } else if (IR_HUBS.contains(product) && host.equals(product) && order.equals("00") && cmd.matches("00|30")) {
            Device hub = device(mac, product, order);
            if (!hub.online || cmd.equals("30") && hub.learning != socket) return;
            hub.learning = cmd.equals("00") ? socket : null;
            String told = SocketManager.buildFrame(cmd.equals("00") ? "12" : "20", host, product, order, "06", "020102000000");
            // It tells that it waits once it has turned to learning, a moment after it was asked (the screen waits by then).
            if (cmd.equals("00")) CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> send(socket, "protocol", mac, told)); else send(socket, "protocol", mac, told);
        }
    }

    /**
     * A person points a remote at the IR hubs that learn and presses a key whose signal is
     * {@code signal} (hex: pulse and gap lengths, two bytes each): each reports the code it learned
     * (20: 020101000000 and the signal), which the app takes (30).
     */
    public synchronized void irKey(String signal) {
        for (Map.Entry<String, Device> hub : devices.entrySet()) {
            if (hub.getValue().learning == null) continue;
            String mac = hub.getKey().substring(0, hub.getKey().length() - 4), product = hub.getKey().substring(mac.length(), mac.length() + 2);
            String code = "020101000000" + signal.toUpperCase();
            send(hub.getValue().learning, "protocol", mac, SocketManager.buildFrame("20", product, product, "00", String.format("%02X", code.length() / 2), code));
        }
    }

    /**
     * A person presses the pairing button of a sub-device (its own address {@code subMac}, its
     * type and count of ways): the gateway that waits for one takes it in under its next free
     * number, the cloud records its ways (in the gateway's family and room; the app names them),
     * and the gateway reports it ({@code sub_add}: the gateway's mac, the ids of the records, type,
     * number and ways).
     */
    public synchronized void pair(String subMac, String type, int ways) {
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            if (entry.getValue().pairing == null || cloud == null) continue;
            String mac = entry.getKey().substring(0, entry.getKey().length() - 4), host = entry.getKey().substring(mac.length(), mac.length() + 2);
            List<Map<String, String>> gateway = records(mac, host, "00");
            int last = 0;
            for (Map<String, String> record : cloud.records("device")) {
                if (mac.equalsIgnoreCase(record.get("macaddress"))) last = Math.max(last, Integer.parseInt(hex(record.get("subnum")), 16));
            }
            String subnum = String.format("%02X", last + 1);
            List<String> ids = new ArrayList<>();
            for (int way = 1; way <= ways; way++) {
                Map<String, String> record = new LinkedHashMap<>();
                for (String field : new String[]{"userid", "family_id", "room_id", "groupid"}) {
                    if (!gateway.isEmpty() && gateway.get(0).get(field) != null) record.put(field, gateway.get(0).get(field));
                }
                record.put("macaddress", mac);
                record.put("type", type.toUpperCase());
                record.put("zj_type", host);
                record.put("subnum", subnum);
                record.put("fenlunum", String.format("%02X", way));
                record.put("subid", subMac.toUpperCase());
                record.put("online", "1");
                ids.add(cloud.deviceJoined(record));
            }
            Map<String, Object> added = new LinkedHashMap<>();
            added.put("mac", mac);
            added.put("deviceid", String.join(",", ids));
            added.put("type", type.toUpperCase());
            added.put("result", true);
            added.put("subnum", subnum);
            added.put("fenlu_sum", String.format("%02X", ways));
            added.put("zj_type", host);
            added.put("subid", subMac.toUpperCase());
            send(entry.getValue().pairing, "sub_add", mac, added);
            entry.getValue().pairing = null;
            return;
        }
    }

    /** A message of the relay: its type, the device's mac and its data. */
    private static Map<String, Object> message(String type, String mac, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("mac", mac);
        if (data != null) message.put("data", data);
        return message;
    }

    /** Writes a byte of the data sent over a byte of the state, unless it is EE (as it is) or missing. */
    private static void copy(String data, int from, StringBuilder state, int to) {
        if (data.length() >= from * 2 + 2 && !data.startsWith("EE", from * 2)) state.replace(to * 2, to * 2 + 2, data.substring(from * 2, from * 2 + 2));
    }

    /**
     * A frame as a device reads it: SocketManager's fields, with the data running up to the check
     * byte whatever the length byte says (the kettle's screen names 8 bytes and sends 7); null for
     * a frame whose check byte is wrong.
     */
    private static ProtocolBean read(String frame) {
        ProtocolBean bean = SocketManager.parseProtocol(frame);
        if (bean != null || frame == null || !frame.toUpperCase().matches("AA([0-9A-F]{2}){7,}55")) return bean;
        String body = frame.toUpperCase().substring(2, frame.length() - 4);
        int sum = 0;
        for (int at = 0; at < body.length(); at += 2) sum += Integer.parseInt(body.substring(at, at + 2), 16);
        if (!String.format("%02X", sum & 0xFF).equalsIgnoreCase(frame.substring(frame.length() - 4, frame.length() - 2))) return null;
        return SocketManager.parseProtocol(SocketManager.buildFrame(body.substring(0, 2), body.substring(6, 8), body.substring(8, 10),
                body.substring(10, 12), String.format("%02X", body.length() / 2 - 6), body.substring(12)));
    }

    /**
     * The device of that mac, type and order number, as the cloud has it on record now: each way
     * takes the fields of its record that are new or changed (a switch the cloud was told of).
     */
    private Device device(String mac, String product, String order) {
        Device device = devices.computeIfAbsent(mac + product + order, key -> new Device());
        for (Map<String, String> record : records(mac, product, order)) {
            String way = hex(record.getOrDefault("fenlunum", "01"));
            Map<String, String> changed = new LinkedHashMap<>(record);
            changed.entrySet().removeIf(f -> f.getValue() == null || f.getValue().equals(device.onRecord.put(way + f.getKey(), f.getValue())));
            load(product, changed, device.way(way));
            device.online = !"0".equals(record.get("online"));
        }
        device.way("01");
        return device;
    }

    /** Tells the cloud what a device now does: the record of each of its ways gets that way's fields. */
    private void report(String mac, String product, String order, Device device) {
        for (Map<String, String> record : records(mac, product, order)) {
            String way = hex(record.getOrDefault("fenlunum", "01"));
            Map<String, String> fields = fields(product, device.way(way));
            fields.forEach((field, value) -> device.onRecord.put(way + field, value));
            cloud.deviceReport(record.get("id"), fields);
        }
    }

    /** The cloud's device records of a mac, type and sub number (none without a cloud). */
    private List<Map<String, String>> records(String mac, String product, String order) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : cloud == null ? Collections.<Map<String, String>>emptyList() : cloud.records("device")) {
            if (mac.equalsIgnoreCase(record.get("macaddress")) && product.equalsIgnoreCase(record.get("type"))
                    && order.equals(hex(record.get("subnum")))) found.add(record);
        }
        return found;
    }

    /**
     * Where a type keeps the fields of its record in its state ("field byte bytes"), as its screen
     * reads its answers; a kettle's, an aircon unit's and a thermostat's are their own (see {@link #load}).
     */
    private static String[] layout(String product) {
        String cw = "kgstatus 3 1,turnon_time 4 1,turnoff_time 5 1,color_temp 7 1,brightness 8 1";
        String layout = product.equals("08") ? "kgstatus 3 1,brightness 8 1" : product.equals("09") ? "kgstatus 3 1,color 4 3,brightness 8 1"
                : product.equals("3C") ? "kgstatus 3 1,model 4 1,brightness 5 1,auxiliary_light 8 1"
                : LIGHTS.contains(product) ? cw : STRIPS.contains(product) ? cw + ",color 9 3,model 12 1"
                : CURTAINS.contains(product) ? "kgstatus 3 1,jindu 4 1" : "kgstatus 3 1";
        return layout.split(",");
    }

    /**
     * Puts a record's fields in the state of its way. A kettle's kgstatus is its on flag, its
     * temperature and the water's (hex) bytes 4 and 3; an aircon unit's speed is the digit at byte
     * 4 and its temperatures are whole degrees; a thermostat's temperatures are whole degrees too.
     */
    private static void load(String product, Map<String, String> record, StringBuilder state) {
        if (product.equals("3E")) {
            int flags = Integer.parseInt(state.substring(10, 12), 16);
            if (record.get("kgstatus") != null) state.replace(10, 12, String.format("%02X", "01".equals(record.get("kgstatus")) ? flags | 0x80 : flags & ~0x80));
            put(state, 4, record.get("temperature"));
            put(state, 3, record.get("ambient_temperature"));
        } else if (product.equals("5A")) {
            put(state, 3, record.get("kgstatus"));
            if (record.getOrDefault("speed", "").matches("[1-5]0")) state.replace(8, 9, record.get("speed").substring(0, 1));
            put(state, 6, record.get("model"));
            tenths(state, 7, record.get("temperature"));
            tenths(state, 11, record.get("ambient_temperature"));
        } else if (THERMOSTATS.contains(product)) {
            put(state, 3, record.get("kgstatus"));
            put(state, 4, record.get("model"));
            put(state, 6, record.get("speed"));
            degrees(state, 8, record.get("ambient_temperature"));
            degrees(state, 9, record.get("temperature"));
        } else {
            for (String field : layout(product)) {
                String[] f = field.split(" ");
                String value = record.get(f[0]);
                if (value != null && value.length() == 2 * Integer.parseInt(f[2])) put(state, Integer.parseInt(f[1]), value);
            }
        }
    }

    /** The record fields of a way's state (those that {@link #load} reads). */
    private static Map<String, String> fields(String product, StringBuilder state) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (product.equals("3E")) {
            fields.put("kgstatus", (Integer.parseInt(state.substring(10, 12), 16) & 0x80) != 0 ? "01" : "02");
            fields.put("temperature", state.substring(8, 10));
        } else if (product.equals("5A")) {
            fields.put("kgstatus", state.substring(6, 8));
            fields.put("speed", state.charAt(8) + "0");
            fields.put("model", state.substring(12, 14));
            fields.put("temperature", String.valueOf(Integer.parseInt(state.substring(14, 18), 16) / 10));
        } else if (THERMOSTATS.contains(product)) {
            fields.put("kgstatus", state.substring(6, 8));
            fields.put("model", state.substring(8, 10));
            fields.put("speed", state.substring(12, 14));
            fields.put("temperature", String.valueOf(Integer.parseInt(state.substring(18, 20), 16)));
        } else {
            for (String field : layout(product)) {
                String[] f = field.split(" ");
                int at = Integer.parseInt(f[1]) * 2;
                fields.put(f[0], state.substring(at, at + 2 * Integer.parseInt(f[2])));
            }
        }
        return fields;
    }

    /** Writes whole degrees (a record's decimal) as tenths in two bytes of a state (nothing for none). */
    private static void tenths(StringBuilder state, int at, String degrees) {
        if (degrees != null && degrees.matches("\\d{1,3}")) state.replace(at * 2, at * 2 + 4, String.format("%04X", Integer.parseInt(degrees) * 10));
    }

    /** Writes whole degrees (a record's decimal) as one byte of a state (nothing for none). */
    private static void degrees(StringBuilder state, int at, String degrees) {
        if (degrees != null && degrees.matches("\\d{1,2}")) state.replace(at * 2, at * 2 + 2, String.format("%02X", Integer.parseInt(degrees)));
    }

    /** Writes a record's hex value at a byte of a state (nothing for none). */
    private static void put(StringBuilder state, int at, String value) {
        if (value != null && value.matches("([0-9A-Fa-f]{2})+")) state.replace(at * 2, at * 2 + value.length(), value.toUpperCase());
    }

    /** A number given in hex as one byte ("1" gives "01", none "00"), as the app's frames carry it. */
    private static String hex(String value) {
        return value == null || !value.matches("[0-9A-Fa-f]{1,2}") ? "00" : String.format("%02X", Integer.parseInt(value, 16));
    }

    private static Set<String> words(String s) {
        return new HashSet<>(Arrays.asList(s.split(" ")));
    }
}
