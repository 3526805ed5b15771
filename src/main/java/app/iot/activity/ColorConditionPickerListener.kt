/*
 * Turns a color toggle in a bottom-sheet dialog into a hex color string. When an id is reported as
 * checked, it is read as a packed RGB value and all seven color buttons are deselected. The three
 * channels are then written as hex into the shared colorHex reference, and the dialog's tv_color
 * label shows the result. Because colorHex is a Ref.ObjectRef, the code that created this listener
 * can read the chosen color after the dialog is gone.
 */
package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R

class ColorConditionPickerListener(
    val colorButton1: CheckableImageButton?,
    val colorButton2: CheckableImageButton?,
    val colorButton3: CheckableImageButton?,
    val colorButton4: CheckableImageButton?,
    val colorButton5: CheckableImageButton?,
    val colorButton6: CheckableImageButton?,
    val colorButton7: CheckableImageButton?,
    val colorHex: Ref.ObjectRef<String>,
    val dialog: BottomSheetDialog,
    val activity: LocalCondSceneCondActivity
) :
    app.listener.ToggleListener {
    override fun setItemState(id: Int, isChecked: Boolean) {
        // Unchecked events are ignored, so colorHex keeps its last value.
        if (isChecked) {
            // Reads id as 0xRRGGBB. For example, id 0x12AB34 gives r = 0x12 (18), g = 0xAB (171)
            // and b = 0x34 (52). Any bits above the low 24 are dropped by the masks.
            val r = (id and 0xFF0000) shr 16
            val g = (id and 0x00FF00) shr 8
            val b = (id and 0x0000FF)

            // Clears the selected state on all seven buttons; a null button is skipped.
            colorButton1?.isSelected = false
            colorButton2?.isSelected = false
            colorButton3?.isSelected = false
            colorButton4?.isSelected = false
            colorButton5?.isSelected = false
            colorButton6?.isSelected = false
            colorButton7?.isSelected = false
            // Writing through the shared reference lets every holder of the same Ref see the new
            // color.
            colorHex.element = AppLinkUtils.toHexByteUpper(r) +
                    AppLinkUtils.toHexByteUpper(g) +
                    AppLinkUtils.toHexByteUpper(b)
            val tvColor = dialog.findViewById<TextView?>(R.id.tv_color)
            tvColor?.text = activity.getString(R.string.select_color_x, colorHex.element)
        }
    }
}
