/*
 * Reacts to network events in the smart configuration flow, with index choosing the fragment and
 * what extra is. For indexes 0 and 1, extra is a ConnectivityManager. When a network becomes
 * available, the process is bound to it before the activity opens the next step, and losing it
 * unbinds the process and unregisters this callback. Other indexes post a ConfigSmartRunnable with
 * extra as a String.
 */
package iot.fragment

import android.net.ConnectivityManager
import android.net.Network
import com.socks.library.KLog
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigSmartThreeBinding

class SmartConfigNetworkCallback(val fragment: BaseBindingFragment<*>, val extra: Any, val index: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (index) {
            0 -> {
                val f = fragment as ConfigSmartTwo2Fragment
                f.setLoading(false)
                KLog.e("zhyApp", "onAvailable $network!!!")
                (extra as ConnectivityManager).bindProcessToNetwork(null)
                extra.bindProcessToNetwork(network)
                Thread.sleep(2000)
                (f.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
            }

            1 -> {
                val f = fragment as ConfigSmartTwo2Fragment
                f.setLoading(false)
                KLog.e("zhyApp", "onAvailable $network!!!")
                (extra as ConnectivityManager).bindProcessToNetwork(null)
                extra.bindProcessToNetwork(network)
                Thread.sleep(2000)
                (f.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
            }

            else -> {
                val f = fragment as ConfigSmartThreeFragment
                // Posting on view b runs the runnable 5000 ms later on that view's thread. extra
                // must be a String here, or the cast throws ClassCastException.
                f.binding.b.postDelayed(ConfigSmartRunnable(1, extra as String, f), 5000)
            }
        }
    }

    override fun onLost(network: Network) {
        when (index) {
            0 -> {
                super.onLost(network)
                KLog.e("zhyApp", "onLost !!!")
                (extra as ConnectivityManager).bindProcessToNetwork(null)
                // Unregistering itself stops further events reaching this callback, so a network
                // found later will not restart the flow.
                extra.unregisterNetworkCallback(this)

            }

            1 -> {
                super.onLost(network)
                KLog.e("zhyApp", "onLost $network!!!")
                (extra as ConnectivityManager).bindProcessToNetwork(null)
                extra.unregisterNetworkCallback(this)

            }

            else -> super.onLost(network)
        }
    }

    override fun onUnavailable() {
        when (index) {
            0 -> {
                super.onUnavailable()
                KLog.e("zhyApp", "onUnavailable !!!")
                // The bare cast narrows fragment so its members can be used below, and throws
                // ClassCastException for any other type.
                fragment as ConfigSmartTwo2Fragment
                // The dialog appears only while the fragment is visible. A report arriving after
                // it is hidden is only logged.
                if (fragment.isVisible) {
                    fragment.showConnectTipDialog()
                    KLog.e("zhyApp", "onUnavailable isVisible !!!")
                } else {
                    KLog.e("zhyApp", "onUnavailable isVisible NO!!!")
                }
            }

            1 -> {
                super.onUnavailable()
                KLog.e("zhyApp", "onUnavailable !!!")
                fragment as ConfigSmartTwo2Fragment
                if (fragment.isVisible) {
                    fragment.showConnectTipDialog()
                    KLog.e("zhyApp", "onUnavailable isVisible !!!")
                } else {
                    KLog.e("zhyApp", "onUnavailable isVisible NO!!!")
                }
            }

            else -> super.onUnavailable()
        }
    }

}
