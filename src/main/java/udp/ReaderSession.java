/*
 * Ties a UdpChannel to a daemon reader thread and a single-thread executor for packet work; closed
 * is volatile so the reader sees a close made by another thread.
 */
package udp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReaderSession {
    public final UdpChannel channel;
    public volatile boolean closed;
    public PacketReader readerThread;
    public ExecutorService executor;

    public ReaderSession(UdpChannel ch) {
        channel = ch;
        closed = false;
        readerThread = new PacketReader(this, 0);
        readerThread.setName("Packet Reader");
        readerThread.setDaemon(true);
        executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
    }
}
