/*
 * Keeps a TCP connection to host and port for a string callback. connect replaces any current
 * socket, resets the shared FrameBuffer and starts a daemon SocketReadTask on the new connection.
 * A scheduled IdleCheckTask runs every 5 s from construction onward, whether or not a connection
 * exists. lastActiveTime is stamped on each connect and is visible to those tasks through
 * @Volatile.
 */
package ipcamera.util

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class SocketHeartbeatClient(
    val port: Int,
    val host: String,
    val callback: (String) -> Unit
) {
    @JvmField
    val readExecutor = Executors.newSingleThreadExecutor(
        com.meizu.cloud.pushsdk.k.SocketHeartbeatThreadFactory(1)
    )
    val heartbeatExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
        com.meizu.cloud.pushsdk.k.SocketHeartbeatThreadFactory(
            2
        )
    )
    @Volatile
    @JvmField
    var lastActiveTime = System.currentTimeMillis()
    @Volatile
    var socket: Socket? = null
    val receiveBuffer = FrameBuffer()

    /**
     * Starts as soon as the object exists, before any connect, with the first run after 5 s.
     */
    init {
        heartbeatExecutor.scheduleWithFixedDelay(
            IdleCheckTask(this, 0),
            5L,
            5L,
            TimeUnit.SECONDS
        )
    }

    fun connect() {
        lastActiveTime = System.currentTimeMillis()
        try {
            // The previous socket is closed and the buffer cleared before the new attempt.
            closeSocket()
            val connection = Socket()
            // Waits up to 5000 ms. A timeout or refusal lands in the catch and leaves socket null.
            connection.connect(
                InetSocketAddress(host, port),
                5000
            )
            // Assigned only after the connection has succeeded.
            socket = connection
            lastActiveTime = System.currentTimeMillis()
            // Clears partial frame data so bytes left from an earlier connection are not joined to
            // the new stream.
            synchronized(receiveBuffer) {
                receiveBuffer.buffer.reset()
                receiveBuffer.expectedLength = null
            }
            // Reads the connection on a background daemon thread
            val thread = Thread(
                SocketReadTask(this, connection, 0)
            )
            // A daemon thread does not keep the JVM alive on its own.
            thread.isDaemon = true
            thread.start()
        } catch (e: Exception) {
            socket = null
        }
    }

    fun closeSocket() {
        try {
            socket?.close()
        } catch (e: Exception) {
        }
        // Set to null even when close threw.
        socket = null
        synchronized(receiveBuffer) {
            receiveBuffer.buffer.reset()
            receiveBuffer.expectedLength = null
        }
    }
}
