package okhttp3.logging

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if the first code points of this buffer contain no control characters other than
 * whitespace, so its content is probably human readable text.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
  try {
    val prefix = Buffer()
    // byteCount is the smaller of size and 64.
    val byteCount = if (this.size < 64) this.size else 64L
    this.copyTo(prefix, 0L, byteCount)
    // At most 16 values are checked.
    for (i in 0 until 16) {
      if (prefix.exhausted()) {
        break
      }
      val codePoint = prefix.readUtf8CodePoint()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (e: EOFException) {
    return false // Truncated UTF-8 sequence.
  }
}
