/*
 * Turns a toggle of either flip switch on CameraV2SettingActivity into one combined flip value and
 * hands it to CameraV2Manager inside a CheckedStateRunnable. As the bit given to isChecked shows,
 * mode 0 serves settingSwitch7 and mode 1 serves settingSwitch3.
 */
package ipcamera.util

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class SettingCheckedChangeListener(
    private val activity: CameraV2SettingActivity,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Flip value: 1 for settingSwitch3, 2 for settingSwitch7
        when (mode) {
            // While isPushEnabled is false nothing is sent; the offline dialog is shown instead.
            0 -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                val param = Ref.IntRef()
                if (activity.binding.settingSwitch3.isChecked) {
                    param.element++
                }
                // Example: settingSwitch3 on and this switch turned on gives 1 + 2 = 3.
                if (isChecked) {
                    param.element += 2
                }
                CameraV2Manager.execute(CheckedStateRunnable(param, 0))
            }
            else -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                val param = Ref.IntRef()
                if (activity.binding.settingSwitch7.isChecked) {
                    param.element += 2
                }
                // Example: settingSwitch7 off and this switch turned on gives 0 + 1 = 1.
                if (isChecked) {
                    param.element++
                }
                CameraV2Manager.execute(CheckedStateRunnable(param, 1))
            }
        }
    }
}
