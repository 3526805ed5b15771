package device;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import server.CloudServer;

/**
 * Stands in for a wired gateway (types 52 and 78) on the phone's network that waits to be added
 * (the app's config type 4, NetConfigThreeFragment.startUdpListener): every half second it tells
 * the app, listening on UDP port 1330 of this machine, its mac address ("mac:" and 12 hex digits,
 * read after the colon), until the app answers it with the user to join
 * ("...UserID:" and the user id); then it joins the cloud, the stand-in server, online for that
 * user. The app answers it at {@link #address()} through the system property
 * {@code iot.device.address} (udp.DataSender.DEVICE_ADDRESS_PROPERTY), in place of the broadcast
 * 255.255.255.255:1330.
 */
public class WiredGateway implements Closeable {
    /** The port that the app listens on for gateways. */
    private static final int APP_PORT = 1330;
    private final DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    /** What the app answered, once it has. */
    public volatile String answer;

    public WiredGateway(CloudServer cloud, String mac) throws SocketException {
        socket.setSoTimeout(500);
        Thread thread = new Thread(() -> {
            byte[] hello = ("mac:" + mac.toLowerCase()).getBytes(StandardCharsets.UTF_8);
            byte[] buffer = new byte[1024];
            while (!socket.isClosed() && answer == null) {
                try {
                    socket.send(new DatagramPacket(hello, hello.length, InetAddress.getLoopbackAddress(), APP_PORT));
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    String text = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                    if (text.contains("UserID:")) {
                        answer = text;
                        cloud.seed("{\"online\":[{\"macaddress\":\"" + mac.toLowerCase() + "\",\"userid\":\""
                                + text.substring(text.indexOf("UserID:") + 7).trim() + "\"}]}");
                    }
                } catch (SocketTimeoutException e) {
                    // not answered yet: tell it again
                } catch (IOException e) {
                    return;
                }
            }
        }, "wired gateway " + mac);
        thread.setDaemon(true);
        thread.start();
    }

    /** Where the app answers it ("host:port"). */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }
}
