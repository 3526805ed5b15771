/*
 * Handles three sensor-screen buttons, chosen by mode: the defend toggle, the device log and the
 * time settings. The toggle writes the new defend value into deviceBean, then sends it with the
 * device and user ids in a signed request. The reply goes to DeviceSensorWithPowerObserver, and
 * the view refreshes at once.
 */
package app.iot.activity

import android.view.View
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

class SensorClickListener(
    @JvmField val activity: DeviceSensorWithPowerActivity,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A selected button stores "02", otherwise "01". This happens before the request
                // is built.
                activity.deviceBean?.defend = if (activity.binding.btnDefend.isSelected) "02" else "01"
                val defend = activity.deviceBean?.defend
                val api = RetrofitClient.getInstance().retrofit.create<ApiService>(
                    ApiService::class.java
                )
                val map = CameraV2Helpers.createParams("defend", defend)
                map.putParam("deviceid", activity.deviceBean?.id)
                map.putParam("userid", BaseApplication.getUserId())
                // The request is tied to the activity's lifecycle through autoDispose.
                val obs = AppLinkUtils.autoDispose(api.setDefendWithToken(map.buildSignedParams()), activity)
                // A null defend value reaches the observer as an empty string.
                obs.subscribe(DeviceSensorWithPowerObserver(activity, defend ?: ""))
                // This runs right after subscribing, so the view shows the new value before the
                // server replies.
                activity.updateView()
            }

            1 -> {
                DevLogActivity.start(
                    activity,
                    activity.deviceBean?.id,
                    activity.deviceBean?.title
                )
            }

            else -> {
                // Every mode other than 0 and 1 opens time settings with the whole device bean.
                TimeSettingActivity.start(activity, activity.deviceBean)
            }
        }
    }
}
