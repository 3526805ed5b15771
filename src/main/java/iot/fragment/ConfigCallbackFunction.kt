/*
 * Turns an integer kind into a callback. Kinds 1, 3 and 6 test whether a DeviceBean is offline,
 * and kinds 2, 4 and 7 test whether its switch is not on. Every other kind casts the argument to
 * Throwable and returns Unit, logging it unless the kind is 5.
 */
package iot.fragment

import com.socks.library.KLog
import zhy.iot.bean.DeviceBean

class ConfigCallbackFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 8 -> {
                KLog.e("zhyApp", p1 as Throwable)
                Unit
            }

            // true when the device is offline
            1, 3, 6 -> (p1 as DeviceBean).online != "1"

            // true when the switch is not on
            2, 4, 7 -> (p1 as DeviceBean).kgstatus != "01"

            5 -> {
                // The cast still throws ClassCastException for a non-Throwable argument, but
                // nothing is logged.
                p1 as Throwable
                Unit
            }

            else -> {
                KLog.e("zhyApp", p1 as Throwable)
                Unit
            }
        }
    }
}
