/*
 * Applies a colour picked in a bottom-sheet dialog. When an item is turned on, the colour is split
 * into red, green and blue, and all seven preset buttons are deselected. The channel hex strings
 * are then joined into the shared hexColor reference, and the dialog's colour label is updated.
 * Turning an item off does nothing.
 */
package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import kotlin.jvm.internal.Ref
import app.listener.ToggleListener
import zhy.iot.AppLinkUtils
import zhy.iot.R

class ColorPickerListener(
    private val presetButton1: CheckableImageButton?,
    private val presetButton2: CheckableImageButton?,
    private val presetButton3: CheckableImageButton?,
    private val presetButton4: CheckableImageButton?,
    private val presetButton5: CheckableImageButton?,
    private val presetButton6: CheckableImageButton?,
    private val presetButton7: CheckableImageButton?,
    private var hexColor: Ref.ObjectRef<String>,
    private val colorDialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : ToggleListener {
    override fun setItemState(color: Int, state: Boolean) {
        if (state) {
            // The masks drop any alpha byte: for 0xFF12AB34, r is 0x12 (18), g is 0xAB (171) and b
            // is 0x34 (52).
            val r = (color and 0xFF0000) shr 16
            val g = (color and 0x00FF00) shr 8
            val b = (color and 0x0000FF)
            presetButton1?.isSelected = false
            presetButton2?.isSelected = false
            presetButton3?.isSelected = false
            presetButton4?.isSelected = false
            presetButton5?.isSelected = false
            presetButton6?.isSelected = false
            presetButton7?.isSelected = false
            hexColor.element = "" + AppLinkUtils.toHexByteUpper(r) + AppLinkUtils.toHexByteUpper(g) +
                AppLinkUtils.toHexByteUpper(b)

            val findViewById =
                colorDialog.findViewById<TextView>(R.id.tv_color)
            findViewById?.setText(activity.getString(R.string.select_color_x, hexColor.element))
        }
    }
}
