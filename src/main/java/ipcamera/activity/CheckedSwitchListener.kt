/*
 * Stores or sends a switch's new checked state, with mode choosing the target. Modes 0 and 3 both
 * write "CameraPip". Modes 1 and 2 send a setting command through CameraV2Manager. Mode 4, mode 5
 * and any other value write boolean flags to shared prefs. Mode 5 also stops the sender when its
 * switch is turned on.
 */
package ipcamera.activity

import android.widget.CompoundButton
import com.utils.SpUtils
import ipcamera.util.CameraV2Manager
import ipcamera.util.SettingCommandTask
import zhy.iot.SocketManager

/**
 * Checked-change handler shared by several settings screens; [mode] selects which setting is toggled.
 */
class CheckedSwitchListener(@JvmField val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                SpUtils.putValue(null, "CameraPip", isChecked)
            }
            1 -> {
                // Modes 1 and 2 send the same task type and differ only in the second constructor
                // argument, 1 or 0.
                CameraV2Manager.execute(SettingCommandTask(isChecked, 1))
            }
            2 -> {
                CameraV2Manager.execute(SettingCommandTask(isChecked, 0))
            }
            3 -> {
                SpUtils.putValue(null, "CameraPip", isChecked)
            }
            4 -> {
                if (isChecked) {
                    SpUtils.putValue(null, "LowPower", true)
                } else {
                    SpUtils.putValue(null, "LowPower", false)
                }
            }
            5 -> {
                if (isChecked) {
                    // Turning the switch on stops the sender with code 999 before the flag is
                    // saved. Turning it off only saves the flag.
                    SocketManager.sender.stop(999)
                    SpUtils.putValue(null, "StopVibrator", true)
                } else {
                    SpUtils.putValue(null, "StopVibrator", false)
                }
            }
            else -> {
                // Every mode other than 0 to 5, negative values included, toggles "SwitchSort".
                if (isChecked) {
                    SpUtils.putValue(null, "SwitchSort", true)
                } else {
                    SpUtils.putValue(null, "SwitchSort", false)
                }
            }
        }
    }
}
