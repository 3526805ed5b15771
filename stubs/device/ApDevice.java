package device;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.CloudServer;

/**
 * Stands in for a Wi-Fi device (a light, a socket, ...) waiting to be set up in AP mode: on its
 * access point it answers the app's setup packets over UDP (NetConfigThreeFragment.sendApConfig,
 * ApConfigResultHandler), then joins the cloud, the stand-in server, online for the user of the
 * token it was given. The app reaches it at {@link #address()} through the system property
 * {@code iot.device.address} (udp.DataSender.DEVICE_ADDRESS_PROPERTY), in place of its access
 * point's x.x.x.1:1330. Its access point is {@link #hotspot()}, which the phone joins to set it up.
 *
 * <p>Each packet is fields of a tag, a length (the value's bytes and a zero), the value and a zero.
 * The app sends A0 the Wi-Fi name, A1 its password and A2 0x02 and the token (16 random characters,
 * the time in seconds, the user id); the device answers B0 and B1 with the name and password it
 * got and B2 with 0x02, its mac address (6 bytes), its main type, type, channels and version. The
 * app confirms with C0 and C1 (name, password), and the device ends with D0.
 */
public class ApDevice implements Closeable {
    private final DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    /** Its port, which stays its address once it is switched off (nothing answers there then). */
    private final int port = socket.getLocalPort();
    private final CloudServer cloud;
    private final String mac;
    private final int type;
    /** What the app told it: the Wi-Fi to join, its password, and the token. */
    public volatile String ssid, password, token;

    /** A device of [type] (e.g. 0x08, a light) with the mac address [mac] (12 hex digits). */
    public ApDevice(CloudServer cloud, String mac, int type) throws SocketException {
        this.cloud = cloud;
        this.mac = mac.toLowerCase();
        this.type = type;
        Thread thread = new Thread(this::serve, "AP device " + mac);
        thread.setDaemon(true);
        thread.start();
    }

    /** Where the app reaches it ("host:port"). */
    public String address() {
        return "127.0.0.1:" + port;
    }

    /**
     * The name of its access point: "ezhome_", its type (two hex digits, which the app reads at
     * characters 7 and 8), "_01_" and the last six hex digits of its mac address.
     */
    public String hotspot() {
        return String.format("ezhome_%02X_01_%s", type, mac.substring(6));
    }

    /** Its mac address as a Wi-Fi access point reports it (aa:bb:cc:dd:ee:ff). */
    public String bssid() {
        return mac.replaceAll("(..)(?!$)", "$1:");
    }

    private void serve() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                Map<Integer, byte[]> fields = fields(Arrays.copyOf(buffer, packet.getLength()));
                byte[] answer;
                if (fields.containsKey(0xA0)) {
                    ssid = new String(fields.get(0xA0), StandardCharsets.UTF_8);
                    password = new String(fields.get(0xA1), StandardCharsets.UTF_8);
                    byte[] a2 = fields.get(0xA2);
                    token = new String(a2, 1, a2.length - 1, StandardCharsets.UTF_8);
                    byte[] about = new byte[11];
                    about[0] = 0x02;
                    for (int i = 0; i < 6; i++) about[1 + i] = (byte) Integer.parseInt(mac.substring(2 * i, 2 * i + 2), 16);
                    about[7] = (byte) type; // its main type: itself
                    about[8] = (byte) type;
                    about[9] = 1; // one channel
                    about[10] = 1; // version
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(field(0xB0, fields.get(0xA0)));
                    out.write(field(0xB1, fields.get(0xA1)));
                    out.write(field(0xB2, about));
                    answer = out.toByteArray();
                } else if (fields.containsKey(0xC0)) {
                    answer = new byte[]{(byte) 0xD0};
                } else {
                    continue;
                }
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                if (answer[0] == (byte) 0xD0) {
                    // Off its access point and on the Wi-Fi given, it reports to the cloud for the
                    // user whose id ends the token (after 16 characters and the 10-digit time).
                    cloud.seed("{\"online\":[{\"macaddress\":\"" + mac + "\",\"userid\":\"" + token.substring(26) + "\"}]}");
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The fields of a packet by tag, each value without its closing zero. */
    private static Map<Integer, byte[]> fields(byte[] data) {
        Map<Integer, byte[]> fields = new HashMap<>();
        for (int i = 0; i + 1 < data.length && data[i] != 0; i += 2 + (data[i + 1] & 0xff)) {
            int length = Math.max(0, Math.min((data[i + 1] & 0xff) - 1, data.length - i - 2));
            fields.put(data[i] & 0xff, Arrays.copyOfRange(data, i + 2, i + 2 + length));
        }
        return fields;
    }

    private static byte[] field(int tag, byte[] value) {
        byte[] field = new byte[value.length + 3];
        field[0] = (byte) tag;
        field[1] = (byte) (value.length + 1);
        System.arraycopy(value, 0, field, 2, value.length);
        return field;
    }

    @Override
    public void close() {
        socket.close();
    }
}
