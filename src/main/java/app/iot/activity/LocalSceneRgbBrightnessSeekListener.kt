/*
 * Keeps the shared progressRef in step with a tick seek bar inside a bottom sheet, so code holding
 * the same IntRef sees the latest brightness, and relabels tv_progress as the thumb moves.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class LocalSceneRgbBrightnessSeekListener(
    val progressRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: LocalSceneRunActivity,
) : OnSeekChangeListener {
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onSeeking(event: SeekParams?) {
        event?.let {
            progressRef.element = it.progress
            val c = progressRef.element
            // Only 11 through 100 show the number, e.g. 50 gives the set_brightness_x text with
            // 50; 10 or below shows the plain set_brightness text, though the value is still
            // stored.
            when (c) {
                in 11..100 -> {
                    val textView = dialog.findViewById<TextView>(R.id.tv_progress)
                    textView?.text = activity.getString(R.string.set_brightness_x, progressRef.element)
                }
                else -> {
                    val textView = dialog.findViewById<TextView>(R.id.tv_progress)
                    textView?.text = activity.getString(R.string.set_brightness)
                }
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
