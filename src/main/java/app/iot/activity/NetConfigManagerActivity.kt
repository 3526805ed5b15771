package app.iot.activity

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ConnectionUtils
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.SpUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceGuideBean
import iot.fragment.ActivityCallback
import iot.fragment.BleCommandCallback
import iot.fragment.BleConnectCallback
import iot.fragment.ConfigEditDeviceName2Listener
import iot.fragment.HomeNewFragment
import iot.fragment.ListRefreshCallback
import iot.fragment.NetConfigCallback
import iot.fragment.NetConfigFailFragment
import iot.fragment.NetConfigManagerCallback
import iot.fragment.NetConfigOneFragment
import iot.fragment.NetConfigSuccessFragment
import iot.fragment.NetConfigThreeBleFragment
import iot.fragment.NetConfigThreeFragment
import iot.fragment.NetConfigTwoFragment
import iot.fragment.OnStringResult

/**
 * Sets up one Wi-Fi device and adds it: the Wi-Fi to join (NetConfigOneFragment), the device's
 * pairing tips (NetConfigTwoFragment), the configuration over the device's access point, UDP
 * (NetConfigThreeFragment) or Bluetooth (NetConfigThreeBleFragment), then the success page with
 * the device's name (NetConfigSuccessFragment and the naming pages) or the failure page. Opened
 * for a device type from the add-device lists, the nearby devices and, to set a device's Wi-Fi
 * anew, the device settings.
 */
class NetConfigManagerActivity : BaseBindingActivity<ViewBinding>({ inflater ->
    val root = inflater.inflate(R.layout.activity_net_config_manager, null)
    ViewBinding { root }
}), NetConfigCallback, BleConnectCallback, ListRefreshCallback, NetConfigManagerCallback, ActivityCallback,
    BleCommandCallback, ConfigEditDeviceName2Listener, OnStringResult {

    @JvmField var deviceType = ""
    var isBle = false
    var configType = 2
    var resetWifi = false

    /** The Wi-Fi that the device is to join, from NetConfigOneFragment. */
    var ssid = ""
    var password = ""

    /** True while nothing is being configured, so Back leaves without asking. */
    var isExit = true

    /** Shows the pairing tips (NetConfigTwoFragment) between the Wi-Fi and the configuration. */
    var isTip = true

    /** The cloud's setup guide of this device type, for the tips page. */
    var devices: ArrayList<DeviceGuideBean>? = null

    /** The mac addresses of the user's devices, each with its device id. */
    val mAddedMac = HashMap<String, String>()

    /** The configured device's mac address, then the id of the device once it is added. */
    var deviceMac: String? = null
    var currentSsid: String? = null

    /** What the device reported while it was configured (setDeviceVersion). */
    var zjType = ""
    var fenluNum = "01"
    var deviceVersion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceType = intent.getStringExtra("DEVICE_TYPE") ?: ""
        isBle = intent.getBooleanExtra("IS_BLE", false)
        configType = intent.getIntExtra("CONFIG_TYPE", 2)
        resetWifi = intent.getIntExtra("FROM", 0) == FROM_RESET_WIFI

        TitleBarUtils.setBackListener(this, NetConfigManagerClickListener(this, 0))
        TitleBarUtils.setTitle(this, DeviceFactory.getDevice(deviceType).getName(this), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), NetConfigManagerClickListener(this, 1))

        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        service.getDeviceList(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "req_type", "6"))
            .autoDisposeSingle(this)
            .subscribe(NetConfigManagerObserver(this, 0))
        if (deviceType.isNotEmpty()) {
            service.getDeviceGuide(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "dev_type", deviceType))
                .autoDisposeSingle(this)
                .subscribe(NetConfigManagerObserver(this, 1))
        }

        showFirstStep()
        if (isBle) checkBluetooth()
    }

    /** The Wi-Fi page, or for a wired gateway (type 4, nothing to join) its tips at once. */
    fun showFirstStep() {
        val fragment: Fragment = if (configType == 4) {
            NetConfigTwoFragment.newInstance(configType, deviceType)
        } else {
            NetConfigOneFragment().apply { arguments = bundleOf("param1" to configType, "param2" to deviceType) }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commitAllowingStateLoss()
    }

    /** Bluetooth setup needs the Bluetooth permissions (Android 12 on) and Bluetooth switched on. */
    private fun checkBluetooth() {
        val missing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && listOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        ).any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        val adapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (missing) {
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(R.string.get_permission)
                .setMessage(R.string.tell_permission_for_bluetooth)
                .setPositiveButton(R.string.is_yes, NetConfigOptionClickListener(this, 2))
                .setNegativeButton(R.string.is_cancel, DialogClickListener(19)).create().show()
        } else if (adapter != null && !adapter.isEnabled) {
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(R.string.tip)
                .setMessage(R.string.bluetooth_off_open)
                .setPositiveButton(R.string.is_yes, NetConfigOptionClickListener(this, 1))
                .setNegativeButton(R.string.is_cancel, DialogClickListener(19)).create().show()
        }
    }

    /** The tips were read (ListRefreshCallback): the configuration starts. */
    override fun onConfirm() {
        showThreeStepFragment()
    }

    /** Configures the device with the Wi-Fi given: over Bluetooth, or over its access point or UDP. */
    fun showThreeStepFragment() {
        isExit = false
        val args = bundleOf(
            "param1" to ssid, "param2" to password, "param3" to configType,
            "param4" to deviceType, "param5" to resetWifi
        )
        val fragment: Fragment = if (isBle) NetConfigThreeBleFragment() else NetConfigThreeFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commitAllowingStateLoss()
    }

    /**
     * What the device told about itself while it was configured: its main type, its type, its
     * number of channels and its version. An empty value keeps what is known.
     */
    fun setDeviceVersion(zjType: String, type: String, fenluNum: String, version: String) {
        if (zjType.isNotEmpty()) this.zjType = zjType
        if (type.isNotEmpty()) deviceType = type
        if (fenluNum.isNotEmpty()) this.fenluNum = fenluNum
        deviceVersion = version
    }

    /**
     * The device is configured and online ([flag] 1: its Wi-Fi was set anew, so it is added
     * already): the success page asks for its name.
     */
    fun showStatus(flag: Int, mac: String) {
        deviceMac = mac
        KLog.d("zhyApp", "config success $mac")
        SpUtils.putValue(null, "ApConfigByUser", false)
        LogUtils.writeLog("【设备配网】 | config success mac:$mac \n")
        SocketManager.CommandSender.addPreAddSub(mac)
        if (flag != 0) resetWifi = true
        isExit = true
        val type = if (zjType.isNotEmpty() && zjType != deviceType) zjType + deviceType else deviceType
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, NetConfigSuccessFragment.newInstance(null, type, resetWifi))
            .commitAllowingStateLoss()
    }

    /** The configuration failed ([msg], the reason, is logged and shown on the failure page). */
    override fun showConfigFail(msg: String?) {
        if (isFinishing) return
        isExit = true
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        (supportFragmentManager.findFragmentById(R.id.fl) as? NetConfigThreeFragment)?.let { ConnectionUtils.forgetNetwork(wifiManager, it.targetSsid) }
        LogUtils.writeLog("【设备配网】 | config fail: $msg \n")
        SpUtils.putValue(null, "ApConfigByUser", true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, NetConfigFailFragment().apply { arguments = bundleOf("param1" to deviceType, "param2" to msg) })
            .commitAllowingStateLoss()
        MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(R.string.tip)
            .setMessage(R.string.config_need_help)
            .setPositiveButton(R.string.is_yes, NetConfigOptionClickListener(this, 3))
            .setNegativeButton(R.string.is_cancel, DialogClickListener(19)).create().show()
    }

    /** Stops the configuration and starts again from the Wi-Fi page. */
    override fun cancelConfig() {
        ssid = ""
        password = ""
        isExit = true
        showFirstStep()
    }

    /** The device belongs to someone already, or was added before: nothing more to do here. */
    fun finishConfig() {
        isExit = true
        finish()
    }

    fun confirmExit() {
        if (isExit) {
            finish()
        } else {
            MaterialAlertDialogBuilder(this).setCancelable(false).setMessage(R.string.isConfigStop)
                .setPositiveButton(R.string.is_yes, NetConfigOptionClickListener(this, 0))
                .setNegativeButton(R.string.is_cancel, DialogClickListener(19)).create().show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /** An added device goes into the device cache, and the home page shows it. */
    fun handleDeviceResult(bean: JsonResultBean<*>) {
        currentSsid = (bean.data as AddDeviceBean?)?.deviceid
        DeviceCache.getInstance().fetchDevice(currentSsid)
        HomeNewFragment.postHomePageUpdate()
    }

    private fun addDevice(title: String): io.reactivex.Observable<JsonResultBean<AddDeviceBean>> {
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("macaddress", deviceMac?.lowercase())
        params.putParam("groupid", "")
        params.putParam("type", deviceType)
        params.putParam("ssid", ssid)
        params.putParam("title", title)
        params.putParam("zj_type", zjType)
        params.putParam("fenlusum", fenluNum)
        return NetClient.getInstance().retrofit.create(IotApiService::class.java).addDeviceWithToken(params.buildSignedParams())
    }

    /** The user names the configured device: it is added, then the naming page opens. */
    override fun onReceiveData(name: String) {
        if (DoubleClickChecker.isFastDoubleClick()) return
        addDevice(name).autoDisposeSingle(this).subscribe(NetConfigResultObserver(this, null, name))
    }

    /** The user is done: the device is added under the name shown and its room is chosen next. */
    override fun onCommandError(name: String) {
        if (resetWifi) {
            HomeNewFragment.postHomePageUpdate()
            finish()
            return
        }
        if (DoubleClickChecker.isFastDoubleClick()) return
        addDevice(name).autoDisposeSingle(this).subscribe(NetConfigResultSubscriber(this, deviceMac ?: "", deviceType))
    }

    /** The name of a one-channel device (ConfigEditDeviceName2Fragment). */
    override fun onMessage(name: String) {
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("id", currentSsid)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .editDeviceWithToken(CameraV2Helpers.buildParams(params, "groupid", "", "title", name))
            .autoDisposeSingle(this)
            .subscribe(NetConfigAddObserver(this))
    }

    /** The names of the channels of a device with several (ConfigEditMoreDeviceName2Fragment). */
    override fun accept(str: String) {
        if (DoubleClickChecker.isFastDoubleClick()) return
        setLoading(true)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("macaddress", deviceMac?.lowercase())
        params.putParam("subnum", "00")
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .addDeviceInfoWithToken(CameraV2Helpers.buildParams(params, "groupid", "", "title", str))
            .autoDisposeSingle(this)
            .subscribe(NetConfigAddDeviceObserver(this))
    }

    companion object {
        /** Opened from the device settings to set the device's Wi-Fi anew. */
        const val FROM_RESET_WIFI = 8

        /**
         * Sets up a device of [deviceType], over Bluetooth when [isBle], with [configType] (2: the
         * device's hotspot "zhy1203", 4: a wired gateway found over UDP, 5: the device's own
         * hotspot, ...); [from] tells where it was opened (2: nearby devices, 8: device settings,
         * 10: the device list).
         */
        @JvmStatic
        fun start(context: Context, deviceType: String, isBle: Boolean, configType: Int, from: Int) {
            val intent = Intent(context, NetConfigManagerActivity::class.java)
            intent.putExtra("DEVICE_TYPE", deviceType)
            intent.putExtra("IS_BLE", isBle)
            intent.putExtra("CONFIG_TYPE", configType)
            intent.putExtra("FROM", from)
            context.startActivity(intent)
        }
    }
}
