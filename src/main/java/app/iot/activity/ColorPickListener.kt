/*
 * Reacts to a color toggle by splitting the checked color into red, green and blue bytes and
 * formatting each one. It then stores the joined text in the shared colorRef cell and shows it in
 * the dialog's tv_color label. Unchecked events change nothing.
 */
package app.iot.activity

import android.widget.TextView
import androidx.compose.foundation.TextJoiner
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import app.listener.ToggleListener
import zhy.iot.AppLinkUtils
import zhy.iot.R

class ColorPickListener(
   val colorRef:Ref.ObjectRef<String>,
    val dialog:BottomSheetDialog,
    val activity: DeviceSpotLightAdvanceActivity,
) : ToggleListener {
    override fun setItemState(color: Int, isChecked: Boolean) {
        if (isChecked){
            // Each channel is taken by mask and shift and joined in red, green, blue order: for
            // 0x12AB34 the values passed to toHexByteUpper are 0x12, 0xAB and 0x34.
            val tempColor = TextJoiner.join(
                AppLinkUtils.toHexByteUpper((color and 0xFF0000) shr 16),
                AppLinkUtils.toHexByteUpper((color and 0xFF00) shr 8),
                AppLinkUtils.toHexByteUpper(color and 0xFF)
            )
            colorRef.element=tempColor

            dialog.findViewById<TextView>(R.id.tv_color)?.setText(activity.getString(R.string.select_color_x,colorRef.element))

        }
    }
}
