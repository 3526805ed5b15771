/*
 * Handles a tap on one of seven preset colour options in a bottom-sheet dialog; each instance is
 * bound to one fixed colorIndex. On click it selects only the matching button and clears the other
 * six. It then writes that colour's six-digit hex string into the shared colorHex holder and
 * refreshes the dialog's tv_color label through select_color_x. Finally it moves the colour
 * picker's initial colour to the same preset. Because colorHex is a Ref.ObjectRef, any code
 * holding the same reference sees the new value after the click.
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
 * The seven buttons may be null, except the one for this instance's colorIndex, which is
 * dereferenced with !! when clicked. colorPicker may be null and is then skipped.
 */
class ColorOptionClickListener(
    private val redButton: CheckableImageButton?,
    private val greenButton: CheckableImageButton?,
    private val yellowButton: CheckableImageButton?,
    private val blueButton: CheckableImageButton?,
    private val magentaButton: CheckableImageButton?,
    private val cyanButton: CheckableImageButton?,
    private val whiteButton: CheckableImageButton?,

    private val colorHex: Ref.ObjectRef<String>,
    private val colorDialog: BottomSheetDialog,
    private val activity: LocalCondSceneCondActivity,
    private val colorPicker: ColorPicker2?,
    private val colorIndex: Int,
) : View.OnClickListener {
    /**
     * Every branch runs in the same order: reset the selection, store the hex, format the label
     * from the stored hex, then sync the picker. Because the label reads colorHex.element after it
     * is written, it shows the value just stored. For example, colorIndex 3 selects blueButton,
     * stores "0000FF" and sets Color.BLUE, while 6 or -1 falls to the white branch.
     */
    override fun onClick(v: View?) {
        // 0 red, 1 green, 2 yellow, 3 blue, 4 magenta, 5 cyan, anything else white
        when (colorIndex) {
            0 -> {
                // A null red button throws NullPointerException here, before colorHex or the label
                // changes. The other buttons are cleared only if they are present.
                redButton!!.isSelected = true
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false

                colorHex.element = "FF0000"

                // If the dialog has no tv_color view, the safe call skips the text update, but the
                // hex is still stored.
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                // Passes the matching Color constant to the picker, if one was given, so the
                // picker and the stored hex name the same preset.
                colorPicker?.setInitialColor(Color.RED)

            }
            1 -> {
                redButton?.isSelected = false
                greenButton!!.isSelected = true
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false

                colorHex.element = "00FF00"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.GREEN)

            }
            2 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton!!.isSelected = true
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false

                colorHex.element = "FFFF00"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.YELLOW)

            }
            3 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton!!.isSelected = true
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false

                colorHex.element = "0000FF"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.BLUE)

            }
            4 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton!!.isSelected = true
                cyanButton?.isSelected = false
                whiteButton?.isSelected = false

                colorHex.element = "FF00FF"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.MAGENTA)

            }
            5 -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton!!.isSelected = true
                whiteButton?.isSelected = false

                colorHex.element = "00FFFF"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.CYAN)

            }
            else -> {
                redButton?.isSelected = false
                greenButton?.isSelected = false
                yellowButton?.isSelected = false
                blueButton?.isSelected = false
                magentaButton?.isSelected = false
                cyanButton?.isSelected = false
                // The default branch also needs whiteButton to be non-null, since every index
                // outside 0..5 lands here.
                whiteButton!!.isSelected = true

                colorHex.element = "FFFFFF"
                val view = colorDialog.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(R.string.select_color_x, colorHex.element)
                colorPicker?.setInitialColor(Color.WHITE)

            }

        }


    }


}
