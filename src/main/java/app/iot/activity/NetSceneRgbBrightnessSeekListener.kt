/*
 * Tracks the brightness seek bar in a scene-run bottom sheet. It writes each progress value into
 * the shared IntRef so the caller can read it later, and updates the sheet's label.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class NetSceneRgbBrightnessSeekListener(
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : OnSeekChangeListener {
    override fun onSeeking(event: SeekParams?) {
        event?.let {
            progress.element = event.progress
            // Only 11 to 100 shows the number: progress 50 gives set_brightness_x with 50, while
            // 10 or below gets the plain set_brightness text.
            if (10 < progress.element && progress.element < 101)
                dialog.findViewById<TextView>(R.id.tv_progress)
                    ?.text = activity.getString(R.string.set_brightness_x, progress.element)
            else
                dialog.findViewById<TextView>(R.id.tv_progress)
                    ?.text = activity.getString(R.string.set_brightness)
        }
    }

    override fun onStopTrackingTouch(bar: TickSeekBar?) = Unit

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
