/*
 * Sends offline voice commands to a device. onCreate reads the DeviceBean extra and wires two
 * views to DeviceCareManagerAiClickListener with codes 0 and 1. sendAiRequest posts
 * setDevVoiceCommand with the device's macaddress and the given type, and hands the reply to
 * DeviceCareLearnObserver along with that type.
 */
package app.iot.activity

import android.os.Bundle
import com.google.gson.Gson
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean
import zhy.iot.databinding.ActivityDeviceCareManagerAiBinding

class DeviceCareManagerAiActivity
    : BaseBindingActivity<ActivityDeviceCareManagerAiBinding>(ActivityDeviceCareManagerAiBinding::inflate) {

    private var deviceBean: DeviceBean? = null

    companion object

    /* sendAiRequest - 发送AI信号 */
    fun sendAiRequest(type : String) {
        // A second tap within the fast-double-click window only shows a retry toast, and no
        // request is sent.
        if (DoubleClickChecker.isFastDoubleClick()) {
            this.showToastRes(R.string.short_control_p_retry)
            return
        }
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        // buildMap adds macaddress and type to the signed params. macaddress is null when no bean
        // was passed.
        AppLinkUtils.autoDisposeSingle(apiService.setDevVoiceCommand(
            CameraV2Helpers.buildMap(params,
                "macaddress", deviceBean?.macaddress,
                "type", type)),
            this).subscribe(DeviceCareLearnObserver(this, type))
    }

    /* onCreate - 初始化数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取参数
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_offline_voice, null)

        val gson = Gson()
        // Gson returns null when config is null, so configBean can be null here.
        val configBean = gson.fromJson<SosConfigBean>(deviceBean?.config, SosConfigBean::class.java)

        binding.c.setOnClickListener(DeviceCareManagerAiClickListener(this, 0))
        binding.b.setOnClickListener(DeviceCareManagerAiClickListener(this, 1))
    }
}
