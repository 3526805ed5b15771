package relay;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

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
 * commands (taking in a sub-device, scenes, learning) are taken without an answer.</li>
 * <li>{@code update#mac#host#product#order#version}: the device takes the version and reports the
 * update done ({@code "update"}, percent 100).</li>
 * <li>the other kinds (heart, bind, scene, cc, ...) are taken without an answer.</li>
 * </ul>
 * A device keeps one state a way, laid out as the screens read the data of its answers: byte 0
 * 02 (on line), byte 1 the function of the last control, byte 2 the way, byte 3 the switch
 * (kgstatus: 01 on, 02 off; a curtain's 01 open, 02 closed, 03 stopped), then the values of its
 * type (a curtain's position at byte 4, a light's colour at bytes 4 to 6 and brightness at byte 8).
 * A control laid out the same way (02, function, way, values) is written over it; a light takes a
 * single byte as its brightness; a curtain takes F1, F2 and F3 (open, close, stop) and stops where
 * it is sent. A channel setting (20, kind, channel, result) is answered with the result 01 (done).
 * A device starts as the cloud has it on record (the device record of its mac, type and subnum:
 * each way's kgstatus, brightness, colour or position), else with every value 00; one that the
 * cloud has off line (online 0) answers nothing.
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

        StringBuilder way(String way) {
            return ways.computeIfAbsent(way, w -> {
                StringBuilder state = new StringBuilder("0201" + w);
                while (state.length() < STATE_BYTES * 2) state.append("00");
                return state;
            });
        }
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
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("type", parts[0]);
            if (parts[0].equals("login")) {
                boolean user = parts.length > 1 && !parts[1].isEmpty() && !parts[1].equals("null");
                answer.put("result", user);
                if (!user) answer.put("msg", "no user");
            } else if (parts[0].equals("cmd") && parts.length > 2) {
                for (String frame : command(parts[1], parts[2])) {
                    answer.put("type", "protocol");
                    answer.put("mac", parts[1]);
                    answer.put("data", frame);
                    socket.send(gson.toJson(answer));
                }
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
        ProtocolBean sent = SocketManager.parseProtocol(frame);
        if (sent == null) return answers;
        String product = sent.getProduct_type(), order = sent.getOrder_number(), data = sent.getData();
        Device device = device(mac, product, order);
        if (!device.online) return answers;
        switch (sent.getCmd_type()) {
            case "00":
                for (StringBuilder state : device.ways.values()) answers.add(state.toString());
                break;
            case "02":
                answers.add(control(device, product, data).toString());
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

    /** Carries out a control on a device: the state of the way that it changed. */
    private static StringBuilder control(Device device, String product, String data) {
        StringBuilder state;
        if (data.startsWith("02") && data.length() >= 6) {
            state = device.way(data.substring(4, 6));
            state.replace(2, 4, data.substring(2, 4));
            String values = data.substring(6);
            if (state.length() < 6 + values.length()) state.setLength(6 + values.length());
            state.replace(6, 6 + values.length(), values);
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

    /** The device of that mac, type and order number; a new one starts as the cloud has it. */
    private Device device(String mac, String product, String order) {
        return devices.computeIfAbsent(mac + product + order, key -> {
            Device device = new Device();
            for (Map<String, String> record : cloud == null ? new ArrayList<Map<String, String>>() : cloud.records("device")) {
                if (!mac.equalsIgnoreCase(record.get("macaddress")) || !product.equalsIgnoreCase(record.get("type"))
                        || !order.equals(hex(record.get("subnum")))) continue;
                StringBuilder state = device.way(hex(record.getOrDefault("fenlunum", "01")));
                put(state, 3, record.get("kgstatus"));
                if (LIGHTS.contains(product)) put(state, 8, record.get("brightness"));
                if (product.equals("09")) put(state, 4, record.get("color"));
                if (CURTAINS.contains(product)) put(state, 4, record.get("jindu"));
                if ("0".equals(record.get("online"))) device.online = false;
            }
            device.way("01");
            return device;
        });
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
