/*
 * Drives the smart configuration countdown for ConfigSmartThreeFragment. Each tick redraws the
 * step views and the remaining-seconds text from the fragment's state field. Because state is read
 * on every tick, a change shows up within about one second. The fragment holds the timer in
 * countDownTimer, and finishing reports a configuration failure to the host activity.
 */
package iot.fragment

import android.os.CountDownTimer
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.R
import zhy.iot.databinding.FragmentConfigSmartThreeBinding

/**
 * The total is 1000 * 120 + 200 = 120200 ms, with one tick every 1000 ms. The extra 200 ms makes
 * the first tick show 120 rather than 119, since 120200 / 1000 = 120.
 */
class SmartThreeCountdownTimer(private val fragment: ConfigSmartThreeFragment) : CountDownTimer(1000L * 120 + 200, 1000) {
    override fun onFinish() {
        // Clearing the fragment's reference lets a new timer be created later. The nullable cast
        // lets a null listener through, but a listener of any other type throws
        // ClassCastException.
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null
        (fragment.listener as NetworkSmartConfigActivity?)?.showConfigFailure()
    }

    override fun onTick(millisUntilFinished: Long) {
        // State 1 greens only d, state 2 adds e and f, and states 3 and 4 also green g and h,
        // differing only in their text resource; i stays white in every state. Any other state,
        // including 0, paints all views white but still uses the state 1 text.
        when (fragment.state) {
            1 -> {
                // Integer division truncates, so 119999 ms shows as 119.
                fragment.binding.j.text = fragment.getString(R.string.config_smart_three_tv_count1, (millisUntilFinished / 1000).toString())
                fragment.binding.d.setImageResource(R.color.green)
                fragment.binding.e.setImageResource(R.drawable.shape_white)
                fragment.binding.f.setImageResource(R.color.white)
                fragment.binding.g.setImageResource(R.drawable.shape_white)
                fragment.binding.h.setImageResource(R.color.white)
                fragment.binding.i.setImageResource(R.drawable.shape_white)
            }
            2 -> {
                fragment.binding.j.text = fragment.getString(R.string.config_smart_three_tv_count2, (millisUntilFinished / 1000).toString())
                fragment.binding.d.setImageResource(R.color.green)
                fragment.binding.e.setImageResource(R.drawable.shape_green_circle)
                fragment.binding.f.setImageResource(R.color.green)
                fragment.binding.g.setImageResource(R.drawable.shape_white)
                fragment.binding.h.setImageResource(R.color.white)
                fragment.binding.i.setImageResource(R.drawable.shape_white)
            }
            3 -> {
                fragment.binding.j.text = fragment.getString(R.string.config_smart_three_tv_count3, (millisUntilFinished / 1000).toString())
                fragment.binding.d.setImageResource(R.color.green)
                fragment.binding.e.setImageResource(R.drawable.shape_green_circle)
                fragment.binding.f.setImageResource(R.color.green)
                fragment.binding.g.setImageResource(R.drawable.shape_green_circle)
                fragment.binding.h.setImageResource(R.color.green)
                fragment.binding.i.setImageResource(R.drawable.shape_white)
            }
            4 -> {
                fragment.binding.j.text = fragment.getString(R.string.config_smart_three_tv_count4, (millisUntilFinished / 1000).toString())
                fragment.binding.d.setImageResource(R.color.green)
                fragment.binding.e.setImageResource(R.drawable.shape_green_circle)
                fragment.binding.f.setImageResource(R.color.green)
                fragment.binding.g.setImageResource(R.drawable.shape_green_circle)
                fragment.binding.h.setImageResource(R.color.green)
                fragment.binding.i.setImageResource(R.drawable.shape_white)
            }
            else -> {
                fragment.binding.j.text = fragment.getString(R.string.config_smart_three_tv_count1, (millisUntilFinished / 1000).toString())
                fragment.binding.d.setImageResource(R.color.white)
                fragment.binding.e.setImageResource(R.drawable.shape_white)
                fragment.binding.f.setImageResource(R.color.white)
                fragment.binding.g.setImageResource(R.drawable.shape_white)
                fragment.binding.h.setImageResource(R.color.white)
                fragment.binding.i.setImageResource(R.drawable.shape_white)
            }
        }
    }
}
