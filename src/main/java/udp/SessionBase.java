/*
 * Base holding a concurrent map and queue; PacketReader reads the queue before dispatching each
 * packet.
 */
package udp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class SessionBase {
    public final ConcurrentHashMap pendingMap = new ConcurrentHashMap<>();
    public final ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue<>();
}
