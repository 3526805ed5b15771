/*
 * Waits for an infrared key to be learned on a device: it shows loading, starts a timeout timer,
 * animates a hint icon and listens on a channel keyed by the device id. Learned signals arrive
 * through FragmentLiveDataObserver, while TimeoutCountDownTimer handles expiry. onDetach releases
 * the host listener and cancels the timer so neither outlives the fragment.
 */
package iot.fragment

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import eventbus.LiveEventBus
import ipcamera.activity.TimeoutCountDownTimer
import ipcamera.util.CameraV2Helpers
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentControlLearnBinding

class ControlLearnFragment : BaseBindingFragment<FragmentControlLearnBinding>(FragmentControlLearnBinding::inflate) {
    @JvmField var timer: CountDownTimer? = null
    private var deviceId: String? = null
    var keyCode: String? = null
    var listener: ConfigStepListener? = null
    var hint = ""

    companion object {
    }
    override fun initView(view: View) {
        arguments?.let {
            deviceId = it.getString("param1")
            keyCode = it.getString("param2")
        }
        setLoading(true)
        // CountDownTimer.start returns the same timer, so the reference kept is the running one
        // that onDetach cancels.
        timer = TimeoutCountDownTimer(this)
            .start()
        // Hand icon bounces up and down while waiting for the learned signal
        val animation: Animation = TranslateAnimation(0f, 0f, 40f, 0f)
        animation.interpolator = AccelerateDecelerateInterpolator()
        // The icon moves from 40px below its position up to 0 in 1000 ms, then reverses, repeating
        // indefinitely.
        animation.duration = 1000
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        binding.b.animation = animation
        // Keyed by deviceId, so only "InfraredControl" events for this device reach the observer;
        // it is bound to this fragment's lifecycle.
        CameraV2Helpers.keyedChannel("InfraredControl", deviceId, LiveEventBus.Holder.INSTANCE)
            .observe(this, FragmentLiveDataObserver(this,0))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigStepListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        // Cancelling before super.onDetach keeps a pending timeout from firing into a detached
        // fragment.
        listener = null
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
        super.onDetach()
    }

}
