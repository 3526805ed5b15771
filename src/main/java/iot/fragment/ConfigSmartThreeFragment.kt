/*
 * Runs one device network-setup screen: a spinning radar view and a countdown run while, depending
 * on mode, the configured SSID and password plus a token are sent as a TLV packet to the .1
 * address of the current Wi-Fi subnet, or a UDP socket on port 1330 waits for a single datagram
 * carrying the device MAC. The UDP path calls onConfigSuccess directly, and onApConfigSuccess
 * reaches it after 5 seconds, first asking Android 10 and later to rejoin the configured network.
 * onConfigSuccess then polls the server through queryDeviceInfo every 5 seconds, up to 15 times.
 * onDetach releases the socket, timers, sender and subscriptions.
 */
package iot.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.safframework.log.L
import com.socks.library.KLog
import com.utils.LogUtils
import com.utils.RandomString
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.Locale
import java.util.concurrent.TimeUnit
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import udp.DataSender
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigSmartThreeBinding

@Deprecated("")
class ConfigSmartThreeFragment :
    BaseBindingFragment<FragmentConfigSmartThreeBinding>(FragmentConfigSmartThreeBinding::inflate) {

    var countDownTimer: CountDownTimer? = null
    var retryTimer: CountDownTimer? = null
    var sender: DataSender? = null
    var searchDisposable: Disposable? = null
    var socket: DatagramSocket? = null
    private var receiveDisposable1: Disposable? = null
    var startTime: Long = 0
    private lateinit var animator: ObjectAnimator
    private var ssid: String? = null
    private var password: String? = null
    var mode: Int? = null
    private var deviceMac: String? = null
    var debug: Boolean = false
    var listener: SmartConfigActivityCallback? = null
    var stopped = false
    /**
     * Starts at 1 and is set to 2 once onConfigSuccess runs.
     */
    var state = 1
    private var randomValue: String = ""
    private var timestamp: String = ""
    var sendCallback: ApConfigResultHandler? = null
    override fun initView(view: View) {
        arguments?.let {
            ssid = it.getString("param1")
            password = it.getString("param2")
            mode = it.getInt("param3")
            deviceMac = it.getString("param4")
            debug = it.getBoolean("param5")
        }
        animator = ObjectAnimator.ofFloat(binding.ivNetRadar, "rotation", 0f, 360f)
        animator.duration = 2400
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = -1
        animator.start()
        binding.btConfigCancel.setOnClickListener {
            activity?.finish()
        }
        // The countdown starts before the mode dispatch, so every failure branch below has a timer
        // to cancel.
        countDownTimer = SmartThreeCountdownTimer(this).start()
        try {
            // Both values must be set before startApConfig, because its token is built from them.
            // The timestamp is in seconds, so 12345678 ms gives "12345".
            randomValue = RandomString.generate()
            timestamp = (AppLinkUtils.getServerTimeMillis() / 1000).toString()
            // Modes 2, 5 and any unlisted value start the AP send. Mode 4 listens on UDP with a
            // retry timer. Mode 1 only logs, and mode 3 starts nothing.
            when (mode) {
                1 -> {
                    L.d("smartConfig")
                }
                2, 5 -> {
                    startApConfig()
                }
                3 -> {
                    // nothing to start for mode 3
                }
                4 -> {
                    startUdpListener()
                    retryTimer =
                        TimeoutCountDownTimerHolder(this).start()
                }
                else -> {
                    startApConfig()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("zhyApp", "network config stop $Unit")
            countDownTimer?.cancel()
            countDownTimer = null
            (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
            socket?.close()
        }
        // Recorded even when the setup above failed.
        startTime = AppLinkUtils.getServerTimeMillis()
    }

    @Throws(SocketException::class)
    private fun startUdpListener() {
        // Created unbound so reuseAddress can be set before bind. The option has to be in place
        // before binding for it to take effect.
        socket = DatagramSocket(null).apply {
            reuseAddress = true
        }
        socket?.bind(InetSocketAddress(1330))
        receiveDisposable1 =
            AppLinkUtils.autoDisposeSingle(
                Observable.create<String> { emitter ->
                    val buffer = ByteArray(1024)
                    val packet = DatagramPacket(buffer, buffer.size)
                    socket?.receive(packet)
                    emitter.onNext(String(packet.data, 0, packet.length))
                }, this
            ).subscribe({ mac ->
                onConfigSuccess(mac)
            }, {
                (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
            }, {})
    }


    fun startApConfig() {
        KLog.e("zhyApp", "apConfig $deviceMac")
        KLog.e("zhyApp", "ssid:${ssid}pwd:******")
        val wm: WifiManager = requireContext()
            .applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        var speSSID: ByteArray?
        var spePawd: ByteArray?
        var wifiBSSID: String
        try {
            speSSID = ssid?.toByteArray(charset("utf-8"))
            spePawd = password?.toByteArray(charset("utf-8"))
        } catch (e: Exception) {
            countDownTimer?.cancel()
            countDownTimer = null
            (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
            return
        }
        // A null SSID or password returns without reporting failure, so only the running countdown
        // ends the screen.
        if (speSSID == null || spePawd == null) {
            return
        }
        val wifiInfo: WifiInfo? = wm.connectionInfo
        if (wifiInfo == null || wifiInfo.ssid == null || wifiInfo.bssid == null) {
            Log.e("zhyApp", "wifiManager connectionInfo error")
            countDownTimer?.cancel()
            countDownTimer = null
            (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
            return
        }
        wifiBSSID = wifiInfo.bssid.replace("\"", "")

        // Normalises the BSSID by left-padding single-digit groups and dropping the colons.
        // "A:1b:..." becomes "0a1b...". dropLastWhile removes an empty piece left by a trailing
        // colon.
        val tempStrings =
            wifiBSSID.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        wifiBSSID = ""
        for (string in tempStrings) {
            wifiBSSID += if (string.length == 1) {
                "0$string"
            } else {
                string
            }
        }
        wifiBSSID = wifiBSSID.lowercase(Locale.ROOT)
        KLog.e(
            "zhyApp",
            wifiInfo.ssid + "---" + wifiBSSID + "---" + wifiInfo.ipAddress.and(0xff)
                .toString() + "." + wifiInfo.ipAddress.shr(8).and(0xff)
                .toString() + "." + wifiInfo.ipAddress.shr(16).and(0xff)
                .toString() + "." + "1"
        )
        // The handler keeps the normalised BSSID and both the string and byte forms of the
        // credentials for the send result.
        sendCallback =
            ApConfigResultHandler(this, wifiBSSID, ssid, password, speSSID, spePawd)
        // TLV packet: 0xA0 ssid, 0xA1 password, 0xA2 type 2 + token; each value is followed by a zero byte
        val token = (randomValue + timestamp + BaseApplication.getUserId()).toByteArray()
        // The size is s+p+t+10: two tag-length pairs, one tag-length-type triple and three zero
        // bytes. For a 2-byte SSID and 3-byte password, the password tag is at 5, the token tag at
        // 11 and the token starts at 14.
        val packet = ByteArray(speSSID.size + 10 + spePawd.size + token.size)
        packet[0] = 0xA0.toByte()
        // Each length counts its trailing zero byte. The token length also counts the type byte,
        // hence +2.
        packet[1] = (speSSID.size + 1).toByte()
        System.arraycopy(speSSID, 0, packet, 2, speSSID.size)
        val pwdTagIndex = speSSID.size + 3
        packet[pwdTagIndex] = 0xA1.toByte()
        packet[speSSID.size + 4] = (spePawd.size + 1).toByte()
        System.arraycopy(spePawd, 0, packet, speSSID.size + 5, spePawd.size)
        val tokenTagIndex = spePawd.size + 3 + pwdTagIndex
        packet[tokenTagIndex] = 0xA2.toByte()
        packet[tokenTagIndex + 1] = (token.size + 2).toByte()
        packet[tokenTagIndex + 2] = 2
        System.arraycopy(token, 0, packet, tokenTagIndex + 3, token.size)
        KLog.e("zhyApp", "random is $randomValue")
        KLog.e("zhyApp", "tiem is $timestamp")
        KLog.e(
            "zhyApp",
            "packet length ${packet.size}"
        )
        sender = DataSender(0).apply {
            // ipAddress holds the low byte as the first octet, so 0x0A04A8C0 yields host
            // 192.168.4.1. The final octet is always replaced by 1.
            host = wifiInfo.ipAddress.and(0xff).toString() + "." + wifiInfo.ipAddress.shr(8)
                .and(0xff)
                .toString() + "." + wifiInfo.ipAddress.shr(16).and(0xff).toString() + "." + "1"
            send(
                sendCallback,
                packet
            )
        }
    }

    /**
     * The ssid and password parameters are only logged, with the password masked. The network
     * request uses the fragment's own fields, which must be non-null here.
     */
    fun onApConfigSuccess(mac: String, ssid: String, password: String) {
        val msg =
            "【设备配网】 | ap config success mac:$mac ssid:【$ssid】 pwd:【******】 \n"
        KLog.e("zhyApp", msg)
        LogUtils.writeLog(msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier: WifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(this.ssid!!)
                .setWpa2Passphrase(this.password!!)
                .build()
            val request: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()
            val connect =
                this.requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Requests the configured Wi-Fi through WifiNetworkSpecifier with a 30500 ms timeout.
            // The callback is given the MAC and the value 2.
            connect.requestNetwork(
                request,
                SmartConfigNetworkCallback(this, mac, 2),
                30500
            )
        }
        // Polling starts 5 seconds later on every API level, whether or not the network request
        // has resolved.
        binding.btConfigCancel.postDelayed(Runnable {
            onConfigSuccess(mac)
        }, 5000)
    }

    fun onConfigSuccess(mMac: String) {
        state = 2
        SocketManager.reset()
        // An empty MAC is treated as failure straight away, so no server polling starts.
        if (mMac.isEmpty()) {
            countDownTimer?.cancel()
            countDownTimer = null
            (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
        } else if (searchDisposable == null) {
            var count = 0
            // The poll ticks every 5 seconds and stops after 15 ticks, about 75 seconds. When it
            // completes, failure is shown, so success has to be handled before the stream runs
            // out.
            searchDisposable = AppLinkUtils.autoDisposeFlowable(
                Flowable.interval(5, TimeUnit.SECONDS).take(15), this
            ).subscribe({
                count++
                queryDeviceInfo(this, mMac)
            }, {
                it.printStackTrace()
            }, {
                (listener as NetworkSmartConfigActivity?)?.showConfigFailure()
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SmartConfigActivityCallback. Any other host fails at attach
        // time.
        if (context !is SmartConfigActivityCallback) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onDetach() {
        // Closing the socket also ends a blocked receive in startUdpListener.
        socket?.close()
        socket = null
        receiveDisposable1?.dispose()
        receiveDisposable1 = null
        listener = null
        countDownTimer?.cancel()
        countDownTimer = null
        retryTimer?.cancel()
        retryTimer = null
        sender?.close()
        sender = null
        sendCallback = null
        searchDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        searchDisposable = null
        receiveDisposable1?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        receiveDisposable1 = null
        // animator is lateinit, so this relies on initView having run.
        animator.end()
        super.onDetach()
    }

    companion object {

        @JvmStatic
        fun queryDeviceInfo(fragment: ConfigSmartThreeFragment, macaddress: String) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            // SignedParams is filled with the user id and the MAC under the keys "userid" and
            // "macaddress".
            val originalMap = SignedParams()
            val params = ResultCheckerShortcuts.putUserIdAndBuild(
                BaseApplication.Companion, originalMap,
                "userid", "macaddress", macaddress
            )
            // The request is bound to the fragment through autoDisposeSingle.
            // SmartConfigCheckDeviceAddedObserver receives the hasDeviceAdded answer for this MAC.
            AppLinkUtils.autoDisposeSingle(service.hasDeviceAdded(params), fragment)
                .subscribe(
                    SmartConfigCheckDeviceAddedObserver(fragment, macaddress)
                )
        }
    }

}
