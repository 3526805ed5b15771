/*
 * Reacts to a tap on one of seven preset color swatches in a bottom-sheet color dialog. Each
 * listener is fixed to one presetValue: it marks that swatch selected and the other six
 * unselected, stores the color as a six-digit RRGGBB hex string in colorHolder, shows that hex in
 * the dialog's tv_color label and sets the same color as the picker's initial color. colorHolder
 * is a Ref.ObjectRef, a mutable cell, so the element set here is visible to every other holder of
 * that reference.
 */
package app.iot.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.view.ColorPicker2
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * The swatch matching presetValue is dereferenced with !! and must be non-null; the other six
 * buttons, the picker and the tv_color view may be null and are then skipped.
 */
class LightRgbPresetColorClickListener(
    val redButton: CheckableImageButton?,
    val greenButton: CheckableImageButton?,
    val yellowButton: CheckableImageButton?,
    val blueButton: CheckableImageButton?,
    val magentaButton: CheckableImageButton?,
    val cyanButton: CheckableImageButton?,
    val whiteButton: CheckableImageButton?,
    val colorHolder: Ref.ObjectRef<String>,
    val dialog: BottomSheetDialog,
    val activity: LightRgbPresetActivity,
    val colorPicker: ColorPicker2?,
    val presetValue: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Mapping: 0 magenta, 1 cyan, 2 white, 3 red, 4 green, 5 yellow, and any other value, such
        // as 6 or -1, blue.
        when (presetValue) {
            0 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton!!.isSelected = true
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                // Hex pairs match the rgb() channels below: FF is 255 and 00 is 0, so FF00FF gives
                // rgb(255, 0, 255).
                colorHolder.element = "FF00FF"
                // select_color_x is formatted with the hex string; if the dialog has no tv_color
                // view, the label update is skipped.
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // Moves the picker to the same color the swatch stored, so label, holder and
                // picker agree.
                colorPicker?.setInitialColor(Color.rgb(255, 0, 255))
            }

            1 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton!!.isSelected = true
                whiteButton?.isSelected = false
                colorHolder.element = "00FFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // 00FFFF: red 0, green and blue 255.
                colorPicker?.setInitialColor(Color.rgb(0, 255, 255))
            }

            2 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton!!.isSelected = true
                colorHolder.element = "FFFFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // FFFFFF is all three channels at 255.
                colorPicker?.setInitialColor(Color.rgb(255, 255, 255))
            }

            3 -> {
                redButton!!.isSelected = true
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "FF0000"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // FF0000: only red at 255.
                colorPicker?.setInitialColor(Color.rgb(255, 0, 0))
            }

            4 -> {
                redButton?.isSelected = false
                greenButton!!.isSelected = true
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "00FF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // 00FF00: only green at 255.
                colorPicker?.setInitialColor(Color.rgb(0, 255, 0))
            }

            5 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton!!.isSelected = true
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "FFFF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // FFFF00: red and green at 255, blue 0.
                colorPicker?.setInitialColor(Color.rgb(255, 255, 0))
            }

            else -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton!!.isSelected = true
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false
                colorHolder.element = "0000FF"
                dialog.findViewById<TextView>(R.id.tv_color)?.setText(
                    activity.getString(R.string.select_color_x, colorHolder.element)
                )
                // 0000FF: only blue at 255.
                colorPicker?.setInitialColor(Color.rgb(0, 0, 255))
            }
        }
    }
}
