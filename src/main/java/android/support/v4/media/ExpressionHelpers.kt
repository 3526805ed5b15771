/*
 * Gathers small stateless helpers that each wrap one recurring expression: a canvas restore plus
 * resize, a composer remember-and-apply, group and node closing, float arithmetic, hash
 * accumulation steps and string concatenation. The JvmName annotation makes JVM callers see them
 * as static methods of ExpressionHelpers. The helpers that take a StringBuilder append to the
 * caller's builder and return its whole text, so the builder keeps what was added.
 */
@file:JvmName("ExpressionHelpers")

package android.support.v4.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

import kotlin.jvm.internal.Intrinsics

/**
 * Restores first, so the canvas must hold a matching earlier save; the size is set only after the
 * restore returns.
 */
fun restoreCanvasAndSetSize(context: DrawContext, size: Size) {
    context.canvas.restore()
    context.size = size
}

/**
 * Records remembered as the composer's current remembered value, then passes applied and block to
 * apply, which queues block to run with applied against the current node.
 */
fun rememberAndApply(block: Any?.(Int) -> Unit, remembered: Int, composer: Composer, applied: Int) {
    composer.updateRememberedValue(remembered)
    composer.apply(applied, block)
}

/**
 * Closes the replace group and then the node, so the caller must have opened the node before the
 * group; the returned flag tells whether a trace section is active.
 */
fun endNodeAndCheckTrace(composer: Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

fun multiplyAddScale(value: Float, factor: Float, offset: Float, scale: Float): Float =
    (value * factor + offset) * scale

fun sineScaleOffset(angle: Double, amplitude: Double, offset: Double): Double =
    Math.sin(angle) * amplitude + offset

fun differenceScaleOffset(value: Float, start: Float, scale: Float, offset: Float): Float =
    (value - start) * scale + offset

fun floatHashStep(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

/**
 * Boolean hash codes are 1231 for true and 1237 for false, so true with hash 0 and multiplier 31
 * gives 38161; both hash steps wrap silently on Int overflow.
 */
fun booleanHashStep(value: Boolean, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

/**
 * offset 1 returns the last element; offset 0 or an offset above the size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: List<*>, offset: Int): Any? = list[list.size - offset]

/**
 * expression serves only as the message of the not-null check on the builder's text.
 */
fun appendCharChecked(c: Char, expression: String, builder: StringBuilder): String {
    builder.append(c)
    val result = builder.toString()
    Intrinsics.checkNotNullExpressionValue(result, expression)
    return result
}

fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun appendLongAndString(value: Long, suffix: String?, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatIntChar(prefix: String, value: Int, c: Char): String =
    StringBuilder(prefix).append(value).append(c).toString()

/**
 * Null operands become the text null, as with every nullable String appended in these helpers:
 * concat(null, "x") returns "nullx".
 */
fun concat(first: String?, second: String?): String = first + second

fun concatThreeStrings(prefix: String, middle: String?, suffix: String?): String =
    StringBuilder(prefix).append(middle).append(suffix).toString()

fun appendFloatAndChar(builder: StringBuilder, value: Float, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * value is appended before suffix despite the parameter order: builder "a", suffix "px", value 3
 * gives "a3px".
 */
fun appendIntAndString(builder: StringBuilder, suffix: String?, value: Int): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * Returns the builder so callers can keep appending; first 3, prefix "size=", second 4, separator
 * "x", suffix null gives size=3x4null.
 */
fun intPairBuilder(first: Int, prefix: String, second: Int, separator: String?, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

fun intBuilder(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * Like the two functions after it, throws, naming the argument by its paired name string, if
 * either checked argument is null; otherwise returns a fresh builder holding only start.
 */
fun checkFunction1AndStartBuilder(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}

fun checkFunction2AndStartBuilder(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function2<*, *, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}

fun checkSequencesAndStartBuilder(
    sequence: CharSequence?,
    sequenceName: String,
    other: CharSequence?,
    otherName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(other, otherName)
    return StringBuilder().append(start)
}

fun twoStringBuilder(first: String?, second: String?): StringBuilder =
    StringBuilder().append(first).append(second)

fun threeStringBuilder(prefix: String, second: String?, third: String?): StringBuilder =
    StringBuilder(prefix).append(second).append(third)

fun invokeWithSum(first: Int, second: Int, block: (Int) -> Unit) {
    block(first + second)
}
