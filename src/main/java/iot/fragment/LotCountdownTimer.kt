package iot.fragment

import android.os.CountDownTimer
import app.iot.activity.AddSubDeviceActivity
import zhy.iot.base.BaseBindingFragment

/**
 * Runs 120200 ms in 1 s steps. Integer division of the remaining time shows whole seconds, so the
 * first tick reads 120s. For AddLotSubDeviceFragment it shows the time left; for
 * AddSubDeviceFragment, whose ring shows the time, running out means the pairing failed.
 */
class LotCountdownTimer(val owner: BaseBindingFragment<*>): CountDownTimer(120200,1000L) {
    override fun onFinish() {
        if (owner is AddSubDeviceFragment) {
            (owner.activity as AddSubDeviceActivity?)?.run { showConfigFail(getString(zhy.iot.R.string.timeout_p_retry)) }
            return
        }
        val fragment = owner as AddLotSubDeviceFragment
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer=null
        fragment.binding.let {
            it.h.text=fragment.attachedContext.getString(zhy.iot.R.string.add_device_and_time_over,fragment.items.size)
        }
        // Zero means the countdown has ended. Each tick stores the remaining time here.
        fragment.countDownMillis=0L
    }

    override fun onTick(millisUntilFinished: Long) {
        val fragment = owner as? AddLotSubDeviceFragment ?: return
        fragment.binding.let {
            it.g.text = "${millisUntilFinished/1000}s"
            it.h.text=fragment.attachedContext.getString(zhy.iot.R.string.add_device_and_time,fragment.items.size,millisUntilFinished/1000)
        }
        fragment.countDownMillis=millisUntilFinished
    }


}
