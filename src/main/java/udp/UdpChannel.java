/*
 * Opens a datagram socket and starts the reader session that receives from it, both in the
 * constructor.
 */
package udp;

import android.os.StrictMode;

import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class UdpChannel extends SessionBase {
    public static final StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    public DatagramSocket socket;
    public ReaderSession session;

    public UdpChannel() throws SocketException {
        StrictMode.setThreadPolicy(threadPolicy);
        if (this.socket == null) {
            // A null address makes the socket unbound, so reuse-address and buffer options are set
            // before bind; bind(null) then picks a free port on the wildcard address.
            this.socket = new DatagramSocket((SocketAddress) null);
            this.socket.setSoTimeout(200);
            this.socket.setReuseAddress(true);
            this.socket.setReceiveBufferSize(2048);
            this.socket.setSendBufferSize(2048);
            this.socket.bind(null);
        }
        if (this.session == null) {
            this.session = new ReaderSession(this);
            this.session.readerThread.start();
        }
    }
}
