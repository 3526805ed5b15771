/*
 * Runs a multi-step device Wi-Fi setup flow inside one activity by replacing the fragment in
 * R.id.fl as each step finishes. onCreate reads the intent extras, asks for location permissions,
 * requests the device list, shows the first step chosen by deviceType and registers a Wi-Fi
 * network callback that onDestroy unregisters. Steps share ssid, password, configType, deviceType
 * and resetWifi: onSsidSelected sets them and showSmartThreeFragment passes them on as arguments.
 * The flow ends in onConfigSuccess, which registers the MAC with SocketManager, or in
 * showConfigFailure, which forgets the target network and offers help. configIdle decides whether
 * back exits at once or asks for confirmation first.
 */
package app.iot.activity

import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConnectionUtils
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.WifiUtils
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.util.Locale
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityNetworkSmartConfigBinding
import iot.fragment.ConfigFailFragment
import iot.fragment.ConfigSmartOneFragment
import iot.fragment.ConfigSmartThreeFragment
import iot.fragment.ConfigSmartTwo2Fragment
import iot.fragment.ConfigSmartTwoFragment
import iot.fragment.ConfigSuccessFragment
import iot.fragment.FragmentMarker
import iot.fragment.ConfigEditDeviceNameListener
import iot.fragment.SceneCallbackMarkerA
import iot.fragment.SceneCallbackMarkerC
import iot.fragment.SceneCallbackMarkerE
import iot.fragment.SceneCallbackMarkerF
import iot.fragment.SmartConfigActivityCallback
import iot.fragment.SmartConfigHost

@Deprecated("")
class NetworkSmartConfigActivity : BaseBindingActivity<ActivityNetworkSmartConfigBinding>(
    ActivityNetworkSmartConfigBinding::inflate
), FragmentMarker, SceneCallbackMarkerA, SmartConfigHost, SmartConfigActivityCallback, SceneCallbackMarkerE, SceneCallbackMarkerF, ConfigEditDeviceNameListener, SceneCallbackMarkerC {
    /**
     * Set only by onConfigSuccess from the MAC reported for the configured device.
     */
    var deviceMac: String? = null
    /**
     * Starts from the RESETWIFI intent extra; onConfigSuccess can only turn it on, never off, and
     * it is forwarded to the success and third-step fragments.
     */
    var resetWifi = false
    var ssid = ""
    var password = ""
    /**
     * Defaults to 1; becomes 4 on the "52" start path, or takes whatever onSsidSelected receives.
     */
    var configType = 1
    /**
     * False from onSsidSelected until resetState, and while false confirmExit shows a stop dialog
     * instead of finishing.
     */
    var configIdle = true
    var params = HashMap<String, String>()
    @JvmField var deviceType = ""
    val groupId: String = ""
    var extraTypeA = ""

    /**
     * When non-empty and different from deviceType it is prefixed to deviceType for the success
     * screen, e.g. "3" with "12" gives "312".
     */
    var zjType = ""

    companion object {
        const val DEFAULT_FLAG = 0x0
    }

    var fenluSum = "01" // Default

    /**
     * Returns at once on a fast repeated tap, then sends the MAC, type, current ssid and title as
     * signed params and hands the response to NetworkSmartConfigSubscriber.
     */
    fun submitDeviceInfo(macAddress: String, title: String) {
        val ssid = this.ssid
        if (DoubleClickChecker.isFastDoubleClick()) return

        val apiService = NetClient.instance.retrofit.create(IotApiService::class.java)
        val builder = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, builder, "userid")
        // Locale.ROOT keeps the lowercasing the same on every device locale, so "AA:BB" always
        // becomes "aa:bb".
        val lowerCaseMac = macAddress.lowercase(Locale.ROOT)
        builder.putParam("macaddress", lowerCaseMac)
        builder.putParam("groupid", groupId)
        builder.putParam("type", deviceType)
        builder.putParam("ssid", ssid)
        builder.putParam("title", title)
        builder.putParam("zj_type", zjType)
        builder.putParam("fenlusum", fenluSum)
        val signedParams = builder.buildSignedParams()

        val single = apiService.addDeviceWithToken(signedParams)
        AppLinkUtils.autoDisposeSingle(single, this).subscribe(
            NetworkSmartConfigSubscriber(this)
        )
    }

    /**
     * Shared by the title bar back button, the back callback and onKeyDown, so every exit path
     * checks configIdle the same way.
     */
    fun confirmExit() {
        if (configIdle) {
            finish()
        } else {
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.isConfigStop))
                .setPositiveButton(getString(R.string.is_yes), NetworkSmartConfigDialogListener(this, 0))
                .setNegativeButton(getString(R.string.is_cancel), DialogClickListener(23))
                .create()
                .show()
        }
    }

    /**
     * Clears the entered credentials and returns to the first step, so the next onSsidSelected
     * starts from a clean state.
     */
    fun resetState() {
        ssid = ""
        password = ""
        configIdle = true
        showInitialFragment()
    }

    /**
     * When branches are tested in order, so an empty deviceType takes the first branch and the
     * second branch is reached only for "52"; e.g. "12" shows ConfigSmartOneFragment with param1
     * 2, while "30" falls to else and gets param1 5.
     */
    fun showInitialFragment() {
        val type = deviceType

        when (type) {
            "", "12", "57" -> {
                val fragment = ConfigSmartOneFragment()
                val args = Bundle().apply {
                    putInt("param1", 2)
                }
                fragment.arguments = args

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl, fragment)
                    .commit()
            }
            "52", "" -> {
                // Stored before building the fragment so later steps read configType 4 for this
                // path.
                configType = 4
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl, ConfigSmartTwo2Fragment.newInstance(configType, type))
                    .commit()
            }
            else -> {
                val fragment = ConfigSmartOneFragment()
                val args = Bundle().apply {
                    putInt("param1", 5)
                }
                fragment.arguments = args

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl, fragment)
                    .commit()
            }
        }
    }

    /**
     * Removes the saved network for the current ssid, records ApConfigByUser as true, shows the
     * failure fragment with param2 "0", then asks whether the user needs help.
     */
    fun showConfigFailure() {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        ConnectionUtils.forgetNetwork(wifiManager, ssid)
        LogUtils.writeLog("")
        SpUtils.putValue(null, "ApConfigByUser", true)

        val fragment = ConfigFailFragment()
        val args = Bundle().apply {
            putString("param1", deviceType)
            putString("param2", "0")
        }
        fragment.arguments = args
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved, where commit would throw.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, fragment)
            .commitAllowingStateLoss()

        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(R.string.config_need_help)
            .setPositiveButton(getString(R.string.is_yes), NetworkSmartConfigDialogListener(this, 1))
            .setNegativeButton(getString(R.string.is_cancel), DialogClickListener(23))
            .create()
            .show()
    }

    /**
     * A zero flag keeps resetWifi as it was and any other value sets it to true before it goes to
     * ConfigSuccessFragment.
     */
    fun onConfigSuccess(flag: Int, mac: String) {
        deviceMac = mac
        KLog.d("", "" + mac)
        SpUtils.putValue(null, "ApConfigByUser", false)
        LogUtils.writeLog("")

        val socketManager = SocketManager.CommandSender
        // The MAC is queued with SocketManager before the socket is reset, so the new device is
        // included after the reconnect.
        SocketManager.CommandSender.addPreAddSub(mac)
        socketManager.resetSocket(null, 3)

        if (flag != 0) {
            resetWifi = true
        }

        if (zjType.isNotEmpty() && zjType != deviceType) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, ConfigSuccessFragment.Companion.newInstance(zjType + deviceType, resetWifi))
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, ConfigSuccessFragment.Companion.newInstance(deviceType, resetWifi))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Saves the credentials, logs the target, and marks setup as running so back now needs
     * confirmation; type "57" gets ConfigSmartTwoFragment and every other type gets
     * ConfigSmartTwo2Fragment.
     */
    fun onSsidSelected(newConfigType: Int, newSsid: String, newPassword: String) {
        ssid = newSsid
        password = newPassword
        val type = deviceType
        val logMsg = "【SSID】 | target ssid: 【$newSsid】 config_type: $newConfigType device_type: $type \n"
        LogUtils.writeLog(logMsg)
        configType = newConfigType
        configIdle = false

        if (type == "57") {
            val fragment = ConfigSmartTwoFragment()
            val args = Bundle().apply {
                putInt("param1", newConfigType)
                putString("param2", type)
            }
            fragment.arguments = args
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, fragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, ConfigSmartTwo2Fragment.newInstance(newConfigType, type))
                .commit()
        }
    }

    /**
     * Packs the current shared state into arguments, so it must follow onSsidSelected or ssid and
     * password are still empty.
     */
    fun showSmartThreeFragment() {
        val fragment = ConfigSmartThreeFragment()
        val args = Bundle().apply {
            putString("param1", ssid)
            putString("param2", password)
            putInt("param3", configType)
            putString("param4", deviceType)
            putBoolean("param5", resetWifi)
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 36 back goes through the dispatcher callback; below that onKeyDown intercepts
        // the back key instead.
        if (android.os.Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }

        // 权限请求
        ActivityCompat.requestPermissions(this, arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ), 101)

        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        appOps.checkOp(AppOpsManager.OPSTR_COARSE_LOCATION, android.os.Process.myUid(), packageName)
        appOps.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, android.os.Process.myUid(), packageName)

        TitleBarUtils.setBackListener(this, NetworkSmartConfigClickListener(this, 0))

        // Both extras must be read before showInitialFragment; a missing DEVICE_TYPE becomes "12",
        // which takes the first start branch.
        resetWifi = intent.getBooleanExtra("RESETWIFI", false)
        deviceType = intent.getStringExtra("DEVICE_TYPE") ?: "12"

        TitleBarUtils.setRightText(this, getString(R.string.help), NetworkSmartConfigClickListener(this, 1))

        params = HashMap()

        val apiService = NetClient.instance.retrofit.create(IotApiService::class.java)
        val builder = SignedParams()
        // Fetches the device list with req_type "6"; the response goes to ActivityObserver with
        // code 9.
        AppLinkUtils.autoDisposeSingle(
            apiService.getDeviceList(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, builder, "userid", "req_type", "6")
            ),
            this
        )
            .subscribe(ActivityObserver(this, 9))

        showInitialFragment()

        val connMgr = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Listens only to Wi-Fi networks that have internet capability, and onDestroy must
        // unregister the same callback object or the system keeps holding the activity.
        connMgr.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            networkCallback
        )
    }

    override fun onDestroy() {
        val connMgr = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connMgr.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Below API 36 the back key calls confirmExit and returns without calling super, so the
     * default back handling in onKeyDown is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 36) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Property initializers run at construction, so this callback already exists when onCreate
     * adds it, although it is declared later.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    /**
     * Created once with the activity so register and unregister receive the same instance.
     */
    val networkCallback = NetworkStateCallback(this)

    /**
     * Posts to the MacLink channel only when an active network is connected; nothing is posted
     * while offline.
     */
    private val mWifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val activity = this@NetworkSmartConfigActivity
            val manager = activity.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info: NetworkInfo? = manager?.activeNetworkInfo
            if (manager != null && info != null && info.isConnected) {
                 if (info.type == ConnectivityManager.TYPE_WIFI) {
                     val connectedSsid = WifiUtils.getConnectedSsid(activity)
                     KLog.e("", "NetworkConnect 网络状态有变化 TYPE_WIFI  $connectedSsid")
                     // True when the SSID cannot be read (empty), when isDeviceApSsid accepts it,
                     // or when it contains the fixed marker text; any other Wi-Fi posts false.
                     if (connectedSsid == "" || AppLinkUtils.isDeviceApSsid(connectedSsid) || connectedSsid.contains("Ayla")) {
                         LiveEventBus.instance.channel("MacLink").post(true)
                     } else {
                         LiveEventBus.instance.channel("MacLink").post(false)
                     }
                     return
                 }
                 // A connected network that is not Wi-Fi also posts false.
                 LiveEventBus.instance.channel("MacLink").post(false)
            }
        }
    }
}
