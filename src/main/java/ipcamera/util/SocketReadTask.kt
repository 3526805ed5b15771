/*
 * Reads a SocketHeartbeatClient's socket in mode 0 or closes it in any other mode. Mode 0 loops
 * until end of stream or an exception. It stamps owner.lastActiveTime on each non-empty read and
 * passes every frame owner.receiveBuffer yields to owner.callback. It then queues a mode 1 task on
 * owner.readExecutor.
 */
package ipcamera.util

import java.io.BufferedInputStream
import java.net.Socket

class SocketReadTask(val owner: SocketHeartbeatClient, val socket: Socket, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val input = BufferedInputStream(socket.getInputStream())
                    val buffer = ByteArray(4096)
                    while (true) {
                        val bytesRead = input.read(buffer)
                        if (bytesRead < 0) break
                        if (bytesRead > 0) {
                            owner.lastActiveTime = System.currentTimeMillis()
                            var body = owner.receiveBuffer.nextFrame(java.util.Arrays.copyOf(buffer, bytesRead))
                            while (body != null) {
                                owner.callback.invoke(body)
                                // nextFrame is asked again with no new bytes until it returns
                                // null, so one read can deliver several frames.
                                body = owner.receiveBuffer.nextFrame(ByteArray(0))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A read failure ends the loop; the socket is closed below
                }
                owner.readExecutor.execute(SocketReadTask(owner, socket, 1))
            }
            else -> {
                // Closes only if the owner still holds this socket, so a newer socket is left
                // open.
                if (owner.socket == socket) {
                    owner.closeSocket()
                }
            }
        }
    }
}
