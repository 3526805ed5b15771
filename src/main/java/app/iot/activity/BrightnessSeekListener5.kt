package app.iot.activity

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import seekbar.TickSeekBarEvent
import seekbar.TickSeekBarListener
import zhy.iot.R

class BrightnessSeekListener5(
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: NetSceneRunActivity
) : TickSeekBarListener
{
    override fun onProgressChanged(seekParams: TickSeekBarEvent?)
    {
        if(seekParams != null)
        {
            progress.element = seekParams.progress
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
}
