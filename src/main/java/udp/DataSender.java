package udp;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.resource.bitmap.ReplyCallback;

import java.net.DatagramPacket;
import java.net.InetSocketAddress;

import iot.fragment.ApConfigResultHandler;

/**
 * Sends the AP setup packets to a device's access point ([host]) over a UdpChannel and hands each
 * reply, or null when a packet could not be sent, to the ApConfigResultHandler given with it, on
 * the main thread. The device listens on [port], 0 meaning the devices' usual port.
 */
public final class DataSender {
    public static final String KEY = "DataSender";
    public static final int DEFAULT_PORT = 1330;
    /**
     * The system property that, when set ("host:port"), points the app at the device being set up
     * in place of the address that the code names (its access point's, or the broadcast that
     * answers a gateway): for runs and tests on this machine.
     */
    public static final String DEVICE_ADDRESS_PROPERTY = "iot.device.address";

    public String host;
    public final int port;
    private UdpChannel channel;
    private ApConfigResultHandler callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DataSender(int port) {
        this.port = port == 0 ? DEFAULT_PORT : port;
    }

    public void send(ApConfigResultHandler callback, byte[] data) {
        this.callback = callback;
        new Thread(() -> {
            try {
                UdpChannel ch;
                synchronized (this) {
                    if (channel == null) {
                        channel = new UdpChannel();
                        channel.pendingMap.put(KEY, this);
                    }
                    ch = channel;
                }
                ch.socket.send(new DatagramPacket(data, data.length, deviceAddress(host, port)));
            } catch (Exception e) {
                deliver(null);
            }
        }, "DataSender").start();
    }

    /** The device's address: host and port, or the one that DEVICE_ADDRESS_PROPERTY names. */
    public static InetSocketAddress deviceAddress(String host, int port) {
        String address = System.getProperty(DEVICE_ADDRESS_PROPERTY);
        if (address == null) return new InetSocketAddress(host, port);
        int colon = address.lastIndexOf(':');
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    /** A reply from the device (called by task.PacketTask). */
    public void onReply(byte[] data) {
        deliver(new ReplyCallback(0, this, data));
    }

    private void deliver(ReplyCallback reply) {
        handler.post(() -> {
            ApConfigResultHandler cb = callback;
            if (cb != null) {
                cb.handle(reply);
            }
        });
    }

    /** Stops listening: no more replies are handed on. */
    public synchronized void close() {
        callback = null;
        if (channel != null) {
            channel.session.closed = true;
            channel.socket.close();
            channel = null;
        }
    }
}
