package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import seekbar.BrightnessListener
import seekbar.ProgressValue
import zhy.iot.R

/**
 * Stores every slider value, even ones the label treats as out of range. The caller reads the
 * result from the shared Ref.
 */
class BrightnessSeekListener4(private val brightness: Ref.IntRef, private val dialog: BottomSheetDialog, private val activity: NetSceneRunActivity) : BrightnessListener {
    override fun onTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onSeeking(progress: ProgressValue?) {
        progress?.also {
            brightness.element = it.progress
            dialog.apply {
                // Below 5 or above 100 the label falls back to the plain set_brightness text
                // instead of showing a number.
                if (brightness.element in 5..100) {
                    findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness_x, brightness.element)
                } else {
                    findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness)
                }
            }
        }
    }
}
