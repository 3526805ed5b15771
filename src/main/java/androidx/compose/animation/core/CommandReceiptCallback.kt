package androidx.compose.animation.core

import android.app.Activity

/**
 * The receipt callback of a camera command (kind 17): once the camera has answered, the follow-up
 * [arg] runs on the main thread of the screen [target]; the receipt itself is not read.
 */
class CommandReceiptCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val followUp = arg as () -> Any?
        (target as Activity).runOnUiThread { followUp.invoke() }
        return Unit
    }
}
