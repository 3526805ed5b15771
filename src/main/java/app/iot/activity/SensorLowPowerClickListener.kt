package app.iot.activity

import android.view.View
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * Buttons of the battery sensor screen, by [mode]: 0 arms or disarms (the opposite of what the
 * switch shows; DeviceSensorLowPowerObserver undoes it if the cloud refuses), 1 the log, others
 * the timers.
 */
class SensorLowPowerClickListener(
    private val activity: DeviceSensorLowPowerActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val defend = if (activity.binding.checkSwitch.isSelected) "02" else "01"
                activity.deviceBean?.defend = defend
                val params = CameraV2Helpers.createParams("defend", defend)
                params.putParam("deviceid", activity.deviceBean?.id)
                params.putParam("userid", BaseApplication.getUserId())
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                AppLinkUtils.autoDispose(api.setDefendWithToken(params.buildSignedParams()), activity)
                    .subscribe(DeviceSensorLowPowerObserver(activity, defend))
                activity.updateView()
            }

            1 -> DevLogActivity.start(activity, activity.deviceBean?.id, activity.deviceBean?.title)

            else -> TimeSettingActivity.start(activity, activity.deviceBean)
        }
    }
}
