/*
 * Counts down about 30.5 seconds in one-second ticks while waiting for ConfigSmartTwo2Fragment to
 * start scanning. Each tick increments the caller's shared counter; once scanStarted is set, the
 * timer shows the searching state, cancels itself and posts ConfigSmartTwoRunnable half a second
 * later. Until then every tenth tick retries joining targetSsid. On finish it hides loading and
 * either advances the network configuration activity or shows the connect tip dialog.
 */
package iot.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import com.safframework.log.L
import com.socks.library.KLog
import com.utils.ConnectionUtils
import kotlin.jvm.internal.Ref
import zhy.iot.R
import app.iot.activity.NetworkSmartConfigActivity

class SmartConfigTimer(private val tickCount: Ref.IntRef, private val fragment: ConfigSmartTwo2Fragment) :
    CountDownTimer(30500L, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        KLog.e("zhyApp", millisUntilFinished)
        // The counter lives in a Ref.IntRef owned by the caller, so ticks 10, 20 and 30 trigger
        // the reconnect below.
        tickCount.element++
        val i = tickCount.element
        if (fragment.scanStarted) {
            fragment.setLoading(true,  fragment.attachedContext.getString(R.string.searching_device))
            // Cancelling stops later ticks and onFinish, so the posted runnable takes over from
            // here.
            cancel()
            fragment.binding!!.tvTip.postDelayed(ConfigSmartTwoRunnable(fragment, 1), 500)
        } else {
            // 每 10 秒重新连接一次设备热点
            if (i % 10 == 0) {
                val wifiManager =
                    fragment.attachedContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (!ConnectionUtils.connectWifi(wifiManager, fragment.targetSsid)) {
                    L.e("connectAP error")
                }
            }
        }
    }

    override fun onFinish() {
        fragment.setLoading(false)
        if (fragment.scanStarted) {
            // A listener that is not a NetworkSmartConfigActivity makes this cast throw.
            if (fragment.listener != null) {//网络配置
                (fragment.listener as NetworkSmartConfigActivity).showSmartThreeFragment()
            }
        } else {
            fragment.showConnectTipDialog()
        }
    }

}
