package androidx.compose.animation.core

import android.app.Activity
import functions.NoArgFunction
import functions.OneArgFunction

/**
 * The receipt callback of a camera command (kind 17): once the camera has answered, the follow-up
 * [arg] runs on the main thread of the screen [target]; the receipt itself is not read.
 */
class g(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        val followUp = arg as NoArgFunction
        (target as Activity).runOnUiThread { followUp.invoke() }
        return Unit
    }
}
