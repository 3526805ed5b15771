/*
 * Polls the fragment's scanStarted flag once per tick while a smart-config connection is pending.
 * On the first tick that sees the flag set, the timer shows a connecting message, cancels itself
 * and posts ConfigSmartTwoRunnable after 500 ms. Until then, it retries joining targetSsid on
 * every tenth tick. At the end of the full countdown it either moves the activity to the next step
 * or shows a connection tip.
 */
package iot.fragment

import android.net.wifi.WifiManager
import android.os.CountDownTimer
import com.safframework.log.L
import com.socks.library.KLog
import com.utils.ConnectionUtils
import app.iot.activity.NetworkSmartConfigActivity
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.databinding.FragmentConfigSmartTwo2Binding

/**
 * Ticks about once a second over 30.5 seconds while waiting for scanStarted. counter holds the
 * number of ticks so far.
 */
class SmartConfigCountdownTimer(
    private val counter: Ref.IntRef,
    private val self: ConfigSmartTwo2Fragment
) : CountDownTimer(30500L, 1000L) {
    /**
     * This runs only when no tick cancelled the timer. scanStarted is checked again because it can
     * become true after the last tick.
     */
    override fun onFinish() {
        self.setLoading(false)
        if (self.scanStarted) {
            val listener = self.listener
            // The listener is cast to NetworkSmartConfigActivity, and the cast throws if the
            // listener is any other type.
            if (listener != null) {
                (listener as NetworkSmartConfigActivity).showSmartThreeFragment()
            }

        } else {
            self.showConnectTipDialog()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        KLog.e("zhyApp", millisUntilFinished)
        // The count is kept in the shared Ref, so the caller sees how many ticks have passed.
        counter.element++
        if (self.scanStarted) {
            self.setLoading(
                true,
                self.attachedContext.getString(R.string.connecting_device)
            )
            // cancel() stops further ticks and also stops onFinish from running, so the next step
            // is not triggered a second time.
            cancel()
            val binding = self.binding!! as FragmentConfigSmartTwo2Binding
            binding.contentLayout.postDelayed(ConfigSmartTwoRunnable(self, 0), 500L)
        } else if (this.counter.element % 10 == 0) {
            // Retry joining the device's access point every ten ticks
            val wifiManager =
                self.attachedContext.applicationContext
                    .getSystemService("wifi") as WifiManager
            // A failed join is only logged, and the countdown goes on.
            val connected =
                ConnectionUtils.connectWifi(wifiManager, self.targetSsid)
            if (!connected) {
                L.e("connectAP error")
            }

        }
    }
}
