package androidx.compose.ui.text

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** What the title bar and MQTT screen lambdas below draw. */
private val backIconLocalized: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Localized description") }
private val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
private val moreIcon: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, "More options") }
private val mqttLabel: @Composable () -> Unit = { Text("MQTT 地址") }
private val mqttFormat: @Composable () -> Unit = { Text("格式 mqtt://url[ip:port]") }

/**
 * Runs [content] in [composer] with the [changed] flags it was called with: a composable lambda
 * runs as (Composer, Int), and skips itself when nothing changed.
 */
@Suppress("UNCHECKED_CAST")
private fun draw(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The bodies of the app's composable lambdas, with the branch picked by index [kind].
 */
class ComposableLambdaBody(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o2: Any?, o3: Any?): Any? {
        when (kind) {
            19 -> {
                // This lambda draws nothing.
                o2 as Composer
                o3 as Int
                return Unit
            }
            20 -> {
                draw(backIconLocalized, o2 as Composer, o3 as Int)
                return Unit
            }
            21 -> {
                draw(backIcon, o2 as Composer, o3 as Int)
                return Unit
            }
            22 -> {
                draw(backIcon, o2 as Composer, o3 as Int)
                return Unit
            }
            23 -> {
                draw(backIcon, o2 as Composer, o3 as Int)
                return Unit
            }
            24 -> {
                draw(backIcon, o2 as Composer, o3 as Int)
                return Unit
            }
            25 -> {
                draw(moreIcon, o2 as Composer, o3 as Int)
                return Unit
            }
            28 -> {
                draw(mqttLabel, o2 as Composer, o3 as Int)
                return Unit
            }
            else -> {
                // Every index not listed above lands here, not only 29.
                draw(mqttFormat, o2 as Composer, o3 as Int)
                return Unit
            }
        }
    }
}
