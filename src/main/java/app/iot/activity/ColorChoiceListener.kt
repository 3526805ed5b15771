/*
 * Handles taps on the seven preset color buttons in a bottom-sheet color dialog. One listener
 * instance serves one button, whose fixed index picks the color. It marks that button selected and
 * clears the others. It writes the color's hex text into a holder shared with the code that built
 * the dialog, shows that text in the dialog's color label, and moves the picker to the same color.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.view.ColorPicker2
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * The button whose index this listener carries must be non-null, because it is dereferenced with
 * !!. The other six may be null and are then skipped by safe calls. The holder is a Ref.ObjectRef,
 * so the value written here is the same one the dialog's creator reads after the click.
 */
class ColorChoiceListener(
    private val redButton: CheckableImageButton?,
    private val greenButton: CheckableImageButton?,
    private val yellowButton: CheckableImageButton?,
    private val blueButton: CheckableImageButton?,
    private val magentaButton: CheckableImageButton?,
    private val cyanButton: CheckableImageButton?,
    private val whiteButton: CheckableImageButton?,
    private val colorHolder: Ref.ObjectRef<String>,
    private val dialog: BottomSheetDialog,
    private val activity: LocalSceneRunActivity,
    private val picker: ColorPicker2?,
    private val selectedIndex: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored. The result depends only on selectedIndex, which is fixed when
     * the listener is built, so each preset button needs its own instance.
     */
    override fun onClick(v: View) {
        // Indexes 0 to 5 map to red, green, yellow, blue, magenta and cyan. Any other value,
        // including a negative one, falls to the white branch.
        when (selectedIndex) {
            0 -> {
                redButton!!.isSelected = true
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                // The holder keeps six hex digits with no leading '#', in red-green-blue order.
                // Each string matches the Color.rgb call below, e.g. "FF0000" is rgb(255, 0, 0).
                colorHolder.element = "FF0000"
                // The label is looked up in the dialog each time, so a layout without tv_color
                // leaves the text unchanged instead of failing.
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                // Setting the picker's start color keeps the free picker in step with the preset
                // just chosen; a null picker is skipped.
                picker?.setInitialColor(
                    android.graphics.Color.rgb(255, 0, 0)
                )
            }

            1 -> {
                redButton?.isSelected = false
                greenButton!!.isSelected = true
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "00FF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(0, 255, 0)
                )
            }

            2 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton!!.isSelected = true
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "FFFF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(255, 255, 0)
                )
            }

            3 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton!!.isSelected = true
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                // Blue: "0000FF" matches rgb(0, 0, 255).
                colorHolder.element = "0000FF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(0, 0, 255)
                )
            }

            4 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton!!.isSelected = true
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "FF00FF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(255, 0, 255)
                )
            }

            5 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton!!.isSelected = true
                whiteButton?.isSelected = false
                colorHolder.element = "00FFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(0, 255, 255)
                )
            }

            else -> {
                // Reached for index 6 and for any index outside 0 to 5, so white is the fallback
                // preset.
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton!!.isSelected = true
                colorHolder.element = "FFFFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text =
                    activity.getString(R.string.select_color_x, colorHolder.element)
                picker?.setInitialColor(
                    android.graphics.Color.rgb(255, 255, 255)
                )
            }
        }
    }
}
