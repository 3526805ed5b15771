/*
 * Makes daemon threads named listener processor, so tasks running on them do not keep the JVM
 * alive.
 */
package udp;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, "listener processor");
        t.setDaemon(true);
        return t;
    }
}
