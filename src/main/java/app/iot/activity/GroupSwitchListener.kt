/*
 * Forwards a switch toggle on DeviceGroupSettingActivity for one group to a single update call
 * chosen by kind: 0 calls updateThirdControl, 1 calls updateStatus, and any other value calls
 * updateAddToHome. The checked state is sent as "1" and the unchecked state as "0", together with
 * the activity and groupId.
 */
package app.iot.activity

import android.widget.CompoundButton

class GroupSwitchListener(
    val activity: DeviceGroupSettingActivity,
    val groupId: String,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                if (isChecked) {
                    activity.updateThirdControl(activity, groupId, "1")
                } else {
                    activity.updateThirdControl(activity, groupId, "0")
                }
            }

            1 -> {
                if (isChecked) {
                    activity.updateStatus(activity, groupId, "1")
                } else {
                    activity.updateStatus(activity, groupId, "0")
                }
            }

            else -> {
                if (isChecked) {
                    activity.updateAddToHome(activity, groupId, "1")
                } else {
                    activity.updateAddToHome(activity, groupId, "0")
                }
            }
        }
    }
}
