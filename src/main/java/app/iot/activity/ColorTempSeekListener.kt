/*
 * Copies a TickSeekBar's progress into a shared IntRef while the user drags, and shows it as a
 * colour temperature label in the bottom sheet. Because the value lives in an IntRef, the code
 * that created the listener can read the latest position.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.content.Context
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class ColorTempSeekListener(
    val temperature: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: Context
) : OnSeekChangeListener {
    override fun onSeeking(nativeCookie: SeekParams?) {
        nativeCookie?.let {
            temperature.element = nativeCookie.progress
            // Progress outside 0..100 still gets stored, but the label shows the text without a
            // number.
            if (temperature.element in 0..100) {
                dialog.findViewById<TextView>(R.id.tv_light_cw)?.let { it.setText(activity.getString(R.string.set_color_temperature_x, temperature.element)) }
            } else
                dialog.findViewById<TextView>(R.id.tv_light_cw)?.let { it.setText(activity.getString(R.string.set_color_temperature)) }
        }
    }

    /**
     * Nothing to do here because onSeeking has already stored the final value.
     */
    override fun onStopTrackingTouch(bar: TickSeekBar?) {

    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
