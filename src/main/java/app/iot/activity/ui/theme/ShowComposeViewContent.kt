/*
 * Binds three string states to SetMqttUrlActivity's MQTT form. Values read from the states fill
 * the URL, username and password fields, and StateSetter instances write edits back into the same
 * states. Two MqttUrlSubmitAction objects, built with kinds 0 and 1, handle the save and clean
 * buttons. Reading each .value here makes this content recompose whenever any of the three states
 * changes.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * ShowComposeView内容 - 接收 PaddingValues 的可组合函数对象
 */
class ShowComposeViewContent(
    private val activity: SetMqttUrlActivity,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
    private val thirdState: MutableState<String>
) {
    
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val initialValue = firstState.value
        // remember without keys keeps one setter instance across recompositions, so the form
        // receives a stable callback.
        val firstSetter = remember { StateSetter(firstState, 0) }
        val secondValue = secondState.value
        val secondSetter = remember { StateSetter(secondState, 1) }
        val thirdValue = thirdState.value
        val thirdSetter = remember { StateSetter(thirdState, 2) }
        // Keyed on activity, both actions are rebuilt only if a different activity instance is
        // supplied.
        val onSubmit = remember(activity) { MqttUrlSubmitAction(activity, firstState, secondState, thirdState, 0) }
        val onCancel = remember(activity) { MqttUrlSubmitAction(activity, firstState, secondState, thirdState, 1) }
        
        activity.MqttConfigForm(
            paddingValues = paddingValues,
            mqttUrl = initialValue,
            onMqttUrlChange = firstSetter,
            username = secondValue,
            onUsernameChange = secondSetter,
            password = thirdValue,
            onPasswordChange = thirdSetter,
            onSaveClick = onSubmit::invoke,
            onCleanClick = onCancel::invoke
        )
        
        // This log call sits in the composable body, so it fires on every recomposition, including
        // each keystroke that changes a state.
        val logMessage = "AccountScreen"
        com.safframework.log.L.e(logMessage)
    }
}
