/*
 * Maps each care-settings switch, chosen by id, to a change on the device. Ids 1 and 2 send a
 * single named setting, while every other id edits a field of the activity's sosConfig and sends
 * the whole object serialized with Gson.
 */
package app.iot.activity

import android.widget.CompoundButton
import com.google.gson.Gson

class DeviceCareSwitchListener(private val activity: DeviceCareManagerActivity, private val id: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val sosConfig = activity.sosConfig

        when(id) {
            0 -> { // do not disturb
                // Turning it on sets the 23:00 to 06:00 window. Only when none of the three slots
                // is enabled does it also enable slot 1 for 23:00 to 07:00, so an already enabled
                // slot is left as is. If sosConfig is null, the comparisons are false and nothing
                // is set.
                if (isChecked) {
                    sosConfig?.set_no_disturb = 1
                    sosConfig?.no_disturb_time_start = ("23:00")
                    sosConfig?.no_disturb_time_end = ("06:00")
                    if (sosConfig?.enable_dnd1 == 0) {
                        if (sosConfig?.enable_dnd2 == 0) {
                            if (sosConfig?.enable_dnd3 == 0) {
                                sosConfig?.enable_dnd1 = 1
                                sosConfig?.start_dnd_1 = "23:00"
                                sosConfig?.end_dnd_1 = "07:00"

                            }
                        }
                    }
                } else {
                    // Turning it off still writes a 03:00 to 04:00 window alongside the cleared
                    // flag.
                    sosConfig?.set_no_disturb = 0
                    sosConfig?.no_disturb_time_start = ("03:00")
                    sosConfig?.no_disturb_time_end = ("04:00")
                }
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            1 -> {
                activity.sendSetting(if (isChecked) 1 else 0, "offline_notice")
            }
            2 -> {
                // Here off is sent as 2, not 0.
                activity.sendSetting(if (isChecked) 1 else 2, "other_alert_play")
            }
            3 -> {
                sosConfig?.disable_offline = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            4 ->{
                sosConfig?.auto_play = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            5 ->{
                sosConfig?.continuous_play = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            6 ->{
                sosConfig?.lcd_light = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            7 ->{
                sosConfig?.key_light = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
            else -> { // auto restart
                sosConfig?.auto_restart = if (isChecked) 1 else 0
                activity.sendSosConfig(Gson().toJson(sosConfig), false)
            }
        }
    }
}
