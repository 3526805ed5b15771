/*
 * Tracks a tick seek bar inside a bottom sheet. Each progress change is written into the IntRef
 * held by the caller, so the caller can read the latest value, and the sheet's tv_light label is
 * refreshed.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class BrightnessSeekListener(
    private val brightness: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneRunActivity
) : OnSeekChangeListener {
    override fun onSeeking(event: SeekParams?) {
        event?.progress?.let {
            // The value is stored even when it falls outside 5..100, and only the label differs:
            // progress 3 shows the plain prompt, while 40 shows the text formatted with 40.
            brightness.element = it
            if (it !in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.setText(activity.getString(R.string.set_brightness))
            } else {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.setText(activity.getString(R.string.set_brightness_x, brightness.element))
            }
        }
    }

    override fun onStartTrackingTouch(bar: TickSeekBar?) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
