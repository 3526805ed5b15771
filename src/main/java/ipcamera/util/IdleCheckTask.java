/*
 * Detects idleness for a SocketHeartbeatClient. In mode 0 it compares the owner's lastActiveTime
 * with the current time. Once more than 5000 ms have passed, it queues a mode 1 copy of itself on
 * the owner's readExecutor, so closeSocket runs on that executor.
 */
package ipcamera.util;

/**
 * 空闲检测：超过 5 秒无活动时，在执行器上调用 closeSocket
 */
public final class IdleCheckTask implements Runnable {
    /** 0 = 空闲检测，其他 = 调用 closeSocket */
    public final int mode;
    public final SocketHeartbeatClient owner;

    public IdleCheckTask(SocketHeartbeatClient owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // 闲置超过 5 秒则投递一次 mode 1 到执行器
                if (System.currentTimeMillis() - owner.lastActiveTime > 5L * 1000) {
                    // A new task is created rather than calling closeSocket here, so the close
                    // happens on readExecutor instead of on the caller's thread.
                    owner.readExecutor.execute(new IdleCheckTask(owner, 1));
                }
                return;
            }
            default: {
                owner.closeSocket();
            }
        }
    }
}
