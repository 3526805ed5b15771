/*
 * Handles a tap on one of seven preset colour buttons in a bottom-sheet colour dialog. Each
 * instance is bound to one preset through colorType. On click it selects that preset's button and
 * clears the other six, then writes the preset's hex code into the shared colorHolder box. It then
 * shows that code in the dialog's tv_color label and moves the optional colour wheel to the same
 * colour. colorHolder is a Ref.ObjectRef supplied by the creator, so the creating code reads the
 * last chosen hex string through that same box.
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
 * Any button except the one matching colorType may be null. The matching button is dereferenced
 * with !!, so it must be present or the click throws a NullPointerException. colorType values 0 to
 * 5 select red, green, yellow, blue, magenta and cyan, and every other value selects white.
 */
class ColorPresetClickListener(
    private val redButton: CheckableImageButton?,
    private val greenButton: CheckableImageButton?,
    private val yellowButton: CheckableImageButton?,
    private val blueButton: CheckableImageButton?,
    private val magentaButton: CheckableImageButton?,
    private val cyanButton: CheckableImageButton?,
    private val whiteButton: CheckableImageButton?,
    private val colorHolder: Ref.ObjectRef<String>,
    private val dialog: BottomSheetDialog,
    private val activity: DeviceSpotLightAdvanceActivity,
    private val colorWheel: ColorPicker2?,
    private val colorType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every branch runs the same four steps, so the buttons, the stored code, the label and
        // the wheel all show the same colour. For example, colorType 3 selects blueButton, stores
        // "0000FF", formats the label with that string and passes Color.rgb(0, 0, 255) to the
        // wheel.
        when (colorType) {
            0 -> {
                redButton!!.setSelected(true)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                // The code is six uppercase hex digits with no leading '#', in red, green, blue
                // order, and matches the rgb values given to the wheel two lines below.
                colorHolder.element = "FF0000"
                // The label is looked up in the dialog on each click and is skipped if the layout
                // has no tv_color view. The string resource takes the hex code as its format
                // argument.
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                // setInitialColor runs only when a wheel was supplied, so a dialog without a
                // ColorPicker2 still records the choice in colorHolder.
                colorWheel?.setInitialColor(Color.rgb(255, 0, 0))
            }
            1 -> {
                redButton?.setSelected(false)
                greenButton!!.setSelected(true)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorHolder.element = "00FF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(0, 255, 0))
            }
            2 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton!!.setSelected(true)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorHolder.element = "FFFF00"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(255, 255, 0))
            }
            3 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton!!.setSelected(true)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorHolder.element = "0000FF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(0, 0, 255))
            }
            4 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton!!.setSelected(true)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorHolder.element = "FF00FF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(255, 0, 255))
            }
            5 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton!!.setSelected(true)
                whiteButton?.setSelected(false)
                colorHolder.element = "00FFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(0, 255, 255))
            }
            else -> {
                // White is used for colorType 6 and also for any value outside 0 to 5, including
                // negatives.
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton!!.setSelected(true)
                colorHolder.element = "FFFFFF"
                dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorHolder.element)
                colorWheel?.setInitialColor(Color.rgb(255, 255, 255))
            }
        }
    }
}
