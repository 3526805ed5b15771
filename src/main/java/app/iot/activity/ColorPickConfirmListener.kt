package app.iot.activity

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.LightRgbPresetBean

/**
 * Confirm button of a colour sheet. Modes 0 and 1 set one of six spot light colours, and any other
 * mode sets an RGB preset colour. The four-argument constructor always uses mode 1.
 */
class ColorPickConfirmListener private constructor(private val mode: Int, private val dialog : BottomSheetDialog,
    private val activity: BaseBindingActivity<*>, private val index: Int, private val colorRef: Ref.ObjectRef<*>) : View.OnClickListener {
    constructor(
        colorRef: Ref.ObjectRef<*>, //当前选择的颜色
        activity: BaseBindingActivity<*>,
        index : Int,//标记按钮值
        dialog : BottomSheetDialog,
        mode: Int
    ) : this(
        mode, dialog, activity, index, colorRef
    )

    constructor(
        dialog: BottomSheetDialog,
        activity: DeviceSpotLightAdvanceActivity,
        index: Int, colorRef: Ref.ObjectRef<*>
    ) : this(1, dialog, activity, index, colorRef)
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val spotActivity = activity as DeviceSpotLightAdvanceActivity
                // "000000" counts as no selection. Only a toast is shown and the sheet stays open.
                if (colorRef.element == "000000") {
                    spotActivity.showToastRes(R.string.p_select_color)
                } else {
                    // An index outside 0..5 changes no colour, but the sheet still closes and the
                    // config is still sent.
                    when (index) {
                        // colorRef.element must hold a String, or this cast throws.
                        0 -> spotActivity.color1 = colorRef.element as String
                        1 -> spotActivity.color2 = colorRef.element as String
                        2 -> spotActivity.color3 = colorRef.element as String
                        3 -> spotActivity.color4 = colorRef.element as String
                        4 -> spotActivity.color5 = colorRef.element as String
                        5 -> spotActivity.color6 = colorRef.element as String
                    }
                    dialog.dismiss()
                    // Previews are refreshed before the config is sent.
                    spotActivity.applyColorPreviews()
                    spotActivity.sendLightConfig()
                }
            }

            1 -> {
                val spotActivity = activity as DeviceSpotLightAdvanceActivity
                // Emptiness is judged on the ed_color text, and a missing field counts as empty.
                // The stored value still comes from colorRef.element.
                val color = dialog.findViewById<EditText>(R.id.ed_color)?.text?.toString() ?: ""
                if (color.isEmpty()) {
                    spotActivity.showToastRes(R.string.p_select_color)
                } else {
                    when (index) {
                        0 -> spotActivity.color1 = colorRef.element as String
                        1 -> spotActivity.color2 = colorRef.element as String
                        2 -> spotActivity.color3 = colorRef.element as String
                        3 -> spotActivity.color4 = colorRef.element as String
                        4 -> spotActivity.color5 = colorRef.element as String
                        5 -> spotActivity.color6 = colorRef.element as String
                    }
                    dialog.dismiss()
                    spotActivity.applyColorPreviews()
                    spotActivity.sendLightConfig()
                }
            }
            else -> {
                // Any mode other than 0 or 1 requires a LightRgbPresetActivity, and index must be
                // a valid position in presets.
                val presetActivity = activity as LightRgbPresetActivity
                if (colorRef.element == "000000") {
                    presetActivity.showToastRes(R.string.p_select_color)
                } else {
                    (presetActivity.presets[index] as LightRgbPresetBean).color =
                        colorRef.element as String
                    // The whole list is redrawn so the edited preset shows its new colour.
                    presetActivity.presetAdapter.notifyDataSetChanged()
                    dialog.dismiss()
                }
            }
        }
    }

}
