/*
 * Shows the settings screen for one device group passed in through the Intent, and reloads that
 * device's details from the server each time the screen resumes. onCreate reads the bean under the
 * same "DEVICE_BEAN" key that start() writes. It then wires the title bar, pull-to-refresh and
 * each setting row to listener objects, picked by an integer type. Every request builds a
 * SignedParams holding the session user id and the device id. It ties the resulting Single to an
 * activity's lifecycle with autoDisposeSingle, then subscribes an observer that is handed that
 * activity.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import anetwork.channel.aidl.ResultCheckerShortcuts
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import app.listener2.CallbackRouter
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceGroupSettingBinding

class DeviceGroupSettingActivity : BaseBindingActivity<ActivityDeviceGroupSettingBinding>(ActivityDeviceGroupSettingBinding::inflate) {
    @JvmField var deviceBean: DeviceBean? = null

    companion object DeviceGroupSettingLauncher {
        fun start(from: Context, bean: DeviceBean?) {
            // The key must match the one read in onCreate, or deviceBean stays null.
            CameraV2Helpers.startActivityWithBean(from, DeviceGroupSettingActivity::class.java, "DEVICE_BEAN", bean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null instead of throwing when the extra is not a DeviceBean.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setBackListener(this, DeviceGroupSettingClickListener(this, 0))

        TitleBarUtils.setTitle(this, getString(R.string.activity_setting), null)
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(CallbackRouter(this, 22))

        // DeviceGroupSettingClickListener's types: 1 delete, 2 name, 3 room, 4 log, 5 members,
        // 6 advanced settings.
        binding.btDelDevice.setOnClickListener(DeviceGroupSettingClickListener(this, 1))
        binding.rlResetName.setOnClickListener(DeviceGroupSettingClickListener(this, 2))
        binding.rlMagRoom.setOnClickListener(DeviceGroupSettingClickListener(this, 3))
        binding.rlLog.setOnClickListener(DeviceGroupSettingClickListener(this, 4))
        binding.rlMeshDev.setOnClickListener(DeviceGroupSettingClickListener(this, 5))
        binding.rlAdvanceSet.setOnClickListener(DeviceGroupSettingClickListener(this, 6))
    }

    fun loadDevice(deviceId: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // A null deviceId still reaches the request parameters as null, while the observer is
        // given "" in its place.
        service.getDeviceDetail(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", deviceId))
            .autoDisposeSingle(this)
            .subscribe(DeviceGroupDetailObserver(this, deviceId ?: ""))
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate and runs again when returning from any row's screen, so edits
        // made there show up; with no bean, the request goes out with a null device id.
        loadDevice(deviceBean?.id)
    }


    /**
     * The request is disposed with the passed activity's lifecycle, not with the receiver's.
     */
    fun updateStatus(activity: DeviceGroupSettingActivity, deviceId: String?, stateCode: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // Unlike loadDevice, the user and device ids are only added here, so the status field can
        // join them before build() signs the set.
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
        params.put("status", stateCode)
        service.setDeviceStatusWithToken(params.build())
            .autoDisposeSingle(activity)
            .subscribe(DeviceGroupStatusObserver(activity))
    }

    fun updateThirdControl(activity: DeviceGroupSettingActivity, deviceId: String?, controlCode: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
        params.put("third_control", controlCode)
        service.setThirdControl(params.build())
            .autoDisposeSingle(activity)
            .subscribe(DeviceGroupThirdControlObserver(activity))
    }

    fun updateAddToHome(activity: DeviceGroupSettingActivity, deviceId: String?, checkCode: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
        params.put("ishome", checkCode)
        service.getHomeByDevice(params.build())
            .autoDisposeSingle(activity)
            .subscribe(DeviceGroupSettingObserver(activity))
    }

}
