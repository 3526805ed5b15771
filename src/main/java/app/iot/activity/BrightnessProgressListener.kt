/*
 * Copies a tick seek bar's progress into a shared integer holder and updates the bottom sheet's
 * progress label while the user drags.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class BrightnessProgressListener(
    val progressRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: LocalCondSceneRunActivity
) : OnSeekChangeListener {

    override fun onSeeking(value: SeekParams?) {
        value?.let {
            val p = it.progress
            progressRef.element = p
            // The holder has already taken the raw value. Only 5 to 100 inclusive fills the
            // formatted label: 40 gives set_brightness_x with 40, while 3 falls back to plain
            // set_brightness text.
            if (p in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_progress)?.text =
                    activity.getString(R.string.set_brightness_x, progressRef.element)
            } else {
                dialog.findViewById<TextView>(R.id.tv_progress)
                    ?.setText(activity.getString(R.string.set_brightness))
            }
        }
    }

    override fun onStartTrackingTouch(tickSeekBar: TickSeekBar?) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
