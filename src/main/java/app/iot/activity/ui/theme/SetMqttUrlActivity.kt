/*
 * Lets the user view, edit and store the MQTT broker URL, username and password in the default
 * MMKV store. setContentCompose holds the three values as remembered state and loads them once
 * from the keys MqttUrl, MqttUser and MqttPwd. It passes the values and their change lambdas down
 * to the stateless MqttConfigForm. Both buttons end in saveMqttConfig, which writes all three keys
 * and closes the activity.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.safframework.log.L
import com.tencent.mmkv.MMKV
import com.utils.ToastUtils
import widget.TitleBarScaffold
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseComposeActivity

class SetMqttUrlActivity : BaseComposeActivity() {

    @Composable
    override fun setContentCompose() {
        val mqttUrlState = remember { mutableStateOf("") }
        val mqttUserState = remember { mutableStateOf("") }
        val mqttPwdState = remember { mutableStateOf("") }
        // LaunchedEffect(Unit) runs once when the content enters composition, so the stored values
        // load once and not on every recomposition. Until then the fields show empty strings. A
        // key that is missing decodes to null and becomes "", because the state holds a non-null
        // String.
        LaunchedEffect(Unit) {
            var mqtturlm = MMKV.defaultMMKV().decodeString("MqttUrl")
            if (mqtturlm == null) {
                mqtturlm = ""
            }
            mqttUrlState.value = mqtturlm

            var user = MMKV.defaultMMKV().decodeString("MqttUser")
            if (user == null) {
                user = ""
            }
            mqttUserState.value = user

            var pwd = MMKV.defaultMMKV().decodeString("MqttPwd")
            if (pwd == null) {
                pwd = ""
            }
            mqttPwdState.value = pwd
        }

        // The clean action blanks the on-screen state and then saves three empty strings.
        // Afterwards the keys hold "" rather than being removed, and saveMqttConfig finishes the
        // activity right after.
        TitleBarScaffold(
            "设置配网MQTT",
            { finish() },
            { innerPadding ->
                MqttConfigForm(
                    paddingValues = innerPadding,
                    mqttUrl = mqttUrlState.value,
                    onMqttUrlChange = { mqttUrlState.value = it },
                    username = mqttUserState.value,
                    onUsernameChange = { mqttUserState.value = it },
                    password = mqttPwdState.value,
                    onPasswordChange = { mqttPwdState.value = it },
                    onSaveClick = { saveMqttConfig(mqttUrlState.value, mqttUserState.value, mqttPwdState.value) },
                    onCleanClick = {
                        mqttUrlState.value = ""
                        mqttUserState.value = ""
                        mqttPwdState.value = ""
                        saveMqttConfig("", "", "") },
                )
            }
        )
    }

    /**
     * The form owns no state. It shows only the values it is given and reports each edit or click
     * through the callbacks, so the caller decides what gets stored.
     */
    @Composable
    fun MqttConfigForm(
        paddingValues: PaddingValues,
        mqttUrl: String,
        onMqttUrlChange: (String) -> Unit,
        username: String,
        onUsernameChange: (String) -> Unit,
        password: String,
        onPasswordChange: (String) -> Unit,
        onSaveClick: () -> Unit,
        onCleanClick: () -> Unit,
    ) {
        // Modifier order matters here: the scaffold's inner padding is applied first, then full
        // width, then a further 16dp. The fields therefore sit 16dp inside the title bar's insets.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            OutlinedTextField(
                value = mqttUrl,
                onValueChange = onMqttUrlChange,
                label = { Text("MQTT服务器URL") },
                placeholder = { Text("MQTT URL") }
            )

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = username,
                onValueChange = onUsernameChange,
                label = { Text("用户名") }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // PasswordVisualTransformation masks only what is drawn. The state and the value
            // written to MMKV stay as plain text.
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                label = { Text("密码") },
                visualTransformation = PasswordVisualTransformation()
            )

            Spacer(modifier = Modifier.height(16.dp))

            Button(
                onClick = onSaveClick
            ) {
                Text("保存设置")
            }
            Button(
                onClick = onCleanClick
            ) {
                Text("使用缺省配置")
            }
        }
    }

    /**
     * All three keys are written every time, empty strings included. The log line prints the url
     * and user but masks the password. The success toast appears only when BaseApplication.isDebug
     * is non-zero, while finish() runs in every case.
     */
    fun saveMqttConfig(url: String, user: String, pass: String) {
        L.e("url:$url user:$user pass:***")
        MMKV.defaultMMKV().encode("MqttUrl", url)
        MMKV.defaultMMKV().encode("MqttUser", user)
        MMKV.defaultMMKV().encode("MqttPwd", pass)
        // 显示成功提示
        if (BaseApplication.isDebug != 0)
            ToastUtils.show(getString(R.string.control_success))
        finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
