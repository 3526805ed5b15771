package androidx.compose.foundation

/**
 * The app's text-building steps that its screens and timers call: parts
 * joined in the order that [join] takes them, a number between a prefix and a suffix ([numberBetween]) or after a
 * prefix ([numberAfter]). A null part is written as "null".
 */
object TextJoiner {
    /** "tag", "\n" and "alert" give "tag\nalert". */
    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?): String = StringBuilder().append(a).append(b).append(c).toString()

    /** 3, "frame " and " sent" give "frame 3 sent". */
    @JvmStatic
    fun numberBetween(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    /** 1500L and "tick " give "tick 1500". */
    @JvmStatic
    fun numberAfter(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()
}
