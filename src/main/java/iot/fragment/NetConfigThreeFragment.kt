/*
 * Runs a device network-configuration screen: it picks or joins the device's Wi-Fi, sends the home
 * SSID and password to the device, and then follows the device until it is online and checked
 * against the server. initView reads the arguments and, for configType 4, starts the config timer
 * and a UDP listener at once; for other types it only selects a target network, and onResume then
 * starts the connect timer or offers the retry dialog. For the other types startConfig builds a
 * tag-length packet and sends it through DataSender to the gateway address of the current network.
 * Later callbacks such as onDeviceOnline and checkDeviceAdded move configStep forward (-1, 0, 1,
 * 2, 4 in this code) and drive the progress ring. Timers, the UDP socket, Rx subscriptions and the
 * network callback are kept in fields so that onDetach can release them all.
 */
package iot.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.DeviceOnlinePollTick

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.safframework.log.L
import com.socks.library.KLog
import com.tencent.mmkv.MMKV
import com.utils.ConnectionUtils
import com.utils.LogUtils
import com.utils.RandomString
import com.utils.SpUtils
import com.utils.WifiUtils

import java.lang.ref.WeakReference
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import network2.IotApiService
import network2.NetClient
import network2.SignedParams

import udp.DataSender

import eventbus.LiveEventBus

import connectivity.ConnectivityCallback

import ipcamera.activity.TimeoutCountDownTimer

import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ScreenActionClickListener
import app.iot.activity.DispatchListener
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.autoDisposeBitmap
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentNetConfigThreeBinding
import zhy.iot.getServerTimeMillis
import zhy.iot.isEzhomeId

class NetConfigThreeFragment : BaseBindingFragment<FragmentNetConfigThreeBinding>(
    FragmentNetConfigThreeBinding::inflate
) {
    /**
     * Set in initView; onDetach uses it to unbind the process and to unregister networkCallback.
     */
    lateinit var connectivityManager: ConnectivityManager
    lateinit var wifiManager: WifiManager
    /**
     * Holds the callback of the latest requestNetwork call on Android Q and later, so that the
     * next attempt and onDetach can unregister it.
     */
    var networkCallback: ConnectivityCallback? = null

    var ssid: String? = null
    var password: String? = null
    @JvmField var configType: Int? = null
    @JvmField var deviceModel: String? = null
    var smartMode = false
    @JvmField var interactionListener: NetConfigCallback? = null
    /**
     * randomKey and timeStamp are created anew by each startConfig call and, when no MQTT URL is
     * stored, are joined with the user id to form the token in the AP packet.
     */
    var randomKey = ""
    var timeStamp = ""
    /**
     * SSID the phone should join; selectTargetWifi may replace this default with a network found
     * by scanning or the one already connected.
     */
    @JvmField var targetSsid = "zhy1203"
    /**
     * Fallback list that selectTargetWifi searches when a fresh scan finds no match.
     */
    @JvmField var scanResults: List<ScanResult> = ArrayList()
    /**
     * Only one config timer runs at a time: startConfigTimer cancels the previous one, and failure
     * paths cancel it before reporting to the host.
     */
    @JvmField var configTimer: CountDownTimer? = null
    var udpTimer: CountDownTimer? = null
    @JvmField var connectWifiTimer: CountDownTimer? = null
    @JvmField var retryDialog: AlertDialog? = null
    /**
     * Non-null while the online poll from onDeviceOnline is active, which stops a second poll from
     * being started.
     */
    var onlineDisposable: Disposable? = null
    var apConfigSender: DataSender? = null
    var apConfigCallback: ApConfigResultHandler? = null
    var udpDisposable: Disposable? = null
    /**
     * Bound to port 1330 by startUdpListener; closed by onDetach and by the failure path of
     * startConfig.
     */
    var udpSocket: DatagramSocket? = null
    /**
     * Counts onResume calls made before the device network is reached; above 3, the retry dialog
     * replaces another connect attempt.
     */
    @JvmField var retryCount = 0
    var lastStartTime: Long = 0
    /**
     * Progress marker: -1 at start, 0 once a target SSID is chosen, 1 when configType 4 starts, 2
     * when the device is online, 4 while the server check runs.
     */
    @JvmField var configStep = -1
    var retryEnabled = false
    @JvmField var dialogShown = false

    var cancelButton: Button? = null
    @JvmField var progressBar: CircularProgressBar? = null
    @JvmField var progressText: TextView? = null
    @JvmField var countDownText: TextView? = null
    @JvmField var step2Icon: ImageView? = null
    @JvmField var step22Icon: ImageView? = null
    @JvmField var step3Icon: ImageView? = null
    @JvmField var step33Icon: ImageView? = null
    @JvmField var step4Icon: ImageView? = null
    @JvmField var step44Icon: ImageView? = null

    /**
     * Must run before any method that uses wifiManager or connectivityManager, since both lateinit
     * fields are assigned here. A missing "param3" yields 0 from Bundle.getInt, which takes the
     * target-selection branch.
     */
    override fun initView(view: View) {
        arguments?.let {
            ssid = it.getString("param1")
            password = it.getString("param2")
            configType = it.getInt("param3")
            deviceModel = it.getString("param4")
            smartMode = it.getBoolean("param5")
        }
        cancelButton = this.view?.findViewById(R.id.bt_config_cancel)
        progressBar = this.view?.findViewById(R.id.cpb)
        progressText = this.view?.findViewById(R.id.tv_progress)
        countDownText = this.view?.findViewById(R.id.tv_count_down)
        step2Icon = this.view?.findViewById(R.id.iv_step_2)
        step22Icon = this.view?.findViewById(R.id.iv_step_22)
        step3Icon = this.view?.findViewById(R.id.iv_step_3)
        step33Icon = this.view?.findViewById(R.id.iv_step_33)
        step4Icon = this.view?.findViewById(R.id.iv_step_4)
        step44Icon = this.view?.findViewById(R.id.iv_step_44)
        cancelButton?.setOnClickListener(ScreenActionClickListener(this, 26))
        progressBar?.onProgressChangeListener = { NetConfigThreeCallback(this, 2).invoke(it) }
        binding!!.tvTitle.append(getString(R.string.config_smart_three_title3))
        val eventBus = LiveEventBus.instance
        eventBus.get("MacLink").observe(this, NetConfigLinkObserver(this, 0))
        val scanResultList = mutableListOf<ScanResult>()
        eventBus.get("WifiScanList").observe(this, NetConfigLinkObserver(this, 1))
        wifiManager = attachedContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = attachedContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only configType 4 skips Wi-Fi selection and starts sending right away; every other type
        // waits for onResume to start the connect timer.
        if (configType != 4) {
            selectTargetWifi()
        } else {
            configStep = 1
            startConfigTimer()
            startConfig()
        }
    }

    /**
     * Marks step 4 and asks the server, with signed parameters, whether this user already has the
     * device with this MAC; the reply goes to CheckDeviceAddedObserver, and autoDisposeSingle ties
     * the request to this fragment.
     */
    fun checkDeviceAdded(mac: String) {
        configStep = 4
        if (configType == 4) {
            // For configType 4 the device model comes from the MAC prefix, matched in lower or
            // upper case: a MAC starting with the prefix gives "52", any other gives "78".
            deviceModel = if (!mac.startsWith("7a6879") && !mac.startsWith("7A6879")) "78" else "52"
        }
        KLog.e("zhyApp", "checkDeviceAdded configStep 4")
        val api = NetClient.instance.retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        api.hasDeviceAdded(params.add("userid", BaseApplication.userId).add("macaddress", mac).build())
            .autoDisposeSingle(this)
            .subscribe(CheckDeviceAddedObserver(this, mac))
    }

    /** Switches the phone to the target Wi-Fi when it is not connected to it yet. */
    fun connectTargetWifi() {
        val wifiStr = WifiUtils.getConnectedSsid(attachedContext)
        val wifiLog = "【设备配网】 | wifi is $wifiStr target is $targetSsid"
        KLog.e("zhyApp", wifiLog)
        LogUtils.writeLog(wifiLog)
        // Already on the target network: posting true on "MacLink" moves the flow on without
        // reconnecting.
        if (wifiStr == targetSsid) {
            LiveEventBus.instance.get("MacLink").post(true)
            return
        }
        // Once retryCount passes 3, the user is asked through the dialog instead of making another
        // automatic attempt.
        if (retryCount > 3) {
            showRetryDialog()
            return
        }
        // Only configType 2, and configType 5 when the current SSID fails isEzhomeId, trigger a
        // connection; other types return with nothing done.
        val needConnect = (configType == 2 && wifiStr != targetSsid) ||
                (configType == 5 && !wifiStr.isEzhomeId)
        if (!needConnect) {
            return
        }
        SocketManager.sender.setStatus(4)
        SocketManager.searchStartTime = getServerTimeMillis()
        val searchLog = "【设备配网】 | $retryCount 次，开始搜索wifi $targetSsid\n"
        KLog.e("zhyApp", searchLog)
        LogUtils.writeLog(searchLog)
        // On Android Q and later the app cannot switch the system Wi-Fi itself, so it asks for a
        // network matching the SSID, and ConnectivityCallback receives the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The previous callback is unregistered first, because a callback that is still
            // registered cannot be passed to requestNetwork again.
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            setLoading(true, attachedContext.getString(R.string.p_connect_wifi, targetSsid))
            val specifier = WifiNetworkSpecifier.Builder().setSsid(targetSsid).build()
            // NET_CAPABILITY_INTERNET is removed, so a device access point without internet access
            // can still satisfy the request.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            networkCallback = ConnectivityCallback(this)
            connectivityManager.requestNetwork(request, networkCallback!!)
            return
        }
        val manager = wifiManager
        val ssidToDisable = targetSsid
        // Before the legacy connect, any saved network whose quoted SSID equals the target is
        // disabled by its network id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            manager.configuredNetworks
                ?.firstOrNull { it.SSID != null && it.SSID == ConnectionUtils.quoteSsid(ssidToDisable) }
                ?.let { manager.disableNetwork(it.networkId) }
        }
        if (!ConnectionUtils.connectWifi(wifiManager, targetSsid)) {
            L.e("connectAP error")
        }
    }

    /**
     * Builds the AP config packet: SSID (0xA0), password (0xA1) and token (0xA2),
     * each value followed by one zero byte.
     */
    fun buildApPacket(ssidBytes: ByteArray, pwdBytes: ByteArray, tokenBytes: ByteArray): ByteArray {
        // Each of the three fields takes a tag byte, a length byte and the value, plus one zero
        // after SSID and password and a 0x02 byte before the token; one spare byte stays zero at
        // the end. Example: SSID 2 bytes, password 4, token 20 gives 10 + 26 = 36 bytes, with the
        // token at indexes 15 to 34 and index 35 zero.
        val fixedLen = 10 + ssidBytes.size + pwdBytes.size + tokenBytes.size
        val buf = ByteArray(fixedLen)
        var pos = 0
        buf[pos++] = 0xA0.toByte()
        // Lengths are written with toByte, so only the low eight bits of each count are kept.
        buf[pos++] = (ssidBytes.size + 1).toByte()
        ssidBytes.copyInto(buf, pos); pos += ssidBytes.size + 1
        buf[pos++] = 0xA1.toByte()
        buf[pos++] = (pwdBytes.size + 1).toByte()
        pwdBytes.copyInto(buf, pos); pos += pwdBytes.size + 1
        buf[pos++] = 0xA2.toByte()
        // The token length counts the 0x02 byte and the trailing zero as well as the token bytes.
        buf[pos++] = (tokenBytes.size + 2).toByte()
        buf[pos++] = 0x02
        // No position update is needed after the last copy, since the remaining zero byte is
        // already in the array.
        tokenBytes.copyInto(buf, pos)
        return buf
    }

    /**
     * Builds the config packet with MQTT settings: SSID (0xA0), password (0xA1), "ez" (0xA2),
     * MQTT url (0xA3), user (0xA4) and password (0xA5), each value followed by one zero byte.
     */
    fun buildSmartPacket(
        ssidBytes: ByteArray,
        pwdBytes: ByteArray,
        urlBytes: ByteArray,
        userBytes: ByteArray,
        mqttPwdBytes: ByteArray
    ): ByteArray {
        val modeBytes = "ez".toByteArray()
        // Six fields of tag, length and trailing zero give 18 fixed bytes. Example: SSID 4,
        // password 8, "ez" 2, URL 20, user 5, MQTT password 6 gives 18 + 45 = 63 bytes.
        val fixedLen = 18 + ssidBytes.size + pwdBytes.size + modeBytes.size +
                urlBytes.size + userBytes.size + mqttPwdBytes.size
        val buf = ByteArray(fixedLen)
        var pos = 0
        buf[pos++] = 0xA0.toByte()
        buf[pos++] = (ssidBytes.size + 1).toByte()
        ssidBytes.copyInto(buf, pos); pos += ssidBytes.size + 1
        buf[pos++] = 0xA1.toByte()
        buf[pos++] = (pwdBytes.size + 1).toByte()
        pwdBytes.copyInto(buf, pos); pos += pwdBytes.size + 1
        buf[pos++] = 0xA2.toByte()
        buf[pos++] = (modeBytes.size + 1).toByte()
        modeBytes.copyInto(buf, pos); pos += modeBytes.size + 1
        buf[pos++] = 0xA3.toByte()
        buf[pos++] = (urlBytes.size + 1).toByte()
        urlBytes.copyInto(buf, pos); pos += urlBytes.size + 1
        buf[pos++] = 0xA4.toByte()
        buf[pos++] = (userBytes.size + 1).toByte()
        userBytes.copyInto(buf, pos); pos += userBytes.size + 1
        buf[pos++] = 0xA5.toByte()
        buf[pos++] = (mqttPwdBytes.size + 1).toByte()
        // The trailing zero after the MQTT password is the last array byte, left at its initial
        // zero.
        mqttPwdBytes.copyInto(buf, pos)
        return buf
    }

    /**
     * Reads the current connection, derives the gateway address, builds the packet and sends it
     * with DataSender; a result handler holding the MAC and credentials receives the outcome.
     */
    fun sendApConfig() {
        KLog.e("zhyApp", "apConfig $deviceModel")
        KLog.e("zhyApp", "ssid:${ssid}pwd:******")
        val pws = try {
            Pair(
                ssid?.toByteArray(Charset.forName("utf-8")),
                password?.toByteArray(Charset.forName("utf-8"))
            )
        } catch (e: Exception) {
            configTimer?.cancel()
            configTimer = null
            (interactionListener as NetConfigManagerActivity?)?.showConfigFail("apConfig catch")
            return
        }
        // When SSID or password is null, the method returns without sending anything and without
        // reporting a failure.
        if (pws.first != null && pws.second != null) {
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null && wifiInfo.ssid != null && wifiInfo.bssid != null) {
                var mac = wifiInfo.bssid
                mac = mac.replace("\"", "")
                var net = ""
                // The BSSID is rebuilt as twelve lowercase hex digits, each part padded to two
                // digits: "AA:B:CC:DD:EE:FF" becomes "aa0bccddeeff".
                val macArray = mac.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in macArray.indices) {
                    if (macArray[i].length == 1) {
                        macArray[i] = "0" + macArray[i]
                    }
                    net += macArray[i]
                }
                mac = net.lowercase(Locale.ROOT)

                val ip = wifiInfo.ipAddress
                val ipStr = (ip and 0xFF).toString() + "." +
                        (ip shr 8 and 0xFF) + "." +
                        (ip shr 16 and 0xFF) + "." +
                        (ip shr 24 and 0xFF)
                // Device address: same subnet, host part 1
                val gatewayIp = ipStr.substring(0, ipStr.lastIndexOf(".")) + ".1"
                KLog.e("zhyApp", wifiInfo.ssid + "---" + mac + "---" + gatewayIp)
                // Kept in a field so that onDetach can drop it together with the sender.
                apConfigCallback = ApConfigResultHandler(this, mac, ssid, password, pws.first!!, pws.second!!, 1)
                val mqttUrl = MMKV.defaultMMKV().decodeString("MqttUrl") ?: ""
                val mqttUser = MMKV.defaultMMKV().decodeString("MqttUser") ?: ""
                val mqttPwd = MMKV.defaultMMKV().decodeString("MqttPwd") ?: ""
                // A stored non-empty MQTT URL selects the longer packet that also carries MQTT
                // settings; otherwise the packet carries the random key, timestamp and user id as
                // a token.
                val dataBuf: ByteArray = if (mqttUrl.isNotEmpty()) {
                    buildSmartPacket(
                        pws.first!!,
                        pws.second!!,
                        mqttUrl.toByteArray(Charset.forName("utf-8")),
                        mqttUser.toByteArray(Charset.forName("utf-8")),
                        mqttPwd.toByteArray(Charset.forName("utf-8"))
                    )
                } else {
                    buildApPacket(
                        pws.first!!,
                        pws.second!!,
                        "$randomKey$timeStamp${BaseApplication.userId}".toByteArray()
                    )
                }
                KLog.e("zhyApp", "random is $randomKey")
                KLog.e("zhyApp", "time is $timeStamp")
                KLog.e("zhyApp", "packet size ${dataBuf.size}")
                // Stored in apConfigSender so that onDetach can close it while the send is still
                // pending.
                val sender = DataSender(0)
                apConfigSender = sender
                sender.host = gatewayIp
                sender.send(apConfigCallback, dataBuf)
            } else {
                Log.e(
                    "zhyApp",
                    "wifiManager connectionInfo error"
                )
                configTimer?.cancel()
                configTimer = null
                (interactionListener as NetConfigManagerActivity?)?.showConfigFail("apConfig $wifiInfo ${wifiInfo?.ssid} ${wifiInfo?.bssid}")
            }
        }
    }

    /**
     * Chooses targetSsid and sets configStep to 0 when a target is known; without a match,
     * configStep keeps its earlier value.
     */
    fun selectTargetWifi() {
        // When the user has chosen to configure the access point by hand, no scan is done; the
        // retry dialog guides them instead.
        if (SpUtils.getBoolean2(null, "ApConfigByUser")) {
            KLog.e("zhyApp", "【设备配网】 | ApConfigByUser checkEzhomeWifi \n")
            LogUtils.writeLog("【设备配网】 | ApConfigByUser checkEzhomeWifi \n")
            showRetryDialog()
            return
        }
        wifiManager.startScan()
        // For any type other than 5, the step is marked ready and targetSsid keeps its current
        // value.
        if (configType != 5) {
            configStep = 0
        } else {
            val wifiStr = WifiUtils.getConnectedSsid(attachedContext)
            // Already connected to a network that passes isEzhomeId, so that network becomes the
            // target.
            if (wifiStr.isEzhomeId) {
                configStep = 0
                targetSsid = wifiStr
            } else {
                // Models "74", "0B" and "2A" also accept the fixed SSID "zhy1203"; other models
                // match only SSIDs that pass isEzhomeId.
                val isOldDeviceType = deviceModel == "74" || deviceModel == "0B" || deviceModel == "2A"
                var res: ScanResult? = null
                if (isOldDeviceType) {
                    val list = WifiUtils.scanWifiNetworks(attachedContext)
                    res = list.firstOrNull {
                        it.SSID.isEzhomeId || it.SSID == "zhy1203"
                    }
                    // A fresh scan is tried first; scanResults is searched only when the fresh
                    // scan finds nothing.
                    if (res == null) {
                        res = scanResults.firstOrNull {
                            it.SSID.isEzhomeId || it.SSID == "zhy1203"
                        }
                    } else {
                        configStep = 0
                        targetSsid = res.SSID
                    }
                } else {
                    val list = WifiUtils.scanWifiNetworks(attachedContext)
                    res = list.firstOrNull {
                        it.SSID.isEzhomeId
                    }
                    if (res == null) {
                        res = scanResults.firstOrNull {
                            it.SSID.isEzhomeId
                        }
                    } else {
                        configStep = 0
                        targetSsid = res.SSID
                    }
                }
                // Also covers a match found in the fallback list, which the branches above do not
                // apply.
                res?.let {
                    configStep = 0
                    targetSsid = it.SSID
                    KLog.e("zhyApp", "【设备配网】 | target wifi is $targetSsid\n")
                    LogUtils.writeLog("【设备配网】 | target wifi is $targetSsid\n")
                }
            }
        }
    }

    fun onApConfigSuccess(mac: String, ssid: String, pwd: String) {
        KLog.e("zhyApp", "【设备配网】 | ap config success mac:$mac ssid:【$ssid】 pwd:【******】 \n")
        LogUtils.writeLog("【设备配网】 | ap config success mac:$mac ssid:【$ssid】 pwd:【******】 \n")
        // The step is delayed by 5000 ms and posted on the cancel button's view; if that button is
        // null, nothing is scheduled.
        cancelButton?.postDelayed(NetConfigStringRunnable(this, mac, 0), 5000L)
    }

    fun startConfigTimer() {
        KLog.e("zhyApp", "configTimerConfig")
        // Cancelling first keeps a single config timer running.
        configTimer?.cancel()
        configTimer = null
        configTimer = NetConfigCountDownTimer(this).start()
    }

    fun startConnectWifiTimer() {
        KLog.e("zhyApp", "configTimerConnectWifi")
        connectWifiTimer?.cancel()
        connectWifiTimer = null
        // The progress ring restarts at zero for each connect attempt.
        progressBar?.progress = 0.0f
        connectWifiTimer = TimeoutCountDownTimer(this).start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NetConfigCallback, or attaching fails with a RuntimeException.
        if (context is NetConfigCallback) {
            interactionListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        // Passing null removes any process binding to the device network, so later traffic uses
        // the default network again.
        connectivityManager.bindProcessToNetwork(null)
        udpSocket?.close()
        udpSocket = null
        udpDisposable?.dispose()
        udpDisposable = null
        interactionListener = null
        configTimer?.cancel()
        configTimer = null
        udpTimer?.cancel()
        udpTimer = null
        connectWifiTimer?.cancel()
        connectWifiTimer = null
        apConfigSender?.close()
        apConfigSender = null
        apConfigCallback = null
        onlineDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        onlineDisposable = null
        udpDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        udpDisposable = null
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // While no configuration has started (step -1 or 0), each resume counts as an attempt: the
        // first three start the connect timer, and the fourth shows the dialog because the count
        // reaches 4.
        if (configStep < 1) {
            if (++retryCount > 3) {
                showRetryDialog()
            } else {
                startConnectWifiTimer()
            }
        } else {
            // The step has moved on, so an open retry dialog is no longer needed.
            retryDialog?.dismiss()
        }
    }

    /** Receives UDP packets on port 1330. */
    @Throws(SocketException::class)
    fun startUdpListener() {
        // The socket is created unbound so that reuseAddress can be set before bind, since the
        // option must be set before binding to take effect. If bind throws, the exception reaches
        // startConfig's catch block.
        udpSocket = DatagramSocket(null).apply {
            reuseAddress = true
        }
        udpSocket?.bind(InetSocketAddress(1330))
        // The emitter and the next, error and completion handlers are all DispatchListener
        // instances; the subscription is kept in udpDisposable for onDetach.
        val observable = Observable.create(DispatchListener(this, 20))
        udpDisposable = observable.autoDisposeSingle(this).subscribe(
            DispatchListener(NetConfigThreeCallback(this, 0), 21),
            DispatchListener(NetConfigThreeCallback(this, 1), 22),
            ConfigFragmentRunnable(1)
        )
    }

    fun showRetryDialog() {
        if (activity == null) return
        // One dialog at most: an open dialog is left as is, and a closed one is shown again with
        // the message chosen when it was first built.
        if (retryDialog != null && retryDialog!!.isShowing) return
        if (retryDialog != null){
            retryDialog?.show()
            return
        }
        // The message depends on configType and, for types other than 2, on whether the model is
        // one of "74", "0B" or "2A".
        val msg = if (configType != 2) {
            if (deviceModel == "74" || deviceModel == "0B" || deviceModel == "2A") {
                activity?.getString(R.string.config_smart_p_con_device_ap_old)
            } else {
                activity?.getString(R.string.config_smart_p_con_device_ap)
            }
        } else {
            activity?.getString(R.string.config_smart_p_con_mac_ap)
        }
        try {
            WeakReference(this).get()?.let {
                // The dialog cannot be cancelled, so the user must pick one of the three buttons,
                // each handled by NetConfigRetryDialogListener with its own index.
                retryDialog = MaterialAlertDialogBuilder(it.attachedContext)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(msg)
                    .setPositiveButton(
                        getString(R.string.is_yes),
                        NetConfigRetryDialogListener(it, 0)
                    )
                    .setNeutralButton(
                        R.string.config_smart_wifi_had_connected,
                        NetConfigRetryDialogListener(this, 1)
                    )
                    .setNegativeButton(
                        R.string.config_fail_retry,
                        NetConfigRetryDialogListener(this, 2)
                    )
                    .create()
                retryDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Dispatches the sending path for configType and records lastStartTime, including after a
     * failure.
     */
    fun startConfig() {
        KLog.e("zhyApp", "startConfig")
        try {
            // A new key and a timestamp in seconds are made on each start, so each packet gets a
            // new token.
            randomKey = RandomString.generate()
            timeStamp = (getServerTimeMillis() / 1000).toString()
            when (configType) {
                // Types 1 and 3 send nothing from here.
                1, 3 -> {
                }
                // Type 4 listens for UDP replies and starts a separate timeout timer, cancelling
                // any earlier one.
                4 -> {
                    startUdpListener()
                    udpTimer?.cancel()
                    udpTimer = null
                    udpTimer = TimeoutCountDownTimerHolder(this).start()
                }
                else -> {
                    sendApConfig()
                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed UDP bind, stops the config timer, reports to the
            // host and closes the UDP socket.
            e.printStackTrace()
            KLog.e("zhyApp", "network config stop ${Unit}")
            configTimer?.cancel()
            configTimer = null
            (interactionListener as NetConfigManagerActivity?)?.showConfigFail("startConfig error")
            udpSocket?.close()
        }
        lastStartTime = getServerTimeMillis()
    }

    /**
     * Marks step 2 at 40 percent and then polls until the device is confirmed; an empty MAC ends
     * the flow with a failure report.
     */
    fun onDeviceOnline(mMac: String) {
        configStep = 2
        KLog.e("zhyApp", "withForOnline configStep $configStep")
        progressBar?.setProgressWithAnimation(40.0f)
        SocketManager.sender.reset()
        if (mMac.isEmpty()) {
            configTimer?.cancel()
            configTimer = null
            (interactionListener as NetConfigManagerActivity?)?.showConfigFail("Mac is empty")
            return
        } else if (onlineDisposable == null) {
            val index = Ref.IntRef()
            // One tick every 5 seconds, at most 15 ticks, so polling ends after about 75 seconds;
            // the shared IntRef lets each tick handler see how many ticks have passed.
            val disposable = Flowable.interval(5L, TimeUnit.SECONDS).take(15L).autoDisposeBitmap(this)
                .subscribe(
                    DispatchListener(DeviceOnlinePollTick(index, this, mMac, 13), 23),
                    DispatchListener(ConfigCallbackFunction(9), 24),
                    BindingFragmentRunnable(this, 2)
                )
            onlineDisposable = disposable
        }
    }

    companion object {
    }

}
