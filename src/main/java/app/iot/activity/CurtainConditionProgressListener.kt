/*
 * Mirrors a seek bar's position into a shared Ref.IntRef and refreshes the progress label in a
 * bottom sheet dialog while the user drags. Whoever created the IntRef reads the last value from
 * it afterwards, and the start and stop touch callbacks do nothing.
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
 * 窗帘进度监听
 */
class CurtainConditionProgressListener(
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneCondActivity
) :
    OnSeekChangeListener {
    override fun onSeeking(info: SeekParams?) {
        if (info != null) {
            val progress = info.progress
            // The value is stored before the range check, so values outside 0–100 are kept too;
            // only the label falls back to the plain prompt.
            this.progress.element = progress
            if (progress >= 0 && progress < 101) {
                dialog.findViewById<TextView?>(R.id.tv_progress)
                    ?.setText(activity.getString(R.string.select_curtain_progress_x, this.progress.element))
            } else {
                dialog.findViewById<TextView?>(R.id.tv_progress)?.setText(activity.getString(R.string.select_curtain_progress))
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {

    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
