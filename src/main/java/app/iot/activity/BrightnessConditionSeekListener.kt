/*
 * Mirrors a bottom sheet dialog's tick seek bar into a shared Ref.IntRef and into the dialog's
 * tv_progress label. Only onSeeking does any work; the start and stop tracking callbacks are
 * empty.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class BrightnessConditionSeekListener(
    val progressRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: LocalCondSceneCondActivity
) : OnSeekChangeListener {
    override fun onSeeking(value: SeekParams?) {
        // A null event is ignored, which leaves both the ref and the label unchanged.
        value?.let {
            progressRef.element = it.progress
            dialog.apply {
                // Progress from 5 to 100 is shown with its value, so 40 fills select_brightness_x
                // with 40. Anything lower shows the plain prompt, but the ref still holds that
                // lower value.
                if (progressRef.element in 5..100) {
                    findViewById<TextView>(R.id.tv_progress)?.apply {
                        text = activity.getString(R.string.select_brightness_x, progressRef.element)
                    }
                } else {
                    findViewById<TextView>(R.id.tv_progress)?.apply {
                        text = activity.getString(R.string.select_brightness)
                    }
                }
            }
        }
    }

    override fun onStopTrackingTouch(bar: TickSeekBar?) {}

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
