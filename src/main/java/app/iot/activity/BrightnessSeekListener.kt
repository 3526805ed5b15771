package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import seekbar.TickSeekBarEvent
import seekbar.TickSeekBarListener
import zhy.iot.R

class BrightnessSeekListener(
    private val brightness: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneRunActivity
) : TickSeekBarListener {
    override fun onBrightnessChanged(event: TickSeekBarEvent?) {
        event?.progress?.let {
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

    override fun onStartTracking(bar: TickSeekBar?) {}
}
