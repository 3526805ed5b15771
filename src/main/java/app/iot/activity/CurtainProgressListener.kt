/*
 * Tracks a tick seek bar inside a curtain bottom sheet and relabels the dialog's progress text as
 * the thumb moves. Each new position is copied into a shared Ref.IntRef, so whoever holds that ref
 * reads the latest value.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class CurtainProgressListener(
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
): OnSeekChangeListener {

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onSeeking(progressValue: SeekParams?) {
        progressValue?.let {
            progress.element = it.progress
            // Positions 0 to 100 are formatted into the label, so 40 fills set_curtain_progress_x
            // with 40. Anything else falls back to the plain set_curtain_progress text, and a
            // missing tv_progress view is skipped by the safe call.
            if (progress.element in 0..100) {
                dialog.findViewById<TextView?>(R.id.tv_progress)
                        ?.text = activity.getString(R.string.set_curtain_progress_x,
                    progress.element)
            } else {
                dialog.findViewById<TextView?>(R.id.tv_progress)
                    ?.text = activity.getString(R.string.set_curtain_progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
