/*
 * Updates the brightness label in a bottom-sheet dialog while the user drags a tick seek bar in
 * LocalSceneRunActivity. Each move stores the progress in the shared IntRef, so whoever holds that
 * ref reads the latest value after the dialog closes.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * 滑动监听
 */
class LocalSceneLightBrightnessSeekListener(val progressRef: Ref.IntRef, val dialog: BottomSheetDialog, val activity: LocalSceneRunActivity) : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams?) {
        seekParams?.let {
            // The value is stored before the range check, so values outside 5..100 are kept too.
            progressRef.element = it.progress
            // For example, 42 shows the text with the number filled in, while 3 shows the plain
            // brightness text.
            if (progressRef.element in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_progress)?.let { view ->
                    view.text = activity.getString(R.string.set_brightness_x, progressRef.element)
                }
            } else {
                dialog.findViewById<TextView>(R.id.tv_progress)?.let { view ->
                    view.text = activity.getString(R.string.set_brightness)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
