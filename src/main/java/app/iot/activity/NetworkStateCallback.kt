/*
 * Logs each Wi-Fi or cellular capability change and, for Wi-Fi, posts on MacLink whether the
 * connected SSID passes a fixed match. When the network is lost, it logs and passes state 2 to
 * SocketManager's sender. For MainActivity it also keeps networkConnected and reconnectCount.
 * Together these make a validated network seen after a loss post NetworkConnect, while the first
 * one after start does not.
 */
package app.iot.activity

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.socks.library.KLog
import com.utils.LogUtils
import com.utils.WifiUtils
import eventbus.LiveEventBus
import zhy.iot.SocketManager
import zhy.iot.isEzhomeId

/**
 * Tracks network changes for MainActivity and the smart-config screen and posts results on the
 * "MacLink" channel, and for MainActivity on the "NetworkConnect" channel.
 */
class NetworkStateCallback(private val activity: Activity) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)


        KLog.e("zhyApp", "NetworkConnect $network $networkCapabilities")


        // A local val lets the is MainActivity check below smart-cast it and read its fields.
        val APP = this.activity

        val ssid: String = WifiUtils.getConnectedSsid(APP)

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            KLog.e("zhyApp", "NetworkConnect 网络状态有变化 TYPE_WIFI  $ssid")

            val text = "【NetworkConnect】 | TYPE_WIFI: $ssid\n"
            LogUtils.writeLog(text)

            // The SSID matches if it equals the fixed name, passes isEzhomeId, or contains the
            // fixed substring.
            if (!(ssid == "zhy1203" || ssid.isEzhomeId() || ssid.contains("Ayla"))) {
                LiveEventBus.Holder.instance.get("MacLink").post(false)
            } else {
                LiveEventBus.Holder.instance.get("MacLink").post(true)
            }

        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            KLog.e("zhyApp", "NetworkConnect 网络状态有变化 TYPE_MOBILE")

            LogUtils.writeLog("【NetworkConnect】 | TYPE_MOBILE \n")


        }

        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && APP is MainActivity) {
            // Trace: starting from false and 0, the first validated change posts nothing and sets
            // the count to 1. After onLost clears the flag, the next validated change passes
            // (false, 1 >= 1) and posts. While already connected, repeat changes post nothing but
            // still raise the count.
            if (!APP.networkConnected && APP.reconnectCount >= 1) {
                LiveEventBus.Holder.instance.get("NetworkConnect").post(true)

                KLog.e("zhyApp", "NetworkConnect 重连  $ssid")

                val text = "【NetworkConnect】 | 重连 $ssid\n"
                LogUtils.writeLog(text)

                if (ssid == "zhy1203" || ssid.isEzhomeId() || ssid.contains("Ayla")) {
                    LiveEventBus.Holder.instance.get("MacLink").post(true)
                } else {
                    LiveEventBus.Holder.instance.get("MacLink").post(false)
                    // Only a non-matching SSID starts SocketManager.NetConnected, on a new thread,
                    // so it does not run on the callback's thread.
                    Thread(SocketManager.NetConnected()).start()
                }
            }

            APP.networkConnected = true
            APP.reconnectCount++
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)

        (activity as? MainActivity)?.networkConnected = false

        //无网络
        KLog.e("zhyApp", "NetworkConnect 无网络")
        val text = "【NetworkConnect】 | 无网络 \n"
        LogUtils.writeLog(text)

        SocketManager.sender.notifyNetworkState(2)
    }
}
