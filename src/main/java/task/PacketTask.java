package task;

import packet.Packet;
import udp.DataSender;
import udp.ReaderSession;

/**
 * Hands one received UDP packet (kind 1) to the DataSender that waits on the session's channel.
 */
public final class PacketTask implements Runnable {
    public final int kind;
    public final ReaderSession session;
    public final Packet packet;

    public PacketTask(int kind, ReaderSession session, Packet packet) {
        this.kind = kind;
        this.session = session;
        this.packet = packet;
    }

    @Override
    public final void run() {
        if (kind != 1 || session.closed) {
            return;
        }
        Object sender = session.channel.pendingMap.get(DataSender.KEY);
        if (sender instanceof DataSender) {
            ((DataSender) sender).onReply(packet.data);
        }
    }
}
