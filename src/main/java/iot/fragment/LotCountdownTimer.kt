package iot.fragment

import android.os.CountDownTimer

/**
 * Runs 120200 ms in 1 s steps. Integer division of the remaining time shows whole seconds, so the
 * first tick reads 120s.
 */
class LotCountdownTimer(val fragment:AddLotSubDeviceFragment): CountDownTimer(120200,1000L) {
    override fun onFinish() {
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer=null
        fragment.binding.let {
            it.h.text=fragment.attachedContext.getString(zhy.iot.R.string.add_device_and_time_over,fragment.items.size)
        }
        // Zero means the countdown has ended. Each tick stores the remaining time here.
        fragment.countDownMillis=0L
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.let {
            it.g.text = "${millisUntilFinished/1000}s"
            it.h.text=fragment.attachedContext.getString(zhy.iot.R.string.add_device_and_time,fragment.items.size,millisUntilFinished/1000)
        }
        fragment.countDownMillis=millisUntilFinished
    }


}
