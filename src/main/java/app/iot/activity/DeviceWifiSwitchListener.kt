package app.iot.activity

import android.widget.CompoundButton

class DeviceWifiSwitchListener(
    private val activity: DeviceWifiSettingActivity,
    private val value: String,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Type 0 sets a switch value, 1 sets device status, and any other type requests a home
        // switch.
        when (type) {
            0 -> {
                if (isChecked) {
                    // The checked state is sent as the string "1" or "0".
                    activity.setSwitchValue(value, "1")
                } else {
                    activity.setSwitchValue(value, "0")
                }
            }

            1 -> {
                if (isChecked) {
                    activity.setDeviceStatus(value, "1")
                } else {
                    activity.setDeviceStatus(value, "0")
                }
            }

            else -> {
                if (isChecked) {
                    activity.requestHomeSwitch(value, "1")
                } else {
                    activity.requestHomeSwitch(value, "0")
                }
            }
        }
    }
}
