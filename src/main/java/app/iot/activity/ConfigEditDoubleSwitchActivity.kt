/*
 * Has no generated binding: the layout is inflated by hand and its views are found by id. Saving
 * sends the user id, the channel's id and the trimmed name as the new title, and the screen closes
 * only when the reply checks out. ConfigEditNbFanActivity and ConfigEditNcSmokeActivity reuse all
 * of it unchanged.
 */
package app.iot.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.SubDeviceNameAddBean

/**
 * Names one channel of a just-added sub-device (ConfigEditMoreDeviceName3Fragment): "param1" is
 * the device (its deviceid lists the channels' ids), "param3" the channel's 1-based number. The
 * name is saved to the channel's id and the screen closes.
 */
open class ConfigEditDoubleSwitchActivity : BaseBindingActivity<ViewBinding>({ inflater ->
    val root = inflater.inflate(R.layout.activity_config_edit_channel_name, null)
    /**
     * ViewBinding has one method, getRoot, so this lambda makes the inflated root the binding's
     * root.
     */
    ViewBinding { root }
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        val bean = intent.getSerializableExtra("param1") as SubDeviceNameAddBean?
        val channel = intent.getStringExtra("param3")?.toIntOrNull() ?: 1
        val nameView = findViewById<EditText>(R.id.ed_device_name)
        nameView.setText(bean?.name)
        findViewById<Button>(R.id.bt_save).setOnClickListener {
            val name = nameView.text.toString().trim()
            if (name.isEmpty()) {
                showToastRes(R.string.config_edit_device_name)
                return@setOnClickListener
            }
            val params = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
            // deviceid lists the channel ids split by commas, so channel 2 of "a,b" sends "b". A
            // missing "param3" means channel 1, and a channel past the end or a null bean sends a
            // null id.
            params.putParam("id", bean?.deviceid?.split(",")?.getOrNull(channel - 1))
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .editDeviceWithToken(CameraV2Helpers.buildParams(params, "groupid", "", "title", name))
                .autoDisposeSingle(this)
                .subscribe({ if (NetClient.checkResult(it)) finish() }, { NetClient.handleError(it) })
        }
    }
}
