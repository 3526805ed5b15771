/*
 * Mirrors a seek bar's progress into a shared IntRef and updates the dialog's tv_progress label
 * for LocalCondSceneRunActivity. It works like the light listener, but its lower bound for showing
 * a number is 11, not 5.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.tickseekbar.TickSeekBar

import kotlin.jvm.internal.Ref

import zhy.iot.R

class LocalCondRgbBrightnessSeekListener(private val progress: Ref.IntRef, private val dialog: BottomSheetDialog, private val activity: LocalCondSceneRunActivity) :
        OnSeekChangeListener {
    override fun onSeeking(event: SeekParams?) {
        event?.let {
            progress.element = event.progress
            // findViewById runs on the dialog, and the safe call skips the update when tv_progress
            // is not in its layout.
            with(dialog) {
                val context = activity
                // A value of 10 or less shows the generic set_brightness text. For example, 11
                // gives set_brightness_x with 11, while 10 keeps 10 in progress but shows no
                // number.
                when (progress.element) {
                    in 11..100 -> {
                        findViewById<TextView>(R.id.tv_progress)
                                ?.text = context.getString(R.string.set_brightness_x,
                                progress.element)
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_progress)?.text = context.getString(R.string.set_brightness)
                    }
                }
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
