package androidx.compose.ui.graphics.vector

/**
 * The app's text-building steps that its screens call: device commands and
 * event keys joined from their parts, in the order given (a null part is written as "null"), and
 * the last elements of a list.
 */
object CommandJoiner {
    /** "SubDevState", "a1b2", "12", "01" and "00" give "SubDevStatea1b2120100". */
    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = StringBuilder().append(a).append(b).append(c).append(d).append(e).toString()

    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?, d: Any?): String = StringBuilder().append(a).append(b).append(c).append(d).toString()

    @JvmStatic
    fun join(a: Any?, b: Any?): String = StringBuilder().append(a).append(b).toString()

    /** "total time ", 12L and "s" give "total time 12s". */
    @JvmStatic
    fun join(prefix: Any?, value: Long, suffix: Any?): String = StringBuilder().append(prefix).append(value).append(suffix).toString()

    /** The first five parts of a command, to be continued with [continueJoin] and ended with [endJoin]. */
    @JvmStatic
    fun beginJoin(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun continueJoin(builder: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?) {
        builder.append(a).append(b).append(c).append(d)
    }

    @JvmStatic
    fun endJoin(builder: StringBuilder, a: Any?, b: Any?, c: Any?): String = builder.append(a).append(b).append(c).toString()

    /** The element [offset] places from the end: offset 1 is the last one. */
    @JvmStatic
    fun fromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]
}
