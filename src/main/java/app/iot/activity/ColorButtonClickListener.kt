/*
 * Handles a tap on one of seven preset color buttons in a bottom-sheet color dialog, where type
 * picks the preset: 0 red, 1 green, 2 yellow, 3 blue, 4 magenta, 5 cyan, and any other value
 * white. Each branch first marks the chosen button selected and the other six unselected. It then
 * stores the color in colorRef as a six-character hex string with no leading '#', rewrites the
 * dialog's tv_color label from that string, and seeds the picker with the same color. Because
 * colorRef is a Ref.ObjectRef, whoever holds it reads the preset that was tapped last.
 */
package app.iot.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.view.ColorPicker2
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * The six other buttons may be null and are skipped with safe calls, but the button that matches
 * type is dereferenced with !! and throws NullPointerException if it is absent; dialog is also
 * dereferenced with !! in every branch.
 */
class ColorButtonClickListener(
    private val redButton: CheckableImageButton?,
    private val greenButton: CheckableImageButton?,
    private val yellowButton: CheckableImageButton?,
    private val blueButton: CheckableImageButton?,
    private val magentaButton: CheckableImageButton?,
    private val cyanButton: CheckableImageButton?,
    private val whiteButton: CheckableImageButton?,
    private val colorRef: Ref.ObjectRef<String>,
    private val dialog: BottomSheetDialog?,
    private val activity: Context,
    private val picker: ColorPicker2?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every branch follows the same order: buttons, then colorRef, then label, then picker.
        when (type) {
            0 -> {
                redButton!!.setSelected(true)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                // This assignment must come before the label update, because the label is
                // formatted from colorRef.element; swapping the two lines would show the previous
                // color.
                colorRef.element = "FF0000"

                // The label is looked up in the dialog on each tap rather than cached, and a
                // missing view is skipped by the safe call on the next line.
                val view = dialog!!.findViewById<TextView>(R.id.tv_color)
                view?.text = activity.getString(
                    R.string.select_color_x, colorRef.element
                )
                // Color.rgb sets alpha to 255, so this packs to 0xFFFF0000, and the picker starts
                // from the preset instead of its earlier color.
                picker?.setInitialColor(Color.rgb(255, 0, 0))
            }

            1 -> {

                redButton?.setSelected(false)
                greenButton!!.setSelected(true)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorRef.element = "00FF00"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                picker?.setInitialColor(Color.rgb(0, 255, 0))
            }

            2 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton!!.setSelected(true)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorRef.element = "FFFF00"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                picker?.setInitialColor(Color.rgb(255, 255, 0))
            }

            3 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton!!.setSelected(true)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorRef.element = "0000FF"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                // Worked case for blue: colorRef ends up holding "0000FF", and Color.rgb(0, 0,
                // 255) packs to 0xFF0000FF.
                picker?.setInitialColor(Color.rgb(0, 0, 255))
            }

            4 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton!!.setSelected(true)
                cyanButton?.setSelected(false)
                whiteButton?.setSelected(false)
                colorRef.element = "FF00FF"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                picker?.setInitialColor(Color.rgb(255, 0, 255))
            }

            5 -> {
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton!!.setSelected(true)
                whiteButton?.setSelected(false)
                colorRef.element = "00FFFF"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                picker?.setInitialColor(Color.rgb(0, 255, 255))
            }

            else -> {
                // This branch runs for 6 and for every other unmatched value, including negatives,
                // so white is the fallback preset.
                redButton?.setSelected(false)
                greenButton?.setSelected(false)
                yellowButton?.setSelected(false)
                blueButton?.setSelected(false)
                magentaButton?.setSelected(false)
                cyanButton?.setSelected(false)
                whiteButton!!.setSelected(true)
                colorRef.element = "FFFFFF"
                val view2 = dialog!!.findViewById<TextView>(R.id.tv_color)
                view2?.text =
                    activity.getString(R.string.select_color_x, colorRef.element)
                picker?.setInitialColor(Color.rgb(255, 255, 255))
            }
        }
    }
}
