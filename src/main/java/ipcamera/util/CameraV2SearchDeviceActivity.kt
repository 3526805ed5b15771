/*
 * Guides the user through finding and connecting to a camera whose ID arrives in a scan result
 * passed with the launching intent. On creation it initialises the camera SDK and asks the server
 * whether that ID is already added. It also wires each button to a click listener told apart by an
 * integer code, and watches connectivity changes to relabel the main button. Connecting goes
 * through checkCameraType, which may first ask the user to join the camera's own hotspot, and then
 * startConnecting hands off to CameraV2Manager. The receiver registered in onCreate is
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package ipcamera.util

import android.Manifest
import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Process
import androidx.activity.result.TargetCallFunction
import androidx.core.content.PermissionChecker
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import ipcamera.bean.ScanBean
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import app.iot.activity.PermissionActivity
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcSearchDeviceBinding

class CameraV2SearchDeviceActivity :
    BaseBindingActivity<ActivityVstcSearchDeviceBinding>(ActivityVstcSearchDeviceBinding::inflate) {

    @JvmField
    var retryCount = 0
    var showLinkHint = false
    @JvmField
    var isSearching = false
    @JvmField
    var scanBean: ScanBean? = null
    var deviceId: String? = null
    @JvmField
    var cameraType: String? = null
    @JvmField
    var deviceUid: String = ""
    @JvmField
    var devicePassword = "888888" // 默认密码
    /**
     * Holds the searching and running flags, which onDestroy sets to false before the receiver is
     * removed.
     */
    val searchState = DeviceDiscovery()

    /**
     * Runs on every connectivity broadcast. When no network is connected it returns without
     * touching the button, so the last label stays.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (connectivityManager != null && networkInfo != null && networkInfo.isConnected) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    val ssid = WifiUtils.getConnectedSsid(this@CameraV2SearchDeviceActivity)
                    // A Wi-Fi SSID starting with "IPC-" is taken as the camera's hotspot, so the
                    // button offers linking instead of searching. Any other connected network,
                    // Wi-Fi or not, falls through to the search label.
                    if (ssid.startsWith("IPC-")) {
                        binding.searchButton.text = getString(R.string.string_link_device)
                        return
                    }
                }
                binding.searchButton.text = getString(R.string.string_search_device)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK is initialised before any click listener can reach startConnecting and
        // CameraV2Manager.connect.
        CameraV2Manager.initialize(applicationContext)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_search_device), null)
        TitleBarUtils.setRightText(this,getString(R.string.help),
            SearchDeviceClickListener(
                this,
                0
            )
        )
        // A missing or wrongly typed extra leaves scanBean and deviceId null, which skips the ID
        // display, the deviceUid assignment and the server query below.
        scanBean = intent.getSerializableExtra("CameraScanBean") as? ScanBean
        deviceId = scanBean?.ID
        cameraType = intent.getStringExtra("CameraType")
        deviceId?.let {
            binding.deviceIdText.text = it
            deviceUid = it
            queryDeviceInfo(0, it)
        }

        binding.searchButton.setOnClickListener(SearchDeviceClickListener(this, 1))
        binding.switchNetworkButton.setOnClickListener(SearchDeviceClickListener(this, 2))

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)

        binding.scanButton.setOnClickListener(SearchDeviceClickListener(this, 3))
        binding.addManuallyButton.setOnClickListener(SearchDeviceClickListener(this, 4))
        binding.resetButton.setOnClickListener(SearchDeviceClickListener(this, 5))

        // Request code 101 identifies this location request in the permission result callback.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 101
        )

        with(getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager) {
            checkOp(AppOpsManager.OPSTR_COARSE_LOCATION, Process.myUid(), packageName)
            checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), packageName)
        }

        // If fine location is still not granted at this point, a separate permission screen is
        // opened on top of this one.
        if (PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            PermissionActivity.launch(this, Manifest.permission.ACCESS_FINE_LOCATION)
        }

        binding.deviceIdText.requestFocus()
    }

    override fun onDestroy() {
        searchState.searching = false
        searchState.running = false
        // This must happen exactly once, because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }

    /**
     * Asks the server whether the given code is already added, sending it as the "macaddress"
     * parameter along with the session's user id. CheckDeviceAddedObserver receives the answer
     * together with type and code, and every call first clears isSearching.
     */
    fun queryDeviceInfo(type: Int, code: String) {
        isSearching = false
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        apiService.hasDeviceAdded(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session,params,"userid","macaddress",code))
            .autoDisposeSingle(this).subscribe(CheckDeviceAddedObserver(this,type,code)
            )
    }

    /**
     * showLinkHint ends true only when the current SSID lacks the "IPC-" prefix, and the
     * connection starts either way.
     */
    fun checkWifiConnection() {
        showLinkHint = true
        val ssid = WifiUtils.getConnectedSsid(this)
        if (ssid.startsWith("IPC-")) {
            showLinkHint = false
        }
        startConnecting()
    }

    // After more than three reminders the connection is started without the expected hotspot
    fun checkCameraType() {
        // Example: with cameraType "56" and the phone on some other network, the first three calls
        // raise retryCount to 1, 2 and 3 and show the dialog, and the fourth call makes it 4 and
        // connects directly. Type "59" works the same way against the "@DoorBell" prefix, and any
        // other type connects at once.
        when (cameraType) {
            "56" -> {
                val ssid = WifiUtils.getConnectedSsid(this)
                if (!ssid.startsWith("IPC-")) {
                    retryCount++
                    if (retryCount > 3) {
                        startConnecting()
                        return
                    }
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.tip))
                        .setMessage(getString(R.string.p_select_ap_for_camera))
                        .setPositiveButton(
                            getString(R.string.is_yes),
                            SearchDeviceDialogListener(this, 1)
                        )
                        .setNeutralButton(
                            R.string.config_smart_wifi_had_connected,
                            SearchDeviceDialogListener(this, 2)
                        )
                        .create().show()
                } else {
                    startConnecting()
                }
            }
            "59" -> {
                val ssid = WifiUtils.getConnectedSsid(this)
                if (!ssid.startsWith("@DoorBell")) {
                    retryCount++
                    if (retryCount > 3) {
                        startConnecting()
                        return
                    }
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.tip))
                        .setMessage(getString(R.string.p_select_ap_for_doorbell))
                        .setPositiveButton(
                            getString(R.string.is_yes),
                            SearchDeviceDialogListener(this, 3)
                        )
                        .create().show()
                } else {
                    startConnecting()
                }
            }
            else -> startConnecting()
        }
    }

    /**
     * Shows the loading indicator before the SDK work begins. Both hotspot branches and
     * checkWifiConnection reach the connection through this one method.
     */
    fun startConnecting() {
        setLoading(true, getString(R.string.camera_connecting))
        val dispatcher = TargetCallFunction(this, 10)
        CameraV2Manager.execute(dispatcher)
    }

    /** A search found the camera on this network: go on to connect to it. */
    fun optSuccess() {
        checkCameraType()
    }

    /** A search found no camera on this network. */
    fun optFail() {
        showToast(getString(R.string.camera_connect_fail))
    }

    companion object
}
