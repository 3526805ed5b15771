/*
 * Finds cameras on the local network over UDP. search sends requestMagic to every address that
 * getBroadcastAddresses returns, then collects replies for up to three seconds. parseDeviceName
 * turns each reply into a name, and the count of distinct names goes to the callback. The three
 * volatile flags are shared with other threads: search uses searching as its loop condition and
 * clears all three when it ends, so a caller has to set searching to true before calling and can
 * clear it to stop early. hexDump formats bytes as a hex and ASCII table and is not used by the
 * search itself.
 */
package ipcamera.util

import android.os.Handler
import android.os.Looper
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.NetworkInterface
import udp.DataSender

class DeviceDiscovery {
    val mainHandler = Handler(
        Looper.getMainLooper()
    )

    @kotlin.jvm.Volatile
    var searching: Boolean = false

    @kotlin.jvm.Volatile
    var listening: Boolean = false

    /** A search thread is running. */
    @kotlin.jvm.Volatile
    var running: Boolean = false

    /**
     * Looks for cameras on this network (on the caller's thread): the search request is broadcast
     * on every interface (or sent where DataSender.DEVICE_ADDRESS_PROPERTY points) and the replies
     * are read for 3 s, or until [searching] is cleared.
     * [onResult] gets the number of cameras that answered (0 when none did or the search failed).
     */
    fun search(onResult: (Int) -> Unit) {
        // A set, so a camera that answers more than once, or on several interfaces, is counted
        // only once.
        val names = HashSet<String>()
        // listening stays true from here until the finally block, even when the socket cannot be
        // opened.
        listening = true
        try {
            java.net.DatagramSocket().use { socket ->
                socket.broadcast = true
                // Each receive waits at most 500 ms, so the loop rechecks searching and the
                // deadline at least twice a second.
                socket.soTimeout = 500
                for (address in getBroadcastAddresses()) {
                    socket.send(DatagramPacket(requestMagic, requestMagic.size, DataSender.deviceAddress(address.hostAddress, SEARCH_PORT)))
                }
                // One 1024-byte buffer is reused for every reply. Longer datagrams are truncated,
                // and parseDeviceName reads only up to reply.length.
                val buffer = ByteArray(1024)
                val end = System.currentTimeMillis() + 3000
                // Exits at the 3 s deadline or as soon as another thread clears searching. If
                // searching is already false here, no reply is read and the result is 0.
                while (searching && System.currentTimeMillis() < end) {
                    val reply = DatagramPacket(buffer, buffer.size)
                    try {
                        socket.receive(reply)
                    } catch (e: java.net.SocketTimeoutException) {
                        // A quiet half-second is normal; the loop simply goes back to its checks.
                        continue
                    }
                    // A reply that fails parsing is dropped without ending the search.
                    parseDeviceName(reply)?.let { names.add(it) }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a send error, discards the names already found, so the callback
            // sees 0 rather than a partial count.
            names.clear()
        } finally {
            // Cleared on every exit path, including exceptions, so none of the flags stays set
            // after search returns.
            listening = false
            searching = false
            running = false
        }
        // Runs on the caller's thread after the socket has been closed.
        onResult(names.size)
    }

    companion object {
        /** UDP port the cameras answer search requests on. */
        const val SEARCH_PORT = 8600

        /**
         * Payload sent in each search request.
         */
        val requestMagic = byteArrayOf(
            68,
            72,
            1,
            1
        )

        /**
         * Leading bytes that every accepted reply must carry.
         */
        val replyMagic = byteArrayOf(
            68,
            72,
            1,
            8
        )

        /**
         * Marker inside a reply that comes before the device name, and that also ends it.
         */
        val discoveryMagic = byteArrayOf(
            71,
            79,
            72,
            110
        )

        /**
         * Lays out 16 bytes per row: a 4-digit hex offset, the bytes in hex, then their
         * printable-ASCII form with dots for other bytes. A short last row is padded with blanks
         * so the ASCII column lines up. Example: 20 bytes give rows at 0000 and 0010, the second
         * with 4 bytes and 12 blank slots.
         */
        fun hexDump(data: ByteArray): String {
            val result = StringBuilder()
            for (i in 0 until data.size step 16) {
                result.append(String.format("%04X: ", i))
                val hex = StringBuilder()
                val ascii = StringBuilder()
                for (j in 0..15) {
                    val index = i + j
                    if (index < data.size) {
                        val b = data[index].toInt() and 0xFF
                        hex.append(String.format("%02X ", b))
                        ascii.append(
                            if (32 <= b && b < 127) {
                                b.toChar()
                            } else {
                                '.'
                            }
                        )
                    } else {
                        hex.append("   ")
                    }
                }
                result.append(hex).append(" | ").append(ascii).append(" |\n")
            }
            return result.toString()
        }

        /**
         * Returns null for anything that is not a well-formed reply, so the caller just drops it.
         */
        fun parseDeviceName(packet: DatagramPacket): String? {
            val data = packet.data
            val len = packet.length
            if (len < replyMagic.size) {
                return null
            }
            // A reply has to start with replyMagic
            for (i in 0..<replyMagic.size) {
                if (data[i] != replyMagic[i]) {
                    return null
                }
            }
            // The name follows the first discoveryMagic, or starts at offset 92 without one
            var nameStart = -1
            // Only the first occurrence counts, and the scan starts at offset 0, inside the reply
            // header.
            for (i in 0..len - discoveryMagic.size) {
                var match = true
                for (j in discoveryMagic.indices) {
                    if (data[i + j] != discoveryMagic[j]) {
                        match = false
                        break
                    }
                }
                if (match) {
                    nameStart = i
                    break
                }
            }
            if (nameStart >= 0) {
                // Example: a marker found at offset 40 makes the name start at 44.
                nameStart += discoveryMagic.size
            } else {
                nameStart = 92
            }
            // A reply too short to reach the name start, for example 60 bytes with no marker,
            // yields null.
            if (nameStart >= len) {
                return null
            }
            // At most 32 bytes, ending at a zero byte or the next discoveryMagic
            val nameSb = StringBuilder()
            // Example: with nameStart 44 and len 60, bytes 44 to 59 are read, so the name is at
            // most 16 characters.
            for (i in nameStart..<minOf(nameStart + 32, len)) {
                val c = data[i]
                if (c == 0.toByte()) {
                    break
                }
                // The marker check runs only where a whole marker still fits before len.
                if (i + discoveryMagic.size <= len) {
                    var marker = true
                    for (j in discoveryMagic.indices) {
                        if (data[i + j] != discoveryMagic[j]) {
                            marker = false
                            break
                        }
                    }
                    if (marker) {
                        break
                    }
                }
                // A byte above 127 becomes a char outside 33..126, so the check below rejects the
                // whole name.
                nameSb.append(c.toInt().toChar())
            }
            val name = nameSb.toString()
            return if (name.isNotEmpty()) {
                // Only printable ASCII without spaces is accepted
                for (i in name.indices) {
                    val ch = name[i].code
                    if (ch >= 33 && ch <= 126) {
                        continue
                    }
                    // One bad character rejects the name rather than trimming it.
                    return null
                }
                name
            } else {
                null
            }
        }

        fun getBroadcastAddresses(): List<InetAddress> {
            val mutableList = ArrayList<InetAddress>()
            try {
                // getNetworkInterfaces returns null when the host has no interfaces, and the same
                // fallback is then returned at once.
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return try {
                    java.util.Collections.singletonList(
                        InetAddress.getByName("255.255.255.255")
                    )
                } catch (_: Exception) {
                    java.util.Collections.emptyList()
                }
                java.util.Collections.list(interfaces).forEach { it ->
                    if (it.isUp && !it.isLoopback) {
                        for (ia in it.interfaceAddresses) {
                            val bc = ia.broadcast
                            if (bc != null) {
                                mutableList.add(
                                    element = bc
                                )
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
            // Also reached when enumeration threw before adding anything. Addresses added before
            // an exception are kept.
            if (mutableList.isEmpty()) {
                try {
                    return java.util.Collections.singletonList(
                        InetAddress.getByName("255.255.255.255")
                    )
                } catch (_: Exception) {
                    return java.util.Collections.emptyList()
                }
            }
            return mutableList
        }
    }
}
