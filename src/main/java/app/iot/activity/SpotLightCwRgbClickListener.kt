/*
 * Dispatches clicks on the controls of a spot light screen, choosing the behaviour by the action
 * number fixed when the listener is created. Most actions build a hex command string, usually
 * ending with the activity's groupFlag and F2, and send it through activity.sendCommand. Preset
 * colour actions first update the colour picker and the selected swatch, then call
 * activity.applyColorAndSend. Brightness and colour temperature are read from the device bean as
 * hex text and stepped or clamped before AppLinkUtils.toHexByteUpper encodes them. Other actions
 * open picker dialogs or preset and advanced screens, passing the device bean along.
 */
package app.iot.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.vector.CommandJoiner
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.PickerBuilders
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication

/**
 * action selects the branch in onClick; any value without its own branch, including negatives,
 * applies the blue preset.
 */
class SpotLightCwRgbClickListener(
    private val activity: DeviceSpotLightCwRgbActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { // toggle power
                val device = activity.deviceBean
                if (device != null) {
                    device.kgstatus = if (activity.getBinding().ivSwitch.isSelected) "02" else "01"
                }
                // The switch's selected state is read again after updateView, so the F1 or F2 in
                // the command follows whatever state updateView leaves on the switch.
                activity.updateView()
                val data = CommandJoiner.join("020101", if (activity.getBinding().ivSwitch.isSelected) "F1" else "F2", "0000000000000000", activity.groupFlag, "F2")
                activity.sendCommand(data)
            }
            1 -> {
                // Each preset colour branch keeps the same order: seed the picker, clear earlier
                // selections, mark this swatch, then send the colour.
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#00FFFF"))
                activity.clearSelectedModes()
                activity.getBinding().colorCyan.isSelected = true
                activity.applyColorAndSend("00FFFF")
            }
            2 -> { // brightness down by 5, not below 11
                val d = activity.deviceBean
                // Brightness is stored as hex text: 0F parses to 15, drops to 10, and the check
                // below raises it to 11. A missing device or brightness starts at 11, which also
                // ends as 11. Text that is not hex makes toInt(16) throw NumberFormatException.
                var brightness: Int = if (d != null && d.brightness != null) d.brightness!!.toInt(16) else 11
                brightness -= 5
                val data = CommandJoiner.join(
                    "0204010000000000",
                    AppLinkUtils.toHexByteUpper(if (brightness < 11) 11 else brightness),
                    "000000", activity.groupFlag, "F2"
                )
                activity.sendCommand(data)
            }
            3 -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#00FF00"))
                activity.clearSelectedModes()
                activity.getBinding().colorGreen.isSelected = true
                activity.applyColorAndSend("00FF00")
            }
            4 -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FF00FF"))
                activity.clearSelectedModes()
                activity.getBinding().colorMagenta.isSelected = true
                activity.applyColorAndSend("FF00FF")
            }
            5 -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FFFFFF"))
                activity.clearSelectedModes()
                activity.getBinding().colorWhite.isSelected = true
                activity.applyColorAndSend("FFFFFF")
            }
            6 -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FFFF00"))
                activity.clearSelectedModes()
                activity.getBinding().colorYellow.isSelected = true
                activity.applyColorAndSend("FFFF00")
            }
            7 -> { // mode 01
                // The bean's model and the view are updated locally only when the API version is
                // 9; the command below is sent for every version.
                if (BaseApplication.apiVersion == "9") {
                    val d = activity.deviceBean
                    if (d != null) {
                        d.model = "01"
                    }
                    activity.updateView()
                }
                // Only the second segment differs between the mode branches: 000100, 000200,
                // 000400 and 000300 for actions 7, 8, 9 and 10.
                val data = "020601" + "000100" + "000000000000" + activity.groupFlag + "F2"
                activity.sendCommand(data)
            }
            8 -> { // mode 02
                if (BaseApplication.apiVersion == "9") {
                    val d = activity.deviceBean
                    if (d != null) {
                        d.model = "02"
                    }
                    activity.updateView()
                }
                val data = "020601" + "000200" + "000000000000" + activity.groupFlag + "F2"
                activity.sendCommand(data)
            }
            9 -> { // mode 04
                if (BaseApplication.apiVersion == "9") {
                    val d = activity.deviceBean
                    if (d != null) {
                        d.model = "04"
                    }
                    activity.updateView()
                }
                val data = "020601" + "000400" + "000000000000" + activity.groupFlag + "F2"
                activity.sendCommand(data)
            }
            10 -> { // mode 03
                if (BaseApplication.apiVersion == "9") {
                    val d = activity.deviceBean
                    if (d != null) {
                        d.model = "03"
                    }
                    activity.updateView()
                }
                val data = "020601" + "000300" + "000000000000" + activity.groupFlag + "F2"
                activity.sendCommand(data)
            }
            11 -> {
                // This branch does not step the brightness. It resends the current value,
                // defaulting to 11, after a fixed prefix.
                var brightness = 11
                val device = activity.deviceBean
                if (device != null && device.brightness != null) {
                    brightness = device.brightness!!.toInt(16)
                }
                val data = CommandJoiner.join(
                    "02050100EEEE0019",
                    AppLinkUtils.toHexByteUpper(brightness),
                    "000000",
                    activity.groupFlag, "F2"
                )
                activity.sendCommand(data)
            }
            12 -> { // brightness up by 5, capped at 100
                // Here an unknown brightness defaults to 100, so it stays 100 after the cap; a
                // stored 62 parses to 98, becomes 103 and is capped to 100.
                var br = 100
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                br += 5
                val payload = CommandJoiner.join(
                    "0204010000000000",
                    AppLinkUtils.toHexByteUpper(if (br > 100) 100 else br),
                    "000000",
                    activity.groupFlag, "F2"
                )
                activity.sendCommand(payload)
            }
            13 -> { // color temperature down by 5, not below 0
                // Brightness is carried along unchanged so the command keeps it, and colour
                // temperature defaults to 0 when missing. A stored 03 gives 3, then -2, which the
                // check below raises to 0.
                var br = 11
                var temp = 0
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                val d2 = activity.deviceBean
                if (d2 != null && d2.color_temp != null) {
                    temp = d2.color_temp!!.toInt(16)
                }
                temp -= 5
                // The result of beginJoin is appended to, so the trailing F2 is added separately
                // rather than passed as the last argument.
                val payload = CommandJoiner.beginJoin(
                    "02050100EEEE00",
                    AppLinkUtils.toHexByteUpper(if (temp < 0) 0 else temp),
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag
                ).append("F2").toString()
                activity.sendCommand(payload)
            }
            14 -> { // color temperature up by 5, capped at 100
                var br = 11
                var temp = 0
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                val d2 = activity.deviceBean
                if (d2 != null && d2.color_temp != null) {
                    temp = d2.color_temp!!.toInt(16)
                }
                // A stored 62 gives 98 and then 103, which the check below caps at 100; brightness
                // is sent unchanged.
                temp += 5
                val payload = CommandJoiner.beginJoin(
                    "02050100EEEE00",
                    AppLinkUtils.toHexByteUpper(if (temp > 100) 100 else temp),
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag
                ).append("F2").toString()
                activity.sendCommand(payload)
            }
            15 -> {
                var br = 11
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                // Same shape as branch 11, with only the last two characters of the prefix
                // differing: 00 here, and 32, 4B and 64 in branches 16, 19 and 20.
                val payload = CommandJoiner.join(
                    "02050100EEEE0000",
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag, "F2"
                )
                activity.sendCommand(payload)
            }
            16 -> {
                var br = 11
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                val payload = CommandJoiner.join(
                    "02050100EEEE0032",
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag, "F2"
                )
                activity.sendCommand(payload)
            }
            17 -> {
                // The preset screens receive the current bean, which may be null when the activity
                // holds none.
                LightCwPresetActivity.start(activity, activity.deviceBean)
            }
            18 -> {
                val intent = Intent(activity, LightRgbPresetActivity::class.java)
                // DEVICE_BEAN is the extra key used for both screens this listener opens with an
                // Intent.
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            19 -> {
                var br = 11
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                val payload = CommandJoiner.join(
                    "02050100EEEE004B",
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag, "F2"
                )
                activity.sendCommand(payload)
            }
            20 -> {
                var br = 11
                val d = activity.deviceBean
                if (d != null && d.brightness != null) {
                    br = d.brightness!!.toInt(16)
                }
                val payload = CommandJoiner.join(
                    "02050100EEEE0064",
                    AppLinkUtils.toHexByteUpper(br),
                    "000000", activity.groupFlag, "F2"
                )
                activity.sendCommand(payload)
            }
            21 -> {
                // Picks come back to a SpotLightClickListener with action 4 here and 5 in the next
                // branch, and both pickers list the activity's gearLabels. The safe calls skip the
                // title, options and show if build returns null.
                val pvOptions: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity, SpotLightClickListener(activity, 4)
                ).build()
                pvOptions?.setTitleText(activity.getString(R.string.open_time))
                pvOptions?.setPicker(activity.gearLabels)
                pvOptions?.show()
            }
            22 -> {
                val pvOptions: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(
                    activity, SpotLightClickListener(activity, 5)
                ).build()
                pvOptions?.setTitleText(activity.getString(R.string.close_time))
                pvOptions?.setPicker(activity.gearLabels)
                pvOptions?.show()
            }
            23 -> {
                // The socket command is sent before the advanced screen opens; with no device
                // bean, every argument taken from it is null.
                SocketManager.sendCmd(activity.deviceBean?.macaddress, "00", activity.deviceBean?.zj_type, activity.deviceBean?.type, activity.deviceBean?.subnum, "03", "020400", activity.deviceBean?.id)
                val intent = Intent(activity, DeviceSpotLightAdvanceActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            24 -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FF0000"))
                activity.clearSelectedModes()
                activity.getBinding().colorRed.isSelected = true
                activity.applyColorAndSend("FF0000")
            }
            else -> {
                activity.getBinding().colorPicker.setInitialColor(Color.parseColor("#0000FF"))
                activity.clearSelectedModes()
                activity.getBinding().colorBlue.isSelected = true
                activity.applyColorAndSend("0000FF")
            }
        }
    }
}
