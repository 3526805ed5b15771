/*
 * Implements (String) -> Unit, so an instance can be handed directly as a text field's change
 * callback. Assigning to the held MutableState makes every composable that reads it recompose with
 * the new text.
 */
package app.iot.activity.ui.theme

import androidx.compose.runtime.MutableState

/**
 * 状态设置器 - 实现 (String) -> Unit 函数接口
 * 各 kind 分支都将传入值写入所持状态
 */
class StateSetter(
    private val state: MutableState<String>,
    private val kind: Int
) : (String) -> Unit {
    
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                state.value = value
            }
            1 -> {
                state.value = value
            }
            else -> {
                state.value = value
            }
        }
    }
}
