/*
 * Routes a switch toggle to one of three static requests on DeviceWifiSettingActivity, chosen by
 * type. Type 0 calls setThirdControlStatus, 1 calls setDeviceStatus, and any other value calls
 * requestHomeSwitch. Each call passes value unchanged, with "1" when checked and "0" when not.
 */
package app.iot.activity

import android.widget.CompoundButton

class DeviceWifiSwitchListener(
    private val activity: DeviceWifiSettingActivity,
    private val value: String,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Any type other than 0 or 1, negative values included, falls through to
        // requestHomeSwitch.
        when (type) {
            0 -> {
                if (isChecked) {
                    DeviceWifiSettingActivity.setThirdControlStatus(activity, value, "1")
                } else {
                    DeviceWifiSettingActivity.setThirdControlStatus(activity, value, "0")
                }
            }

            1 -> {
                if (isChecked) {
                    DeviceWifiSettingActivity.setDeviceStatus(activity, value, "1")
                } else {
                    DeviceWifiSettingActivity.setDeviceStatus(activity, value, "0")
                }
            }

            else -> {
                if (isChecked) {
                    DeviceWifiSettingActivity.requestHomeSwitch(activity, value, "1")
                } else {
                    DeviceWifiSettingActivity.requestHomeSwitch(activity, value, "0")
                }
            }
        }
    }
}
