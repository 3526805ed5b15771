/*
 * Switch listener for the setting screen. It turns a checked state into "1" or "0" and sends it
 * through one of three static setters, chosen by action. Actions 0 and 1 send a pair that joins
 * this switch with the state of y or F. Action 2 sends a single push value, action 3 the device
 * status, and any other value the home setting.
 */
package ipcamera.activity

import android.widget.CompoundButton

class SettingCheckListener(
    val activity: VstcSettingActivity,
    val settingKey: String?,
    val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> {
                // Action 0 puts this switch first and y second, so checked with y off sends "1,0".
                // Action 1 reverses the order and puts F's state first.
                val value = if (activity.getBinding().y.isChecked) {
                    "1"
                } else {
                    "0"
                }
                VstcSettingActivity.setPush(activity, settingKey, if (isChecked) "1,$value" else "0,$value")
            }
            1 -> {
                val value = if (activity.getBinding().F.isChecked) {
                    "1"
                } else {
                    "0"
                }
                VstcSettingActivity.setPush(activity, settingKey, if (isChecked) "$value,1" else "$value,0")
            }
            2 -> {
                VstcSettingActivity.setPush(activity, settingKey, if (isChecked) "1" else "0")
            }
            3 -> {
                VstcSettingActivity.setDeviceStatus(activity, settingKey, if (isChecked) "1" else "0")
            }
            else -> {
                VstcSettingActivity.setIsHome(activity, settingKey, if (isChecked) "1" else "0")
            }
        }
    }
}
