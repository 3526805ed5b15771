/*
 * Tracks a seek bar inside a bottom-sheet dialog used to pick a brightness condition. Each move
 * writes the progress into the shared IntRef, so the code that created that reference can read the
 * latest value, and refreshes the dialog's tv_light label.
 */
package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import zhy.iot.R

class LocalCondBrightnessCallback(
    private val brightness: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneCondActivity
) : OnSeekChangeListener {

    override fun onSeeking(value: SeekParams?) {
        if (value != null) {
            val progress = value.progress
            brightness.element = progress
            // Only values from 5 to 100 are shown as numbers: progress 50 shows the formatted text
            // with 50, while 3 falls back to the plain prompt even though brightness still holds
            // 3.
            if (progress in 5..100) {
                val view = dialog.findViewById<TextView>(R.id.tv_light)
                if (view != null) {
                    view.text = activity.getString(R.string.select_brightness_x, brightness.element)
                }
            } else {
                val view = dialog.findViewById<TextView>(R.id.tv_light)
                if (view != null) {
                    view.text = activity.getString(R.string.select_brightness)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }
}
