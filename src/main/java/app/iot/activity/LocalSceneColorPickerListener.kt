/*
 * Reacts to a color chosen on the free picker of a local-scene bottom sheet. It unselects the
 * seven preset swatches, stores the color as hex text in currentColorRef, and shows that text in
 * the dialog's tv_color label. Calls made with isSelected false change nothing.
 */
package app.iot.activity

import android.widget.TextView
import app.listener.ToggleListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R

class LocalSceneColorPickerListener(
    private val firstSwatch: CheckableImageButton?,
    private val secondSwatch: CheckableImageButton?,
    private val thirdSwatch: CheckableImageButton?,
    private val fourthSwatch: CheckableImageButton?,
    private val fifthSwatch: CheckableImageButton?,
    private val sixthSwatch: CheckableImageButton?,
    private val seventhSwatch: CheckableImageButton?,
    private val currentColorRef: Ref.ObjectRef<String>,
    private val colorPickerDialog: BottomSheetDialog?,
    private val activity: LocalSceneRunActivity
) : ToggleListener {
    override fun setItemState(
        color: Int,
        isSelected: Boolean
    ) {
        if (isSelected) {
            // The alpha byte is masked off. For example, 0xFF12AB34 gives r 0x12 (18), g 0xAB
            // (171) and b 0x34 (52).
            val r = (color and 0x00FF0000) shr 16
            val g = (color and 0x0000FF00) shr 8
            val b = color and 0x000000FF
            // Every preset is unselected, because a picked color need not equal any of them.
            if (firstSwatch != null) {
                firstSwatch.isSelected = false
            }
            if (secondSwatch != null) {
                secondSwatch.isSelected = false
            }
            if (thirdSwatch != null) {
                thirdSwatch.isSelected = false
            }
            if (fourthSwatch != null) {
                fourthSwatch.isSelected = false
            }
            if (fifthSwatch != null) {
                fifthSwatch.isSelected = false
            }
            if (sixthSwatch != null) {
                sixthSwatch.isSelected = false
            }
            if (seventhSwatch != null) {
                seventhSwatch.isSelected = false
            }

            // The three channel strings from byteToHexByteUpper are joined in red, green, blue
            // order, and this string is what the label and the holder of the ref read.
            currentColorRef.element =
                AppLinkUtils.byteToHexByteUpper(r) + AppLinkUtils.byteToHexByteUpper(g) + AppLinkUtils.byteToHexByteUpper(
                    b
                )
            // colorPickerDialog must not be null here, or !! throws.
            val view2 = colorPickerDialog!!.findViewById<TextView>(R.id.tv_color)
            view2?.text =
                activity.getString(R.string.select_color_x, currentColorRef.element)
        }
    }
}
