package connectivity

import android.net.ConnectivityManager
import android.net.Network
import com.socks.library.KLog
import eventbus.LiveEventBus
import iot.fragment.NetConfigThreeFragment

/**
 * Follows the request of NetConfigThreeFragment (Android 10 on) to join the device's access point:
 * once it is joined, the app's traffic goes through it and the fragment is told ("MacLink");
 * when it cannot be joined, the fragment offers to retry.
 */
class ConnectivityCallback(private val fragment: NetConfigThreeFragment) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        KLog.e("zhyApp", "onAvailable $network")
        fragment.connectivityManager.bindProcessToNetwork(network)
        fragment.activity?.runOnUiThread {
            fragment.setLoading(false)
            LiveEventBus.instance.get("MacLink").post(true)
        }
    }

    override fun onLost(network: Network) {
        KLog.e("zhyApp", "onLost $network")
        fragment.connectivityManager.bindProcessToNetwork(null)
    }

    override fun onUnavailable() {
        KLog.e("zhyApp", "onUnavailable")
        fragment.activity?.runOnUiThread {
            fragment.setLoading(false)
            if (fragment.isVisible) fragment.showRetryDialog()
        }
    }
}
