/*
 * Produces a value on demand chosen by kind, each call to invoke evaluating its branch anew rather
 * than caching a result. Kinds 0 through 23 and 28 delegate to calls in other classes; 24 and 25
 * each return a new empty ArrayList, 26 and 27 wrap the values of the WeekDay and Month enums with
 * their class names, and every other kind, negative ones included, builds a new OkHttpClient with
 * default builder settings.
 */
package androidx.activity

import androidx.activity.result.ActivityResultRegistry
import androidx.biometric.AuthenticationResultRegistry
import androidx.biometric.AuthenticationUtils
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.text.SpanStyleKt
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

import enums.EnumValuesProvider

import io.ktor.http.Cookie
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.util.g

import java.util.ArrayList

import okhttp3.OkHttpClient

/**
 * Being a () -> Any?, an instance can be passed wherever a no-argument producer of an untyped
 * value is expected; callers must cast the result themselves.
 */
class ValueFactory(
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ImmLeaksCleaner.a()
            1 -> ActivityResultRegistry.a()
            2 -> AuthenticationResultRegistry.a()
            3 -> AuthenticationUtils.b()
            4 -> AuthenticationUtils.a()
            5 -> TransitionKt.d()
            6 -> ReceiveContentConfigurationKt.a()
            7 -> ContextMenuArea_androidKt.a()
            8 -> TextContextMenuProviderKt.a()
            9 -> TextContextMenuProviderKt.b()
            10 -> PlatformSelectionBehaviors_androidKt.b()
            11 -> SelectionContainerKt.b()
            12 -> SelectionRegistrarKt.a()
            13 -> TextSelectionColorsKt.a()
            14 -> RippleThemeKt.a()
            15 -> CompositionErrorContextKt.a()
            16 -> InspectionTablesKt.a()
            17 -> SpanStyleKt.a()
            18 -> ViewModelLazy.a()
            19 -> LocalLifecycleOwnerKt.a()
            20 -> LocalViewModelStoreOwner.a()
            21 -> SavedStateRegistryImpl.b()
            22 -> Cookie.a()
            23 -> Cookie.b()
            // Each call returns a distinct list, so two invocations never share one.
            24 -> ArrayList<Any?>()
            25 -> ArrayList<Any?>()
            // The qualified name string is passed alongside the enum values; values() returns a
            // fresh array on each call.
            26 -> EnumValuesProvider("io.ktor.util.date.WeekDay", WeekDay.values())
            27 -> EnumValuesProvider("io.ktor.util.date.Month", Month.values())
            28 -> g()
            else -> OkHttpClient.Builder().build()
        }
    }
}
