/*
 * Seek-bar listener for a color-temperature dialog: each drag step copies the progress into a
 * shared Ref.IntRef and rewrites the dialog's tv_light_cw label.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class ColorTempListener(
    private val progressRef: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalCondSceneCondActivity
) :
    OnSeekChangeListener {
    override fun onSeeking(c: SeekParams?) {
        c?.let {
            // The IntRef belongs to the caller, so the last dragged value stays readable there
            // after this listener returns.
            progressRef.element = c.progress
            // The range is inclusive, so 0 and 100 both get the formatted text; for example,
            // progress 40 fills the placeholder with 40.
            if (progressRef.element in 0..100) {
                dialog.findViewById<TextView>(R.id.tv_light_cw)
                    ?.text = activity.getString(
                    R.string.select_color_temperature_x,
                    progressRef.element
                )
            } else {
                dialog.findViewById<TextView>(R.id.tv_light_cw)
                    ?.text = activity.getString(R.string.select_color_temperature)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
