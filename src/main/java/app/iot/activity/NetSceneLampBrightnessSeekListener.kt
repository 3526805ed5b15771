/*
 * Mirrors a tick seek bar's position into the shared brightness holder and the dialog's
 * tv_progress label while the user drags.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class NetSceneLampBrightnessSeekListener(
    private val brightness: Ref.IntRef,
    private val colorDialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : OnSeekChangeListener {
    override fun onSeeking(progressValue: SeekParams?) {
        if (progressValue != null) {
            // Stores the raw tick value and scales only the label by 5, so progress 20 is kept as
            // 20 but shown as 100.
            brightness.element = progressValue.progress

            val view = colorDialog.findViewById<TextView>(R.id.tv_progress)
            view?.text = activity.getString(
                R.string.set_brightness_x, brightness.element * 5
            )
        }
    }

    /**
     * Touch start and stop do nothing; every update comes from onSeeking.
     */
    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
