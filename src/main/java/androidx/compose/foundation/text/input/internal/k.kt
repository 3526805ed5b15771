/*
 * Adapts three static calls to one one-argument function: a picks the call, and b, c and the
 * incoming value are cast to that call's parameter types each time invoke runs.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref

class k(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Only 0 and 1 are matched exactly; every other value of a, not just 2, takes the
        // semantics node branch, and a wrong type for b, c or value throws ClassCastException.
        when (a) {
            0 -> return HandwritingGestureApi34.a(b as Ref.IntRef, c as Ref.IntRef, value as kotlin.text.p)
            1 -> return HandwritingGestureApi34.c(b as Ref.IntRef, c as Ref.IntRef, value as kotlin.text.p)
            else -> return CoreTextFieldSemanticsModifierNode.d(
                b as CoreTextFieldSemanticsModifierNode,
                c as SemanticsPropertyReceiver,
                value as AnnotatedString
            )
        }
    }
}
