/*
 * Sends a message to the Android log call for its level; ERROR, WARN, INFO and DEBUG are printed
 * and any other level is dropped.
 */
package app.logging

import android.util.Log
import com.safframework.log.LogLevel

class LogcatPrinter(
    val formatter: i3.b_2 = i3.a_2.a
) {

    fun print(logLevel: LogLevel, tag: String, msg: String?) {
        when (logLevel) {
            LogLevel.ERROR -> Log.e(tag, msg)
            LogLevel.WARN -> Log.w(tag, msg)
            LogLevel.INFO -> Log.i(tag, msg)
            LogLevel.DEBUG -> Log.d(tag, msg)
            else -> {}
        }
    }

    /**
     * Equality and hashCode rest only on formatter, which print never reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogcatPrinter

        if (formatter != other.formatter) return false

        return true
    }

    override fun hashCode(): Int {
        return formatter.hashCode()
    }
}
