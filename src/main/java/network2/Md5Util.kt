package network2

import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex digits, for passwords and the request signature.
 */
object Md5Util {

    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
