/*
 * Handles a tap on an item of a condition dialog for one device in a local conditional scene. It
 * branches first on the mode fixed at construction, then on the tapped index. In every mode, items
 * 0 and 1 pass fixed codes for the device to CameraV2Helpers and add the device to the activity's
 * selection at once. The other handled items open a bottom sheet. Its sliders or step buttons get
 * a Ref holder, and its less, equal, more or submit buttons pass that same holder object, the
 * device and usually an integer code to ConditionOptionClickListener.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.view.ColorPicker2
import com.warkiz.tickseekbar.TickSeekBar
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * mode picks which family of sheets a tap can open. name, adapter, isPtz and hasPTZ are only
 * forwarded. The listener keeps no state between clicks, and each tap builds its own sheet and
 * holders.
 */
class CondSceneClickListener(
    val mode: Int,
    val adapter: BaseQuickAdapter<*, *>,
    val name: String?,
    val activity: LocalCondSceneCondActivity,
    val device: DeviceBean,
    val isPtz: Boolean,
    val hasPTZ: Boolean
) : DialogInterface.OnClickListener {

    /**
     * An index with no branch does nothing. That means 3 or more in modes 0 to 3, and 4 or more in
     * the fallback mode.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // Modes 0 to 3 and the fallback all share the same handling for items 0 and 1 and
            // differ only in the sheet they open.
            0 -> when (which) {
                // Item 0 passes "01" with the fixed second string for this device to the helper,
                // then adds the device to the selection. Item 1 differs only in passing "02". The
                // helper call comes before the add.
                0 -> {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                1 -> {
                    CameraV2Helpers.applyDeviceState("02", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                // Opens the temperature sheet. No slider is used here: two step buttons receive
                // the holder instead.
                2 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    // 26 is the starting temperature. The step buttons and the three comparison
                    // buttons all get this one holder object, not a copy of the number.
                    val temperatureRef = Ref.IntRef().apply { element = 26 }

                    // Code 0 is bound to the down button. The up button gets its own instance with
                    // code 1, sharing the same holder and sheet.
                    val listener = SceneTemperatureStepClickListener(temperatureRef, bottomSheetDialog, 0)
                    // Content must be set before any findViewById. Otherwise each lookup returns
                    // null and the ?. calls silently skip binding.
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_temperature_cond)
                    // 减
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_temp_down)
                        ?.setOnClickListener(listener)
                    // 加
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_temp_up)?.setOnClickListener(
                        SceneTemperatureStepClickListener(temperatureRef, bottomSheetDialog, 1)
                    )
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_less)?.setOnClickListener(
                        ConditionOptionClickListener(device, temperatureRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 0)
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_equal)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, temperatureRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 1
                        )
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_more)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, temperatureRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 2
                        )
                    )
                    // Less, equal and more carry codes 0, 1 and 2, each passing the device before
                    // the holder. The sheet shows only after every listener is bound.
                    bottomSheetDialog.show()
                }
            }

            // Mode 1 uses the same item 0 and 1 handling, with the curtain sheet on item 2.
            1 -> when (which) {
                0 -> {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                1 -> {
                    CameraV2Helpers.applyDeviceState("02", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                // Opens the curtain sheet, whose slider drives a holder starting at 50.
                2 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    val progressRef = Ref.IntRef().apply { element = 50 }

                    val listener = CurtainConditionProgressListener(progressRef, bottomSheetDialog, activity)
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_curtain_cond)
                    // 滑块
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_curtain)?.setProgress(50f)
                    val textView = bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)
                    // The slider is set to 50f, the label is formatted with 50 and the holder
                    // starts at 50, so all three agree before the first drag. Changing the default
                    // means changing all three.
                    textView?.text = activity.getString(R.string.select_curtain_progress_x, 50)
                    // The seek listener is attached after setProgress, so it is not yet bound when
                    // the initial 50 is set.
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_curtain)
                        ?.setOnSeekChangeListener(listener)
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_less)?.setOnClickListener(
                        ConditionOptionClickListener(
                            progressRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 3
                        )
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_equal)?.setOnClickListener(
                        ConditionOptionClickListener(progressRef, device, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ)
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_more)?.setOnClickListener(
                        ConditionOptionClickListener(
                            progressRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 5
                        )
                    )
                    // Less and more use the holder-first constructor with codes 3 and 5. Equal
                    // uses the device-first constructor with no code, so the argument order
                    // decides which overload runs.
                    bottomSheetDialog.show()
                }
            }

            // Mode 2 uses the same item 0 and 1 handling, with the light sheet on item 2.
            2 -> when (which) {
                0 -> {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                1 -> {
                    CameraV2Helpers.applyDeviceState("02", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                2 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    // The slider, label and holder all start at 50, the same as the curtain sheet.
                    val rgbBrightnessRef = Ref.IntRef().apply { element = 50 }

                    // BrightnessConditionSeekListener is also used by the fallback mode's
                    // brightness sheet. Only the layout, slider id and codes differ.
                    val listener = BrightnessConditionSeekListener(rgbBrightnessRef, bottomSheetDialog, activity)
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cond)
                    // 滑块
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
                    val textView = bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)
                    textView?.text = activity.getString(R.string.select_brightness_x, 50)
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)
                        ?.setOnSeekChangeListener(listener)
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_less)?.setOnClickListener(
                        ConditionOptionClickListener(rgbBrightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 15)
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_equal)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, rgbBrightnessRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 16
                        )
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_more)?.setOnClickListener(
                        ConditionOptionClickListener(
                            rgbBrightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 17
                        )
                    )
                    // Codes are 15, 16 and 17 for less, equal and more. As elsewhere, equal passes
                    // the device first and the other two pass the holder first.
                    bottomSheetDialog.show()
                }
            }

            // Mode 3 uses the same item 0 and 1 handling, with a two-slider sheet on item 2.
            3 -> when (which) {
                0 -> {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                1 -> {
                    CameraV2Helpers.applyDeviceState("02", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                2 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    // Brightness and colour temperature each get their own holder, both starting
                    // at 50. Each slider feeds only its own holder, and each row of comparison
                    // buttons reads only its own.
                    val brightnessRef = Ref.IntRef().apply { element = 50 }

                    val listener = LocalCondBrightnessCallback(brightnessRef, bottomSheetDialog, activity)
                    // The layout has separate label and button ids per row, tv_light* and
                    // tv_light_cw*. These must match, or a row stays unbound.
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cw_cond)
                    // 灯光滑块
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
                    val textView = bottomSheetDialog.findViewById<TextView>(R.id.tv_light)
                    textView?.text = activity.getString(R.string.select_brightness_x, 50)
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)
                        ?.setOnSeekChangeListener(listener)
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_less)?.setOnClickListener(
                        ConditionOptionClickListener(brightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 6)
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_equal)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, brightnessRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 7
                        )
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_more)?.setOnClickListener(
                        ConditionOptionClickListener(brightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 8)
                    )

                    // This second holder is independent of brightnessRef, so moving one slider
                    // never changes the value sent by the other row's buttons.
                    val colorTempRef = Ref.IntRef().apply { element = 50 }

                    val colorTempListener = ColorTempListener(colorTempRef, bottomSheetDialog, activity)
                    // 色温滑块
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setProgress(50f)
                    val textView2 = bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw)
                    // The colour temperature label is also preset with 50 to match the slider
                    // position and the holder.
                    textView2?.text = activity.getString(R.string.select_color_temperature_x, 50)
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)
                        ?.setOnSeekChangeListener(colorTempListener)
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw_less)?.setOnClickListener(
                        ConditionOptionClickListener(colorTempRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 9)
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw_equal)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, colorTempRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 10
                        )
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw_more)?.setOnClickListener(
                        ConditionOptionClickListener(colorTempRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 11)
                    )

                    // Codes 6 to 8 cover the brightness row and 9 to 11 the colour temperature
                    // row, in less, equal, more order. The sheet is shown once, after both rows
                    // are bound.
                    bottomSheetDialog.show()
                }
            }

            else -> when (which) {
                // The fallback covers every mode other than 0 to 3. Here item 2 opens a colour
                // sheet and item 3 a brightness sheet.
                0 -> {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                // Same as item 1 in the other modes: code "02" is applied, then the device is
                // added.
                1 -> {
                    CameraV2Helpers.applyDeviceState("02", "0700000000", device, true)
                    activity.addSelectedDevice(device, adapter, isPtz, hasPTZ)
                }

                // Item 3 appears before item 2, but when matches by value, so the order of these
                // branches does not affect which one runs.
                3 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    // The brightness holder, slider and label all start at 50, as in the other
                    // slider sheets.
                    val rgbBrightnessRef = Ref.IntRef().apply { element = 50 }

                    val listener = BrightnessConditionSeekListener(rgbBrightnessRef, bottomSheetDialog, activity)
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_rgb_cond)
                    // 滑块
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setProgress(50f)
                    val textView = bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)
                    textView?.text = activity.getString(R.string.select_brightness_x, 50)
                    // The listener is attached after the slider is set to 50f, so the initial
                    // setting is not seen by it.
                    bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)
                        ?.setOnSeekChangeListener(listener)
                    // 低于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_less)?.setOnClickListener(
                        ConditionOptionClickListener(rgbBrightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 12)
                    )
                    // 等于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_equal)?.setOnClickListener(
                        ConditionOptionClickListener(
                            device, rgbBrightnessRef, bottomSheetDialog, activity, name, adapter, isPtz, hasPTZ, 13
                        )
                    )
                    // 高于
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_more)?.setOnClickListener(
                        ConditionOptionClickListener(rgbBrightnessRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 14)
                    )
                    // Codes 12, 13 and 14 for less, equal and more. Equal passes the device first.
                    bottomSheetDialog.show()
                }

                // Opens the colour sheet, where preset buttons or a picker choose a colour that is
                // confirmed with submit.
                2 -> {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    val colorRef = Ref.ObjectRef<String>().apply { element = "000000" }
                    // device.color is given the same starting string as the holder when the sheet
                    // opens, before any button is pressed. The cancel listener does not receive
                    // the device.
                    device.color = "000000"

                    // The cancel button gets only the sheet and the number 3.
                    val listener = BottomSheetDismissListener(bottomSheetDialog, 3)
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_rgb_color_cond)
                    // 取消
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
                        ?.setOnClickListener(listener)

                    // Each button is looked up once. The same references go to every option
                    // listener and to the picker listener, so each handler can reach all seven
                    // buttons, not just its own.
                    val redButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_red)
                    val greenButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_green)
                    val yellowButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_yellow)
                    val blueButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_blue)
                    val pickButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_pick)
                    // 蓝调
                    val blueLifeButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_blue_life)
                    // 白色
                    val whiteButton: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_white)
                    // 颜色选择器
                    val colorPicker: ColorPicker2? = bottomSheetDialog.findViewById(R.id.cp2)
                    // 选择颜色
                    redButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 0
                        )
                    )
                    // Every option listener receives the full button set, the holder, the sheet,
                    // the activity and the picker. Only the trailing index differs: 0 red, 1
                    // green, 2 yellow, 3 blue, 4 pick, 5 blue life, 6 white.
                    greenButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 1
                        )
                    )
                    yellowButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 2
                        )
                    )
                    blueButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 3
                        )
                    )
                    pickButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 4
                        )
                    )
                    blueLifeButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 5
                        )
                    )
                    // White is the last index, 6. The picker's listener below receives the same
                    // buttons, holder, sheet and activity, but no index and no picker.
                    whiteButton?.setOnClickListener(
                        ColorOptionClickListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity, colorPicker, 6
                        )
                    )
                    // 颜色选择
                    colorPicker?.setColorListener(
                        ColorConditionPickerListener(
                            redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton, colorRef, bottomSheetDialog, activity
                        )
                    )
                    // 确定
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                        ConditionOptionClickListener(colorRef, activity, device, bottomSheetDialog, name, adapter, isPtz, hasPTZ, 18)
                    )
                    // Submit passes the colour holder first with code 18. It is the only confirm
                    // path in this sheet, and the sheet is shown once all handlers are bound.
                    bottomSheetDialog.show()
                }
            }
        }
    }
}
