package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import seekbar.BrightnessListener
import seekbar.ProgressValue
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
) : BrightnessListener {

    override fun onProgressChanged(seekParams: ProgressValue?) {
        if (seekParams != null) {
            // Raw progress is stored even outside 5..100, so the holder can keep a value the label
            // declines to show.
            this.brightness.element = seekParams.progress
            // 亮度范围 5-100
            if (this.brightness.element in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness_x, this.brightness.element)
            } else {
                // Out-of-range values show the generic label without a number.
                dialog.findViewById<TextView>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness)
            }
        }
    }

    override fun onStopTracking(seekBar: TickSeekBar) {
        // No-op
    }
}
