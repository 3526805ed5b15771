/*
 * Reacts to a colour chosen on the free colour picker and ignores changes that did not come from
 * the user. It clears every preset button and rebuilds the hex text from the red, green and blue
 * channels. It stores that text in the shared colorHex holder and shows it in the dialog's
 * tv_color label.
 */
package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import kotlin.jvm.internal.Ref
import app.listener.ToggleListener
import zhy.iot.R
import zhy.iot.toHexByteUpper

class ColorPickedListener(
    private val redButton: CheckableImageButton?,
    private val greenButton: CheckableImageButton?,
    private val yellowButton: CheckableImageButton?,
    private val blueButton: CheckableImageButton?,
    private val magentaButton: CheckableImageButton?,
    private val cyanButton: CheckableImageButton?,
    private val whiteButton: CheckableImageButton?,

    private val colorHex: Ref.ObjectRef<String>,
    private val colorDialog: BottomSheetDialog,
    private val activity: LocalCondSceneRunActivity,
) : ToggleListener {

    override fun setItemState(selectColor: Int, fromUser: Boolean) {

        // Only colours picked by the user clear the preset buttons
        if (!fromUser) return

        // Masks, then shifts each channel, because and and shr evaluate left to right; the alpha
        // byte is dropped. For 0xFF8040A0 this gives r = 0x80, g = 0x40 and b = 0xA0.
        val r = selectColor and 0xff0000 shr 16
        val g = selectColor and 0xff00 shr 8
        val b = selectColor and 0x0000ff

        // A custom colour matches no preset, so no button stays selected; null buttons are
        // skipped.
        redButton?.isSelected = false
        greenButton?.isSelected = false
        yellowButton?.isSelected = false
        blueButton?.isSelected = false
        magentaButton?.isSelected = false
        cyanButton?.isSelected = false
        whiteButton?.isSelected = false
        val colorText = r.toHexByteUpper() + g.toHexByteUpper() + b.toHexByteUpper()
        colorHex.element = colorText
        val textView = colorDialog.findViewById<TextView>(R.id.tv_color)

        textView?.text = activity.getString(R.string.select_color_x, colorHex.element)




    }
}
