/*
 * Follows a tick seek bar in a bottom sheet dialog, writing each value into a caller-supplied
 * IntRef and updating the dialog's tv_light label while the user drags.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref.IntRef
import zhy.iot.R

class LightBrightnessListener(
    private val brightness: IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneRunActivity
) : OnSeekChangeListener {
    override fun onSeeking(seekBar: SeekParams?) {
        if (seekBar != null) {
            // The value is stored before the range check, so values below 5 are kept in the IntRef
            // as well.
            brightness.element = seekBar.progress
            // Only 5 to 100 shows a number: 50 formats set_brightness_x with 50, while 3 falls to
            // the plain set_brightness text.
            if (brightness.element in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.text = activity.getString(R.string.set_brightness_x, brightness.element)
            } else {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.text = activity.getString(R.string.set_brightness)
            }
        }
    }

    /**
     * Touch start and stop need no handling; onSeeking alone updates the label and the IntRef.
     */
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
