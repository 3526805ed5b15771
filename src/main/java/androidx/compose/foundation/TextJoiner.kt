package androidx.compose.foundation

/**
 * The app's text-building steps under the short names that its screens and timers call: parts
 * joined in the order that [s] takes them, a number between a prefix and a suffix ([n]) or after a
 * prefix ([o]). A null part is written as "null".
 */
object TextJoiner {
    /** "tag", "\n" and "alert" give "tag\nalert". */
    @JvmStatic
    fun s(a: Any?, b: Any?, c: Any?): String = StringBuilder().append(a).append(b).append(c).toString()

    /** 3, "frame " and " sent" give "frame 3 sent". */
    @JvmStatic
    fun n(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    /** 1500L and "tick " give "tick 1500". */
    @JvmStatic
    fun o(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()
}
