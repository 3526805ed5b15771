/*
 * Handles the tap on one item of a list dialog, for a light device that is being added to a local
 * conditional scene. `onClick` uses `mode` to pick one of four handlers. In each handler, items 0,
 * 1 and 2 write a fixed state into `deviceBean` and pass it to `activity.addSelectedDevice`. Item
 * 3 builds a `BottomSheetDialog` whose child listeners share `Ref` holders (brightness, color,
 * colour temperature, open time), so seek bars, buttons and the submit listener all see the same
 * values. Each sheet is shown only after all its listeners are attached, and any `which` above 3
 * does nothing.
 */
package app.iot.activity

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.view.ColorPicker2
import com.warkiz.tickseekbar.TickSeekBar

import kotlin.jvm.internal.Ref

import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * `deviceBean` is changed in place, not copied. `mode` selects the handler. `sceneKey`, `adapter`
 * and `refreshFlag` are passed unchanged into `addSelectedDevice` and into the listeners built for
 * the sheets.
 */
class LocalCondSceneRunLightDialogListener(
    val deviceBean: DeviceBean,
    val activity: LocalCondSceneRunActivity,
    val sceneKey: String,
    val adapter: BaseQuickAdapter<*, *>,
    val refreshFlag: Boolean,
    val mode: Int
) : DialogInterface.OnClickListener {
    /**
     * These are the only `mode` values matched by name. Any other integer, negative ones included,
     * reaches `handleStripMode` through the `else` branch.
     */
    companion object {
        private const val MODE_DP = 0
        private const val MODE_DOWN_LIGHT = 1
        private const val MODE_CW = 2
    }

    /**
     * `which` is the index of the tapped list item, and the dialog itself is not used. Each
     * handler reads `which` against the same 0 to 3 layout.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every other mode value opens the RGB dialog
        when (mode) {
            MODE_DP -> handleDpMode(which)
            MODE_DOWN_LIGHT -> handleDownLightMode(which)
            MODE_CW -> handleColorTemperatureMode(which)
            else -> handleStripMode(which)
        }
    }

    /**
     * This handler assigns the fields directly instead of calling
     * `ActivityDialogHelper.applyLightSceneState`. It also resets `color` to "000000", which the
     * helper calls elsewhere are not given.
     */
    private fun handleStripMode(which: Int) {
        when (which) {
            // Items 0, 1 and 2 differ only in `kgstatus` ("01", "02", "F0"). All three zero
            // brightness, color and `local_run` and mark the bean as scene-selected before it is
            // added.
            0 -> {
                deviceBean.isSceneSelect = true
                deviceBean.kgstatus = "01"
                deviceBean.brightness = "00"
                deviceBean.color = "000000"
                deviceBean.local_run = "0000000000"
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            1 -> {
                deviceBean.isSceneSelect = true
                deviceBean.kgstatus = "02"
                deviceBean.brightness = "00"
                deviceBean.color = "000000"
                deviceBean.local_run = "0000000000"
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            2 -> {
                deviceBean.isSceneSelect = true
                deviceBean.kgstatus = "F0"
                deviceBean.brightness = "00"
                deviceBean.color = "000000"
                deviceBean.local_run = "0000000000"
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            3 -> {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                // `IntRef` and `ObjectRef` are used so that the seek listener, the colour buttons,
                // the picker and the submit listener all hold the same mutable cell. The start
                // value of 50 also feeds the bar and label below, so submitting without touching
                // the slider sends 50.
                val brightness = Ref.IntRef().apply { element = 50 }
                val color = Ref.ObjectRef<String>().apply { element = "000000" }
                // Both the bean's `color` and the shared `color` cell start at "000000", so if no
                // colour is chosen, the bean and the submit listener agree.
                deviceBean.color = "000000"
                bottomSheetDialog.setContentView(R.layout.dialog_local_scene_rgb_run)
                bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
                    BottomSheetDismissListener(bottomSheetDialog, 4)
                )
                // The bar and the label are set from the same `brightness.element`, so they match
                // when the sheet opens. For example, both show 50.
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setProgress(brightness.element.toFloat())
                bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)?.text =
                    activity.getString(R.string.set_brightness_x, brightness.element)
                // The same `LocalCondSceneClickListener` class handles the close and open buttons
                // here (last argument 0 and 1) and in the DP sheet (2 and 3). That last argument
                // is the only thing that tells the four cases apart.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(
                    LocalCondSceneClickListener(deviceBean, bottomSheetDialog, activity, sceneKey, adapter, refreshFlag, 0)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(
                    LocalCondSceneClickListener(deviceBean, bottomSheetDialog, activity, sceneKey, adapter, refreshFlag, 1)
                )
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setOnSeekChangeListener(
                    LocalCondRgbBrightnessSeekListener(brightness, bottomSheetDialog, activity)
                )
                // Every lookup can return null. The `?.` calls below then skip wiring that view
                // instead of throwing, so a layout without one of these ids still opens.
                val cibRed: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_red)
                val cibGreen: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_green)
                val cibYellow: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_yellow)
                val cibBlue: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_blue)
                val cibPick: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_pick)
                val cibBlueLife: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_blue_life)
                val cibWhite: CheckableImageButton? = bottomSheetDialog.findViewById(R.id.cib_white)
                val cp2 = bottomSheetDialog.findViewById<ColorPicker2?>(R.id.cp2)
                // `style` is 0 and is passed only to the red button. The other six buttons get the
                // literals 1 to 6. Each `ColorButtonClickListener` receives all seven buttons, the
                // shared `color` cell, the sheet, the activity and the picker.
                val style: Int = 0
                cibRed?.setOnClickListener(ColorButtonClickListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, bottomSheetDialog, activity, cp2, style))
                cibGreen?.setOnClickListener(ColorButtonClickListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity,
                    cp2,
                    1
                ))
                cibYellow?.setOnClickListener(ColorButtonClickListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity,
                    cp2,
                    2
                ))
                cibBlue?.setOnClickListener(ColorButtonClickListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity,
                    cp2,
                    3
                ))
                cibPick?.setOnClickListener(ColorButtonClickListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity,
                    cp2,
                    4
                ))
                cibBlueLife?.setOnClickListener(ColorButtonClickListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity,
                    cp2,
                    5
                ))
                cibWhite?.setOnClickListener(ColorButtonClickListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, bottomSheetDialog, activity, cp2, 6))
                // The picker listener gets the same seven buttons and `color` cell as the buttons,
                // but no index number.
                cp2?.setColorListener(ColorPickedListener(
                    cibRed,
                    cibGreen,
                    cibYellow,
                    cibBlue,
                    cibPick,
                    cibBlueLife,
                    cibWhite,
                    color,
                    bottomSheetDialog,
                    activity
                ))
                // The submit listener holds the `color` and `brightness` `Ref` objects rather than
                // copies of their values. Whatever it reads therefore reflects the latest writes
                // made by the button, picker and seek listeners above. Its final argument is 0.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                    SceneRunClickListener(
                        color,
                        activity,
                        deviceBean,
                        brightness,
                        bottomSheetDialog,
                        sceneKey,
                        adapter,
                        refreshFlag,
                        0
                    )
                )
                // Shown only after every listener is attached, so no control in the sheet can be
                // used before its handler exists.
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Items 0 to 2 delegate the fixed state to `ActivityDialogHelper` with the same `kgstatus`
     * series as strip mode. Item 3 opens a brightness-only sheet that also steps an open time.
     */
    private fun handleDownLightMode(which: Int) {
        when (which) {
            0 -> {
                // The arguments line up with the values strip mode assigns directly: selected
                // flag, `kgstatus`, brightness, `local_run`.
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "01", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            1 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "02", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            2 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "F0", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            3 -> {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                val brightness = Ref.IntRef().apply { element = 50 }
                bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_one_run)
                bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
                    BottomSheetDismissListener(bottomSheetDialog, 7)
                )
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
                bottomSheetDialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness_x, brightness.element)
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(
                    LightBrightnessListener(brightness, bottomSheetDialog, activity)
                )
                // `openTimeInt` starts at -1 and is shared by the down button, the up button and
                // the submit listener. If neither button is tapped, submit receives -1.
                val openTimeInt = Ref.IntRef().apply { element = -1 }

                // The time listeners take numbers per sheet: 2 and 3 here, 4 and 5 in the close
                // sheet, 0 and 1 in the colour temperature sheet. Each sheet uses its own pair.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(
                    TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 2)
                )

                bottomSheetDialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(
                    TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 3)
                )
                // This `SceneRunClickListener` call uses a different parameter list from the RGB
                // sheet. It passes `openTimeInt` and `brightness` and no `color`.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                    SceneRunClickListener(
                        openTimeInt,
                        deviceBean,
                        brightness,
                        bottomSheetDialog,
                        activity,
                        sceneKey,
                        adapter,
                        refreshFlag
                    )
                )
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Devices whose `type` is "60" get extra open-time controls in items 1 and 3. For all other
     * types, item 1 is a fixed state and the open-time row in item 3 is hidden.
     */
    private fun handleColorTemperatureMode(which: Int) {
        when (which) {
            0 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "01", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            1 -> {
                // For a type "60" device, item 1 opens a sheet with only the open-time stepper
                // instead of writing `kgstatus` "02". Any other type takes the `else` branch and
                // is added at once.
                if (deviceBean.type == "60") {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                    bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cw_close_run)
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 9))
                    val openTimeInt = Ref.IntRef().apply { element = -1 }
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(
                        TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 4)
                    )
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(
                        TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 5)
                    )
                    // The submit listener receives only `openTimeInt`, not a brightness cell,
                    // because this sheet has no slider.
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                        LocalCondSceneRunClickListener(
                            openTimeInt,
                            deviceBean,
                            bottomSheetDialog,
                            activity,
                            sceneKey,
                            adapter,
                            refreshFlag
                        )
                    )
                    bottomSheetDialog.show()
                } else {
                    ActivityDialogHelper.applyLightSceneState(deviceBean, true, "02", "00", "0000000000")
                    activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
                }
            }
            2 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "F0", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            3 -> {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                // The colour temperature sheet keeps two independent cells, `brightness` and
                // `colorTemperature`, each starting at 50. They are wired to separate bars
                // (`sb_light` and `sb_light_cw`) and separate labels.
                val brightness = Ref.IntRef().apply { element = 50 }
                bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cw_run)
                // When the row is hidden with `GONE`, its buttons cannot be tapped. The time
                // listeners below are still attached, but `openTimeInt` stays -1 when a non-"60"
                // device is submitted.
                if (deviceBean.type != "60") {
                    bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_open_time)?.visibility = View.GONE
                }
                bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 5))
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
                bottomSheetDialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness_x, brightness.element)
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(
                    BrightnessSeekListener(brightness, bottomSheetDialog, activity)
                )
                val colorTemperature = Ref.IntRef().apply { element = 50 }
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setProgress(colorTemperature.element.toFloat())
                bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw)?.text =
                    activity.getString(R.string.set_color_temperature_x, colorTemperature.element)
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setOnSeekChangeListener(
                    ColorTempSeekListener(colorTemperature, bottomSheetDialog, activity)
                )
                val openTimeInt = Ref.IntRef().apply { element = -1 }
                bottomSheetDialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(
                    TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 0)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(
                    TimeAdjustClickListener(openTimeInt, bottomSheetDialog, activity, 1)
                )
                // Submit gets all three shared cells: open time, brightness and colour
                // temperature. For example, a non-"60" device submitted untouched passes -1, 50
                // and 50.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                    SceneRunLightSubmitClickListener(
                        openTimeInt,
                        deviceBean,
                        brightness,
                        colorTemperature,
                        bottomSheetDialog,
                        activity,
                        sceneKey,
                        adapter,
                        refreshFlag
                    )
                )
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * This handler uses the same item layout as down-light mode. Item 3 differs by offering open
     * and close buttons together with the brightness slider.
     */
    private fun handleDpMode(which: Int) {
        when (which) {
            0 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "01", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            1 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "02", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            2 -> {
                ActivityDialogHelper.applyLightSceneState(deviceBean, true, "F0", "00", "0000000000")
                activity.addSelectedDevice(deviceBean, adapter, refreshFlag)
            }
            3 -> {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                val brightness = Ref.IntRef().apply { element = 50 }
                bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_run)
                bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
                    BottomSheetDismissListener(bottomSheetDialog, 6)
                )
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
                bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)?.text =
                    activity.getString(R.string.set_brightness_x, brightness.element)
                bottomSheetDialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(
                    LocalCondSceneClickListener(deviceBean, bottomSheetDialog, activity, sceneKey, adapter, refreshFlag, 2)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(
                    LocalCondSceneClickListener(deviceBean, bottomSheetDialog, activity, sceneKey, adapter, refreshFlag, 3)
                )
                bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(
                    BrightnessProgressListener(brightness, bottomSheetDialog, activity)
                )
                // The `LocalCondSceneRunClickListener` call here takes `brightness` first and the
                // activity before the sheet. The close sheet passes `openTimeInt` first and the
                // sheet before the activity.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                    LocalCondSceneRunClickListener(
                        brightness,
                        deviceBean,
                        activity,
                        bottomSheetDialog,
                        sceneKey,
                        adapter,
                        refreshFlag
                    )
                )
                bottomSheetDialog.show()
            }
        }
    }
}
