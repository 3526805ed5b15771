/*
 * Copies the tick seek bar's progress into the Ref.IntRef on every onSeeking call and refreshes
 * the tv_progress label in the bottom sheet. The start and stop tracking callbacks do nothing, so
 * the Ref holds the last value onSeeking wrote.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class NetSceneLightBrightnessSeekListener(private val brightness: Ref.IntRef, private val dialog: BottomSheetDialog, private val activity: NetSceneRunActivity) : OnSeekChangeListener {
    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onSeeking(progress: SeekParams?) {
        progress?.also {
            brightness.element = it.progress
            dialog.apply {
                // Values from 5 to 100 show the number through set_brightness_x, so 40 fills that
                // string with 40; anything else shows the plain set_brightness text.
                if (brightness.element in 5..100) {
                    findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness_x, brightness.element)
                } else {
                    findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
