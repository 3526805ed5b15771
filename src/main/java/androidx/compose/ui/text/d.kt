package androidx.compose.ui.text

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt
import androidx.compose.material.icons.filled.MoreVertKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion

import http.SourceText
import http.TypeListLambda

import functions.ComposeFunction2

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.x_2

import serializers.SerializationSupport
import wrappers.SerializerWrappers

/**
 * Two-argument counterpart of c, with the branch picked by index a. The Composer branches share
 * one shape: run the body when shouldExecute allows it, else skip to the group end.
 */
class d(@JvmField val a: Int) : ComposeFunction2 {
    override fun invoke(o2: Any?, o3: Any?): Any? {
        when (a) {
            0 -> {
                return SaversKt.L(o2 as SaverScope, o3 as TextLinkStyles)
            }
            1 -> {
                return Savers_androidKt.d(o2 as SaverScope, o3 as PlatformParagraphStyle)
            }
            2 -> {
                return Savers_androidKt.b(o2 as SaverScope, o3 as LineBreak)
            }
            3 -> {
                return Savers_androidKt.f(o2 as SaverScope, o3 as TextMotion)
            }
            4 -> {
                return TextFieldValue.a(o2 as SaverScope, o3 as TextFieldValue)
            }
            5 -> {
                val ch = o2 as Char
                // The Int is only type-checked. The result depends only on whether ch is a space.
                o3 as Int
                return ch == ' '
            }
            6 -> {
                val ch = o2 as Char
                o3 as Int
                return ch == ' '
            }
            7 -> {
                // Throws IndexOutOfBoundsException unless 0 <= index < length.
                return (o2 as CharSequence)[o3 as Int]
            }
            8 -> {
                return (o2 as SourceText).text[o3 as Int]
            }
            9 -> {
                return CombinedContext.b(o2 as String?, o3 as CoroutineContext.Element)
            }
            10 -> {
                // adds the element to the context, keeping the interceptor last
                val acc = o2 as CoroutineContext
                val element = o3 as CoroutineContext.Element
                // Removing the element's key first makes a repeated key replace the old element
                // instead of adding a duplicate.
                val minusKey = acc.minusKey(element.key)
                val emptyCoroutineContext = EmptyCoroutineContext
                // With nothing else left, the element alone is the whole context.
                return if (minusKey === emptyCoroutineContext) {
                    element
                } else {
                    // The interceptor is moved to stay outermost, as the standard library's plus
                    // does. For example, context (A, I) plus B becomes ((A, B), I), not ((A, I),
                    // B).
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(minusKey, element)
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === emptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            11 -> {
                val b = o2 as Boolean
                o3 as CoroutineContext.Element
                // Returns the accumulator unchanged. The element is only type-checked.
                return b
            }
            12 -> {
                return (o2 as CoroutineContext) + (o3 as CoroutineContext.Element)
            }
            13 -> {
                return (o2 as CoroutineContext) + (o3 as CoroutineContext.Element)
            }
            14 -> {
                // Uses ==, so two nulls are equal and a null never throws.
                return o2 == o3
            }
            15 -> {
                return SafeCollector.d(o2 as Int?, o3 as CoroutineContext.Element)
            }
            16 -> {
                val element = o3 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Starting the fold at 0 returns the first thread context element itself. A
                    // second one turns that non-Int into 1 + 1 = 2, and each later one adds 1: 0
                    // -> E1 -> 2 -> 3. Other elements pass the accumulator through.
                    val count = o2 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return o2
            }
            17 -> {
                val found = o2 as ThreadContextElement<*>?
                val element = o3 as CoroutineContext.Element
                // Keeps the first thread context element met in fold order. Later ones are
                // ignored, and the result is null when there are none.
                if (found != null) {
                    return found
                }
                return if (element is ThreadContextElement<*>) element else null
            }
            18 -> {
                val state = o2 as x_2
                val element = o3 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The value returned by updateThreadContext is stored at the same index as its
                    // element, so the two can be paired again when the context is restored.
                    val newState = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = newState
                    // d is the next free slot. It must stay below the length of b and c, or the
                    // next store throws.
                    state.d = index + 1
                    state.c[index] = element
                }
                return state
            }
            19 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                // The low two bits of changed and bit 0 are handed to shouldExecute. When it
                // returns false, the body is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Start and end are each guarded by isTraceInProgress, so the trace events
                    // stay paired whenever tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2055103483, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$-2055103483.<anonymous> (BaseComposeActivity.kt:668)")
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping the group keeps the composer's position consistent when the body
                    // does not run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-568441535, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$-568441535.<anonymous> (BaseComposeActivity.kt:680)")
                    }
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled), "Localized description", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1648423387, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$1648423387.<anonymous> (BaseComposeActivity.kt:706)")
                    }
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled), "Back", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(219109516, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$219109516.<anonymous> (BaseComposeActivity.kt:754)")
                    }
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled), "Back", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1005205003, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$1005205003.<anonymous> (BaseComposeActivity.kt:790)")
                    }
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled), "Back", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1819505710, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$-1819505710.<anonymous> (BaseComposeActivity.kt:822)")
                    }
                    IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled), "Back", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1626617443, changed, -1,
                                "zhy.iot.base.ComposableSingletons\$BaseComposeActivityKt.lambda\$1626617443.<anonymous> (BaseComposeActivity.kt:817)")
                    }
                    IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Default), "More options", null, 0L, composer, 0x30, 0xC)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val clazz = o2 as KClass<*>
                val types = o3 as List<*>
                // The !! throws NullPointerException if no serializers come back for the type
                // arguments.
                val serializers = SerializationSupport.typeArgumentSerializers(kotlinx.serialization.modules.h.a, types, true)!!
                return SerializationSupport.parametrizedSerializer(clazz, serializers, TypeListLambda(types, 3))
            }
            27 -> {
                val clazz = o2 as KClass<*>
                val types = o3 as List<*>
                val serializers = SerializationSupport.typeArgumentSerializers(kotlinx.serialization.modules.h.a, types, true)!!
                val serializer = SerializationSupport.parametrizedSerializer(clazz, serializers, TypeListLambda(types, 4))
                // Only a found serializer is made nullable. A null result passes through as null.
                return if (serializer != null) SerializerWrappers.nullable(serializer) else null
            }
            28 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1086946812, changed, -1,
                                "zhy.iot.activity.ui.theme.ComposableSingletons\$SetMqttUrlActivityKt.lambda\$-1086946812.<anonymous> (SetMqttUrlActivity.kt:92)")
                    }
                    TextKt.Text__4IGK_g("MQTT 地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every index not listed above lands here, not only 29.
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1597958971, changed, -1,
                                "zhy.iot.activity.ui.theme.ComposableSingletons\$SetMqttUrlActivityKt.lambda\$-1597958971.<anonymous> (SetMqttUrlActivity.kt:93)")
                    }
                    TextKt.Text__4IGK_g("格式 mqtt://url[ip:port]", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
