package ipcamera.util

import android.util.Log
import org.json.JSONObject

/** Marks a wake-up report whose device answered offline while it was being woken. */
const val KEY_LOGIN_FAILED_IN_STATAS = "#login_failed"

/** Debug log of the wake-up client. */
fun Kdebugln(message: String) {
    Log.d("WakeupServer", message)
}

/** The frame the wake-up server reads: a 4-byte big-endian length, then the bytes. */
fun ByteArray.withLengthPrefix(): ByteArray {
    val out = ByteArray(4 + size)
    out[0] = (size ushr 24).toByte()
    out[1] = (size ushr 16).toByte()
    out[2] = (size ushr 8).toByte()
    out[3] = size.toByte()
    System.arraycopy(this, 0, out, 4, size)
    return out
}

/**
 * Where a request to the wake-up server would be signed. The server's signature scheme is not
 * known to this app, so requests go out unsigned.
 */
fun JSONObject.sign(): JSONObject = this
