/*
 * Turns each settings switch change into a server update, with action fixed for each switch when
 * the listener is created. Actions 0 to 2 build a value string and pass it to
 * CameraV2SettingActivity.updatePushSetting. All other actions build a SignedParams request
 * themselves and tie it to the activity with autoDispose.
 */
package ipcamera.util

import anetwork.channel.aidl.ResultChecker
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * deviceId may be null and is passed unchanged into every request.
 */
class SettingCheckListener(private val activity: CameraV2SettingActivity, private val deviceId: String?, private val action: Int) : android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Android also calls this when setChecked changes the state from code, so an update is sent in
     * that case as well.
     */
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
        val deviceId = this@SettingCheckListener.deviceId
        val activity = this@SettingCheckListener.activity
        when (action) {
            // Actions 0 and 1 send two flags joined by a comma: this switch's new state and the
            // other switch's current state. For example, action 0 with isChecked true and
            // settingSwitch2 off sends "1,0", while action 1 puts settingSwitch9 first.
            0 -> CameraV2SettingActivity.updatePushSetting(activity, deviceId,
                (if (isChecked) "1" else "0") + "," + (if (activity.binding.settingSwitch2.isChecked) "1" else "0"))

            1 -> CameraV2SettingActivity.updatePushSetting(activity, deviceId,
                (if (activity.binding.settingSwitch9.isChecked) "1" else "0") + "," + (if (isChecked) "1" else "0"))

            // Action 2 sends a single flag.
            2 -> CameraV2SettingActivity.updatePushSetting(activity, deviceId, if (isChecked) "1" else "0")

            // Action 3 sends status through setDeviceStatusWithToken, and SettingRxObserver shows
            // a toast when the result passes NetClient's check.
            3 -> {
                val status = if (isChecked) "1" else "0"
                val iotApiService = NetClient.getInstance().retrofit.create(
                    IotApiService::class.java
                )
                val paramsBuilder = SignedParams()
                ResultChecker.putUserIdAndParam(
                    BaseApplication.session, paramsBuilder, "userid", "deviceid", deviceId
                )
                paramsBuilder.putParam("status", status)
                AppLinkUtils.autoDispose(iotApiService.setDeviceStatusWithToken(
                            paramsBuilder.buildSignedParams()
                ), activity).subscribe(SettingRxObserver(activity))
            }

            else -> {
                // Any action above 3 sends ishome through getHomeByDevice, and
                // SettingResultObserver handles the reply.
                val homeValue = if (isChecked) "1" else "0"
                val iotApiService = NetClient.getInstance().retrofit.create(
                    IotApiService::class.java
                )
                val paramsBuilder = SignedParams()
                ResultChecker.putUserIdAndParam(
                    BaseApplication.session, paramsBuilder, "userid", "deviceid", deviceId
                )
                paramsBuilder.putParam("ishome", homeValue)
                AppLinkUtils.autoDispose(iotApiService.getHomeByDevice(paramsBuilder.buildSignedParams()),
                    activity
                ).subscribe(SettingResultObserver(activity))
            }
        }
    }
}
