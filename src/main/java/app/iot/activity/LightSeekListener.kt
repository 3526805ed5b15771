/*
 * Keeps a shared progress holder in step with a tick seek bar and shows the chosen brightness in
 * the bottom sheet dialog's label. Each seek event writes the new value into the IntRef, so
 * whoever created that IntRef can read the last value once the user stops.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar

import kotlin.jvm.internal.Ref

import zhy.iot.R

class LightSeekListener(private val progress: Ref.IntRef, private val dialog: BottomSheetDialog, private val activity: NetSceneRunActivity) :
        OnSeekChangeListener {
    override fun onSeeking(event: SeekParams?) {
        // A null event is ignored, so both the stored progress and the label stay as they were.
        event?.let {
            progress.element = event.progress
            with(dialog) {
                val context = activity
                // Values 5 to 100 show the number; for example, 40 formats set_brightness_x with
                // 40. Anything else shows the plain set_brightness text, but the raw value is
                // still kept in progress.
                when (progress.element) {
                    in 5..100 -> {
                        findViewById<TextView>(R.id.tv_light)
                                ?.text = context.getString(R.string.set_brightness_x,
                                progress.element)
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_light)?.text = context.getString(R.string.set_brightness)
                    }
                }
            }
        }
    }

    /**
     * Only onSeeking does work; touch start and stop are left empty.
     */
    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
