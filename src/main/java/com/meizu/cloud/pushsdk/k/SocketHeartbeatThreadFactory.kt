package com.meizu.cloud.pushsdk.k

import java.util.concurrent.ThreadFactory

/**
 * Names the threads of the camera wake-up socket client (ipcamera.util.SocketHeartbeatClient),
 * chosen by [kind]: 1 its reader, 2 its heartbeat. They are daemons, so an open socket never
 * keeps the process alive.
 */
class SocketHeartbeatThreadFactory(@JvmField val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val name = when (kind) {
            1 -> "SocketHeartbeat-read"
            2 -> "SocketHeartbeat-heartbeat"
            else -> throw IllegalArgumentException("SocketHeartbeatThreadFactory kind $kind")
        }
        return Thread(r, name).apply { isDaemon = true }
    }
}
