/*
 * Follows a tick seek bar inside a bottom sheet dialog, copying each progress value into a
 * caller-supplied IntRef and rewriting the dialog's tv_progress label as the user drags, so code
 * holding the same IntRef sees the latest value.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref.IntRef
import zhy.iot.R

class BlindsAngleProgressListener(
    private val progress: IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : OnSeekChangeListener {
    override fun onSeeking(seekBar: SeekParams?) {
        if (seekBar != null) {
            // The value is stored before the range check, so out-of-range values also reach the
            // IntRef.
            progress.element = seekBar.progress
            // Values from 0 to 100 are put into the label. For example, 40 formats
            // set_dream_curtain_progress_x with 40. Any other value shows the plain
            // set_dream_curtain_progress text.
            if (progress.element in 0..100) {
                dialog.findViewById<TextView>(R.id.tv_progress)
                    ?.text =
                    activity.getString(R.string.set_dream_curtain_progress_x, progress.element)
            } else {
                dialog.findViewById<TextView>(R.id.tv_progress)
                    ?.text = activity.getString(R.string.set_dream_curtain_progress)
            }
        }
    }

    /**
     * Touch start and stop are ignored; only onSeeking changes state.
     */
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
