package okhttp3.logging

import java.io.EOFException

/**
 * Returns true if the first code points of this buffer contain no control characters other than
 * whitespace, so its content is probably human readable text.
 */
internal fun z5.f.isProbablyUtf8(): Boolean {
  try {
    val prefix = z5.f()
    // byteCount is the smaller of this.b and 64.
    val byteCount = if (this.b < 64) this.b else 64L
    this.f(0L, prefix, byteCount)
    // At most 16 values are checked.
    for (i in 0 until 16) {
      if (prefix.j()) {
        break
      }
      val codePoint = prefix.J()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (e: EOFException) {
    return false // Truncated UTF-8 sequence.
  }
}
