/*
 * Handles clicks on the group light control screen, with option choosing the action. Most options
 * first check isGroupTimeoutExpired and do nothing when it is true, while options 0, 16 and 17
 * skip that check. Preset colors update the color picker, move the selected state to one button
 * and send the hex color through sendColorCommand. Switch, brightness and color temperature
 * actions build a one-item JSON array of deviceid plus attrs and pass it to queryUserDevices, and
 * options 16 and 17 open option pickers over gearLabels.
 */
package app.iot.activity

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.utils.PickerBuilders
import ipcamera.util.CameraV2Helpers
import zhy.iot.R

/**
 * option is fixed at construction and picks the when branch on every click; codes without their
 * own branch fall into the blue branch at the end.
 */
class LightCwRgbClickListener(@JvmField val activity: DeviceGroupLightCwRgbActivity, @JvmField val option: Int) : View.OnClickListener {
    override fun onClick(v: View) {
		val activity = activity
		when (option) {
            // Preset color branch: the picker's initial color, the button's selected state and the
            // sent command all use the same hex value, with the # only in the Color.parseColor
            // argument.
            1 -> {
                // Each guarded branch returns silently when isGroupTimeoutExpired is true, with no
                // message shown here.
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#00FFFF"))
                    // Runs before the new button is selected, so clearing cannot undo that
                    // selection.
                    activity.clearColorSelection()
                    activity.binding.btnCyan.setSelected(true)
                    activity.sendColorCommand("00FFFF")
                }
            }
            3 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#00FF00"))
                    activity.clearColorSelection()
                    activity.binding.btnGreen.setSelected(true)
                    activity.sendColorCommand("00FF00")
                }
            }
            4 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#FF00FF"))
                    activity.clearColorSelection()
                    activity.binding.btnMagenta.setSelected(true)
                    activity.sendColorCommand("FF00FF")
                }
            }
            5 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#FFFFFF"))
                    activity.clearColorSelection()
                    activity.binding.btnWhite.setSelected(true)
                    activity.sendColorCommand("FFFFFF")
                }
            }
            6 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#FFFF00"))
                    activity.clearColorSelection()
                    activity.binding.btnYellow.setSelected(true)
                    activity.sendColorCommand("FFFF00")
                }
            }
            7 -> {      //亮度－
                if (!activity.isGroupTimeoutExpired()) {
                    val brightness = activity.deviceBean?.brightness
                    // brightness is read as a hex string, and a null or empty value falls back to
                    // 11. Example: "1E" parses to 30, minus 5 gives 25, which is sent as the
                    // decimal text "25".
                    var brightLevel: Int = if (!brightness.isNullOrEmpty()) brightness.toInt(radix = 16) else 11
                    brightLevel -= 5
                    // Clamps the result to at least 11, so an empty brightness gives 11 - 5 = 6
                    // and sends 11.
                    val target = if (brightLevel >= 11) brightLevel else 11

                    // Serializes a one-element array holding a map of deviceid and attrs, where
                    // attrs is what CameraV2Helpers.singletonMap builds from one key and value; a
                    // null deviceBean makes deviceid the text "null".
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("brightness", target.toString()))
                            )
                        )
                    )
                    // Hands the JSON to the activity; the same send step ends every attribute
                    // branch.
                    activity.queryUserDevices(json)
                }
            }
            2 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    // kgstatus becomes "02" when the switch button is currently selected and "01"
                    // otherwise, and it is set before updateView runs.
                    activity.deviceBean?.kgstatus = if (activity.binding.btnSwitch.isSelected) "02" else "01"
                    activity.updateView()
                    // The switch attribute reads btnSwitch.isSelected again after updateView, so
                    // it sends "1" or "0" from whatever selected state updateView leaves on the
                    // button.
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("switch", if (activity.binding.btnSwitch.isSelected) "1" else "0"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            8 -> {      //亮度＋
                if (!activity.isGroupTimeoutExpired()) {
                    val brightness = activity.deviceBean?.brightness
                    // Same hex parsing as brightness minus but with a fallback of 100; for example
                    // "50" parses to 80 and 85 is sent.
                    var brightLevel: Int = if (!brightness.isNullOrEmpty()) brightness.toInt(radix = 16) else 100
                    brightLevel += 5
                    // Caps at 100, so the fallback 100 + 5 = 105 sends 100.
                    val target = if (brightLevel <= 100) brightLevel else 100

                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("brightness", target.toString()))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }

            }
            0 -> {
                // Opens group settings without a timeout check, passing the current deviceBean,
                // which may be null.
                DeviceGroupSettingActivity.start(activity, activity.deviceBean)
            }

            18 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#FF0000"))
                    activity.clearColorSelection()
                    activity.binding.btnRed.setSelected(true)
                    activity.sendColorCommand("FF0000")
                }
            }

            // Sends color_temp "0" directly; options 12 to 15 send the fixed values 25, 50, 75 and
            // 100 the same way.
            9 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "0"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            10 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val color_temp = activity.deviceBean?.color_temp
                    // color_temp is parsed as hex with a fallback of 0; for example "14" parses to
                    // 20 and 15 is sent.
                    var brightLevel: Int = if (!color_temp.isNullOrEmpty()) color_temp.toInt(radix = 16) else 0
                    brightLevel -= 5
                    // Floors at 0, so the fallback 0 - 5 = -5 sends 0.
                    val target = if (brightLevel < 0) 0 else brightLevel

                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", target.toString()))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            11 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val color_temp = activity.deviceBean?.color_temp
                    // Hex parse with a fallback of 100; for example "46" parses to 70 and 75 is
                    // sent, and any value of 95 or above sends 100.
                    var brightLevel: Int = if (!color_temp.isNullOrEmpty()) color_temp.toInt(radix = 16) else 100
                    brightLevel += 5
                    val target = if (brightLevel <= 100) brightLevel else 100

                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", target.toString()))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            12 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "25"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            13 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "50"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            14 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "75"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            15 -> {
                if (!activity.isGroupTimeoutExpired()) {
                    val json = Gson().toJson(
                        arrayOf(
                            mapOf(
                                Pair("deviceid", activity.deviceBean?.id.toString()),
                                Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "100"))
                            )
                        )
                    )
                    activity.queryUserDevices(json)
                }
            }
            16 -> {
                // pickerView is declared nullable and every call on it is null-safe; the
                // DeviceGroupLightCwRgbListener gets code 2 here and 1 for the close-time picker
                // below.
                val pickerView: OptionsPickerView<String>? =
                    PickerBuilders.newOptionsBuilder(activity, DeviceGroupLightCwRgbListener(activity, 2)).build()
                pickerView?.setTitleText(activity.getString(R.string.open_time))
                // Both pickers list the activity's gearLabels as their options.
                pickerView?.setPicker(activity.gearLabels)
                pickerView?.show()
            }

            17 -> {
                val pickerView: OptionsPickerView<String>? =
                    PickerBuilders.newOptionsBuilder(activity, DeviceGroupLightCwRgbListener(activity, 1)).build()
                pickerView?.setTitleText(activity.getString(R.string.close_time))
                pickerView?.setPicker(activity.gearLabels)
                pickerView?.show()
            }
            else -> {
                if (!activity.isGroupTimeoutExpired()) {
                    activity.binding.colorPicker.setInitialColor(Color.parseColor("#0000FF"))
                    activity.clearColorSelection()
                    activity.binding.btnBlue.setSelected(true)
                    activity.sendColorCommand("0000FF")
                }
            }
        }

    }
}
