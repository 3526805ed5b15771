package v4

/**
 * Reads values out of a camera's CGI answer, a list of assignments such as
 * `var flip=3;\r\nvar sys_ver="48.1.2";`.
 */
object ParamStringParser {
    /**
     * The text after [key] (for example "flip=") up to the next ';' or line end, or "" when the
     * answer has no such assignment. Quotes are kept.
     */
    fun getParam(pbuf: String?, key: String): String {
        if (pbuf == null || key.isEmpty()) return ""
        var from = 0
        while (true) {
            val index = pbuf.indexOf(key, from)
            if (index < 0) return ""
            // "flip=" must not match inside "xflip=".
            if (index > 0 && (pbuf[index - 1].isLetterOrDigit() || pbuf[index - 1] == '_')) {
                from = index + 1
                continue
            }
            val start = index + key.length
            var end = start
            while (end < pbuf.length && pbuf[end] != ';' && pbuf[end] != '\r' && pbuf[end] != '\n') end++
            return pbuf.substring(start, end).trim()
        }
    }
}
