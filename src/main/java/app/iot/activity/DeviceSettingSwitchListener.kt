package app.iot.activity

import android.widget.CompoundButton

class DeviceSettingSwitchListener(
    val activity: DeviceSettingActivity,
    val key: String,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Checked sends "1" and unchecked sends "0". kind 0 updates third-party control, kind 1 the
     * status, and any other kind the add-to-home flag.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> if (isChecked) DeviceSettingActivity.updateThirdControl(activity, key, "1") else DeviceSettingActivity.updateThirdControl(activity, key, "0")
            1 -> if (isChecked) DeviceSettingActivity.updateStatus(activity, key, "1") else DeviceSettingActivity.updateStatus(activity, key, "0")
            else -> if (isChecked) DeviceSettingActivity.updateAddToHome(activity, key, "1") else DeviceSettingActivity.updateAddToHome(activity, key, "0")
        }
    }
}
