package udp;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.resource.bitmap.b_2;

import java.net.DatagramPacket;
import java.net.InetAddress;

import iot.fragment.ApConfigResultHandler;

/**
 * Sends the AP setup packets to a device's access point ([host]) over a UdpChannel and hands each
 * reply, or null when a packet could not be sent, to the ApConfigResultHandler given with it, on
 * the main thread. The device listens on [port], 0 meaning the devices' usual port.
 */
public final class DataSender {
    public static final String KEY = "DataSender";
    public static final int DEFAULT_PORT = 1330;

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
                ch.socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
            } catch (Exception e) {
                deliver(null);
            }
        }, "DataSender").start();
    }

    /** A reply from the device (called by task.PacketTask). */
    public void onReply(byte[] data) {
        deliver(new b_2(0, this, data));
    }

    private void deliver(b_2 reply) {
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
