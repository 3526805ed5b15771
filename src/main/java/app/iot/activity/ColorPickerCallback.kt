/*
 * Converts a picked color int into three uppercase hex byte strings, one each for red, green and
 * blue, joined by TextJoiner. The result is stored in a shared Ref so the code that created the
 * dialog can read the latest choice.
 */
package app.iot.activity

import android.widget.TextView
import androidx.compose.foundation.TextJoiner
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import app.listener.ToggleListener
import zhy.iot.AppLinkUtils
import zhy.iot.R

// Writes the chosen color string into colorRef and shows it in the dialog's color text field
class ColorPickerCallback(
    private val colorRef: Ref.ObjectRef<String>,
    private val dialog: BottomSheetDialog,
    private val activity: DeviceSpotLightAdvanceActivity
) : ToggleListener {
    override fun setItemState(selectedColor: Int, boolean: Boolean) {
        // When the flag is false nothing is written, so colorRef keeps its previous value.
        if (boolean) {
            // The masks take red (bits 16–23), green (8–15) and blue (0–7) and drop alpha; e.g.
            // 0xFF3366CC yields 0x33, 0x66 and 0xCC.
            val hex = TextJoiner.join(
                AppLinkUtils.toHexByteUpper(selectedColor and 16711680 shr 16),
                AppLinkUtils.toHexByteUpper(selectedColor and 65280 shr 8),
                AppLinkUtils.toHexByteUpper(selectedColor and 255)
            )
            colorRef.element = hex
            dialog.findViewById<TextView>(R.id.tv_color)?.text = activity.getString(R.string.select_color_x, colorRef.element)
        }
    }
}
