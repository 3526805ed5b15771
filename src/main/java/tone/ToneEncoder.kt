package tone

import app.audio.BitCodec
import audio.VoiceSender

/**
 * The tone code of the newer voice Wi-Fi setup: [header] (hex, the BSSID without colons and its
 * flags) and [password] in the text code of the classic setup (app.audio.BitCodec), as tone
 * indexes for app.audio.Playback.
 */
object ToneEncoder {
    fun encodeTones(header: String, password: String): ArrayList<Int> {
        val bytes = ByteArray(header.length / 2) { header.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        return VoiceSender.toItems(BitCodec.encodeText(password, bytes))
    }
}
