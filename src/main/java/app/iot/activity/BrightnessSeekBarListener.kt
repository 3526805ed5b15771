/*
 * Tracks a tick seek bar inside a bottom sheet while the user drags. Each progress value is
 * written into the shared IntRef, so the caller can read the last value, and the tv_light label is
 * refreshed. Values from 5 to 100 show the formatted set_brightness_x text, and any other value
 * shows plain set_brightness.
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
 * 亮度滑块监听器
 *
 * 用于监听场景运行页面的亮度滑块变化
 */
class BrightnessSeekBarListener(
    val brightness: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: LocalSceneRunActivity
) : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams?) {
        if (seekParams != null) {
            // The ref is written before the range check, so a progress of 3 is stored as 3 and is
            // not clamped.
            this.brightness.element = seekParams.progress
            // 亮度范围 5-100
            if (this.brightness.element in 5..100) {
                // If the sheet has no tv_light view, findViewById returns null and the label
                // update is skipped.
                dialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness_x, this.brightness.element)
            } else {
                dialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar) {
        // No-op
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
