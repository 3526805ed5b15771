/*
 * Tracks a brightness slider in a bottom sheet. Each move writes the step into the shared IntRef,
 * which the caller reads, and updates the dialog's tv_light label. Only the seeking callback does
 * any work.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R

class NetSceneLightOneBrightnessSeekListener(
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : OnSeekChangeListener
{
    override fun onSeeking(seekParams: SeekParams?)
    {
        if(seekParams != null)
        {
            progress.element = seekParams.progress
            // Values 5 to 100 show the number; for example, 4 shows the plain brightness text. The
            // value is stored either way, and a null event changes nothing.
            if(progress.element in 5..100)
            {
                dialog.findViewById<TextView?>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness_x, progress.element)
            }else{
                dialog.findViewById<TextView?>(R.id.tv_light)?.text =
                    activity.getString(R.string.set_brightness)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?)
    {

    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
