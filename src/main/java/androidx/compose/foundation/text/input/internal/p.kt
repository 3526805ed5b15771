/*
 * Wraps one of four static calls in a zero-argument function object, fixing the call's two
 * arguments when the object is built and passing them when invoke runs. The selector a picks the
 * call, and b and c are cast to that call's parameter types only at invoke time, so a mismatch
 * shows up as a ClassCastException there.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class p(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Values 0, 1 and 2 are matched exactly; any other value of a, including negatives, falls
        // to the codepoint transformation branch.
        when (a) {
            0 -> return `TextFieldCoreModifierNode$startCursorJob$1`.d(
                b as TextFieldCoreModifierNode,
                c as Ref.IntRef
            )
            1 -> return `TextFieldDecoratorModifierNode$pointerInputNode$1$1`.d(
                b as TextFieldSelectionState,
                c as TextFieldDecoratorModifierNode
            )
            2 -> return TransformedTextFieldState.a(
                b as TransformedTextFieldState,
                c as OutputTransformation
            )
            else -> return TransformedTextFieldState.c(
                b as TransformedTextFieldState,
                c as CodepointTransformation
            )
        }
    }
}
