package ipcamera.util

import org.json.JSONObject
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * A device as the wake-up server last saw it: its address ([nodeId]) and port ([protocol]).
 * [sendWakeup] asks it, over UDP, to wake a sleeping camera.
 */
class DeviceNode(val nodeId: String, private val callback: NodeCallback?, val protocol: Int) {

    interface NodeCallback {
        fun onWorkerDiscovered(deviceNode: DeviceNode?)
    }

    fun sendWakeup(did: String?) {
        val body = JSONObject().put("event", "wakeup").put("did", did).sign().toString()
            .toByteArray(Charsets.UTF_8).withLengthPrefix()
        sender.execute {
            try {
                DatagramSocket().use {
                    it.send(DatagramPacket(body, body.size, InetAddress.getByName(nodeId), protocol))
                }
                callback?.onWorkerDiscovered(this)
            } catch (e: Exception) {
                Kdebugln("wakeup $did failed: $e")
            }
        }
    }

    companion object {
        private val sender = Executors.newSingleThreadExecutor()
    }
}
