/*
 * Click handler for DeviceSensorBodyActivity, whose constructor mode picks the action. Mode 0
 * sends an arming change through the API, 1 opens the device log and 2 opens time settings. Modes
 * 3, 4, 5 and any other value open a string picker, and the choice is handled by
 * DeviceSensorBodyPickerListener with its own type code.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.PickerBuilders
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

class DeviceSensorClickListener(private val activity: DeviceSensorBodyActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 布防
                val defend = if (activity.binding.btnDefend.isSelected) "02" else "01"
                // The code is written into deviceBean before the request. If deviceBean is null,
                // defendStatus is null and the observer receives an empty string.
                activity.deviceBean?.defend = defend
                val defendStatus = activity.deviceBean?.defend
                val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params =
                    CameraV2Helpers.createParams("defend", defendStatus)
                // deviceid and userid are added before buildSignedParams so they are part of what
                // it builds.
                params.putParam("deviceid", activity.deviceBean?.id)
                params.putParam("userid", BaseApplication.userId)

                AppLinkUtils.autoDisposeSingle(
                    apiService.setDefendWithToken(params.buildSignedParams()),
                    activity
                )
                    .subscribe(DefendToggleObserver(activity, defendStatus ?: ""))
                // updateView runs right after subscribing without waiting for the response, so it
                // sees the locally written code rather than a confirmed one.
                activity.updateView()
            }

            1 -> {
                DevLogActivity.start(
                    activity,
                    activity.deviceBean?.id,
                    activity.deviceBean?.title
                )
            }

            2 -> {
                TimeSettingActivity.Launcher.start(activity, activity.deviceBean)
            }

            3 -> {
                // 感应距离
                val pickerDataList = (0..9).map { "${it}m" }
                val pickerView: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity,
                    DeviceSensorBodyPickerListener(activity, 2)
                )
                    .build<String>()
                pickerView?.setTitleText(activity.getString(R.string.sensor_distance))
                pickerView?.setPicker(pickerDataList as MutableList<String>)
                pickerView?.show()
            }

            4 -> {
                // 传感器灵敏度
                val pickerDataList = (0..9).map { "$it" }
                val pickerView: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity,
                    DeviceSensorBodyPickerListener(activity, 0)
                )
                    .build<String>()
                pickerView?.setTitleText(activity.getString(R.string.sensor_sensitivity))
                pickerView?.setPicker(pickerDataList as MutableList<String>)
                pickerView?.show()
            }

            5 -> {
                // 有人判定时间
                val pickerDataList = (0..100).map { "${it}s" }
                val pickerView: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity,
                    DeviceSensorBodyPickerListener(activity, 3)
                )
                    .build<String>()
                pickerView?.setTitleText(activity.getString(R.string.human_judge))
                pickerView?.setPicker(pickerDataList as MutableList<String>)
                pickerView?.show()
            }

            else -> {
                // 无人判定时间
                val pickerDataList = (1..250).map { "${it}s" }
                val pickerView: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity,
                    DeviceSensorBodyPickerListener(activity, 1)
                )
                    .build<String>()
                pickerView?.setTitleText(activity.getString(R.string.no_human_judge))
                pickerView?.setPicker(pickerDataList as MutableList<String>)
                pickerView?.show()
            }
        }
    }
}
