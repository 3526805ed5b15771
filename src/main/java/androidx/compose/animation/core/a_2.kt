/*
 * Forwards one argument to one of two static helpers, casting the four stored fields and the
 * argument to the types that helper takes. When a is 0 the call goes to the Animatable
 * runAnimation helper with an AnimationScope, and any other value goes to the InfiniteTransition
 * run helper with a Long.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.d0_2

// Single-argument callback whose target is selected by [a].
class a_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (a) {
            // Any a other than 0 takes the else branch.
            0 -> `Animatable$runAnimation$2`.d(
                b as Animatable<*, AnimationVector>,
                c as AnimationState<Float, AnimationVector1D>,
                d as (Any?) -> Any?,
                e as Ref.BooleanRef,
                value as AnimationScope<Float, AnimationVector1D>
            )

            else -> `InfiniteTransition$run$1$1`.f(
                b as MutableState<*>,
                c as InfiniteTransition,
                d as Ref.FloatRef,
                e as d0_2,
                value as Long
            )
        }
    }
}
