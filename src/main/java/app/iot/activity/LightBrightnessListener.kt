package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref.IntRef
import seekbar.BrightnessListener
import seekbar.ProgressValue
import zhy.iot.R

class LightBrightnessListener(
    private val brightness: IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneRunActivity
) : BrightnessListener {
    override fun onProgressChanged(seekBar: ProgressValue?) {
        if (seekBar != null) {
            brightness.element = seekBar.progress
            // Values 5 through 100 show the number. Anything else, for example 3, falls back to
            // the plain label. brightness keeps the raw value either way.
            if (brightness.element in 5..100) {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.text = activity.getString(R.string.set_brightness_x, brightness.element)
            } else {
                dialog.findViewById<TextView>(R.id.tv_light)
                    ?.text = activity.getString(R.string.set_brightness)
            }
        }
    }

    override fun onStartTracking(seekBar: TickSeekBar?) {
    }
}
