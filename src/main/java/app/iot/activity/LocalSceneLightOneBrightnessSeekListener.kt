/*
 * Tracks a brightness seek bar inside a bottom-sheet dialog. Every progress value is stored in the
 * shared IntRef so the activity can read it later, and the dialog's tv_light label changes as the
 * thumb moves. The start and stop touch callbacks do nothing.
 */
package app.iot.activity

import android.widget.TextView
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class LocalSceneLightOneBrightnessSeekListener (
    val brightnessRef: Ref.IntRef,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    val activity: LocalSceneRunActivity) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        seekParams?.let {
            brightnessRef.element = it.progress
            // Values from 5 to 100 show the number; for example, 40 gives set_brightness_x with
            // 40. Any other value shows the plain set_brightness text, although the ref still
            // holds that value.
            if(brightnessRef.element in 5..100) {
                val tvBrightness = dialog.findViewById<TextView?>(R.id.tv_light)
                tvBrightness?.text = activity.getString(R.string.set_brightness_x,brightnessRef.element)
            }else{
                val tvBrightness = dialog.findViewById<TextView?>(R.id.tv_light)
                tvBrightness?.text = activity.getString(R.string.set_brightness)
            }
        }
    }
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {

    }
}
