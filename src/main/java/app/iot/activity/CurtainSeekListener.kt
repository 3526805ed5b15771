/*
 * Mirrors a bottom sheet dialog's tick seek bar into a shared Ref.IntRef and into the dialog's
 * tv_progress label while the curtain position is dragged. The start and stop tracking callbacks
 * do nothing.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.content.Context
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class CurtainSeekListener(
    val progressRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: Context
) : OnSeekChangeListener {
    override fun onSeeking(value: SeekParams?) {
        value?.let {
            progressRef.element = it.progress
            dialog.apply {
                // Any progress from 0 through 100, such as 75, is formatted into
                // set_curtain_progress_x. Only a value outside that range shows the plain
                // set_curtain_progress text.
                if (progressRef.element in 0..100) {
                    findViewById<TextView>(R.id.tv_progress)?.apply {
                        text = activity.getString(R.string.set_curtain_progress_x, progressRef.element)
                    }
                } else {
                    findViewById<TextView>(R.id.tv_progress)?.apply {
                        text = activity.getString(R.string.set_curtain_progress)
                    }
                }
            }
        }
    }

    override fun onStopTrackingTouch(bar: TickSeekBar?) {}

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
