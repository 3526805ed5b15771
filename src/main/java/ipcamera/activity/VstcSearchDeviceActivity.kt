/*
 * Screen that takes a camera ID, either from a scanned extra or typed in, checks with the server
 * whether that ID is already added, and then starts a native connection attempt. onCreate releases
 * and reinitialises the native library, wires each button to VstcSearchClickHandler with its own
 * code, and subscribes to search results on the event bus. Every connect path first calls
 * observeDeviceState, so the STATUS observer for deviceDid exists before the native connection
 * starts, and then shows the loading state. The connected Wi-Fi SSID sets the search button text,
 * sets isNotFoundDevice, and chooses the retry flow for camera types "56" and "59".
 */
package ipcamera.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.EditText
import androidx.core.content.PermissionChecker
import anetwork.channel.aidl.ResultCheckerShortcuts
import camera.CameraEvents
import app.camera.device.NativeCameraHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import ipcamera.bean.ScanBean
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import vstc2.nativecaller.NativeCaller
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import app.iot.activity.PermissionActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcSearchDeviceBinding

class VstcSearchDeviceActivity :
    BaseBindingActivity<ActivityVstcSearchDeviceBinding>(ActivityVstcSearchDeviceBinding::inflate) {
    @JvmField
    var scanBean: ScanBean? = null
    @JvmField
    var deviceId: String? = null
    @JvmField
    var cameraType: String? = null
    val foundDevices = LinkedHashSet<String>()
    var notIpcDevice = false

    @JvmField
    var deviceDid = ""
    /**
     * Runs on every connectivity broadcast. A connected Wi-Fi network whose SSID starts with
     * "IPC-" sets the label to string_link_device, and any other connected network sets
     * string_search_device. With no active network, or one that is not connected, the label is
     * left unchanged.
     */
    val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm =
                this@VstcSearchDeviceActivity.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
            cm?.activeNetworkInfo?.let { networkInfo ->
                if (networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        val ssid = WifiUtils.getConnectedSsid(this@VstcSearchDeviceActivity)
                        if (ssid.startsWith("IPC-")) {
                            binding.btnSearch.text =
                                getString(R.string.string_link_device)
                            return
                        }
                    }
                    binding.btnSearch.text = getString(R.string.string_search_device)
                }
            }
        }
    }

    /**
     * Asks the server whether did is already added for the session user, with putUserIdAndBuild
     * filling the "userid" and "macaddress" parameters from the session and did. The Single passes
     * through AppLinkUtils.autoDisposeSingle with this activity before
     * VstcSearchAddedCheckObserver receives step and did.
     */
    fun queryDeviceInfo(step: Int, did: String) {
        isLoading = false
        val iService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        AppLinkUtils.autoDisposeSingle(
            iService.hasDeviceAdded(
                ResultCheckerShortcuts.putUserIdAndBuild(
                    BaseApplication.session,
                    SignedParams(),
                    "userid",
                    "macaddress",
                    did
                )
            ), this
        )
            .subscribe(VstcSearchAddedCheckObserver(this, step, did))
    }

    @JvmField
    var isLoading = false

    /**
     * Set by startConnecting: true unless the phone is on a Wi-Fi network whose SSID starts with
     * "IPC-".
     */
    var isNotFoundDevice = false

    /**
     * Counts retryConnect calls made while the SSID is not the expected one for types "56" and
     * "59". This class only ever increments it.
     */
    @JvmField
    var retryCount = 0

    /**
     * Registers the status observer, shows the loading state and starts StopPpppThread with
     * DEFAULT_FLAG; retryConnect starts the same thread with flag 1.
     */
    fun startConnecting() {
        isNotFoundDevice = true
        val ssid = WifiUtils.getConnectedSsid(this)
        if (ssid.startsWith("IPC-")) {
            isNotFoundDevice = false
        }
        observeDeviceState()
        setLoading(true, getString(R.string.camera_connecting))
        StopPpppThread(this, DEFAULT_FLAG).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Free runs before initNativeLibrary and Init, so the native layer is released and set up
        // again each time this screen is created.
        NativeCaller.Free()
        NativeCameraHelper.initNativeLibrary(this)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(
            this,
            getString(
                R.string.string_search_device
            ), null
        )
        TitleBarUtils.setRightText(this, getString(R.string.help), VstcSearchClickHandler(this, 0))
        scanBean = intent.getSerializableExtra("CameraScanBean") as? ScanBean
        deviceId = scanBean?.getID()
        cameraType = intent.getStringExtra("CameraType")
        // Only an ID from the scan extra prefills the field, sets deviceDid and starts the server
        // check here; without it deviceDid stays an empty string.
        deviceId?.let {
            binding.etDeviceId.setText(it)
            this.deviceDid = it
            queryDeviceInfo(DEFAULT_FLAG, it)
        }
        binding.btnSearch.setOnClickListener(VstcSearchClickHandler(this, 1))
        binding.btnRetry.setOnClickListener(VstcSearchClickHandler(this, 2))

        NativeCaller.Init()
        val connectFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Unregistered in onDestroy. The two calls must stay paired, because unregisterReceiver
        // throws for a receiver that is not registered.
        registerReceiver(networkReceiver, connectFilter)
        binding.btnResetPwd.setOnClickListener(VstcSearchClickHandler(this, 3))
        binding.btnWifiSetting.setOnClickListener(VstcSearchClickHandler(this, 4))
        binding.btnConnect.setOnClickListener(VstcSearchClickHandler(this, 5))
        // Search results are handled by VstcSearchEventObserver in mode 0, bound to this activity
        // as lifecycle owner.
        LiveEventBusCore.get().with(CameraEvents.SEARCH_RESULT, Any::class.java)
            .observe(this, VstcSearchEventObserver(this, 0))
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Location permissions are requested with request code 101. If fine location is still not
        // granted when checked just after, PermissionActivity is launched as well.
        requestPermissions(permissions, 101)
        (this.getSystemService(APP_OPS_SERVICE) as AppOpsManager).apply {
            checkOp(
                AppOpsManager.OPSTR_COARSE_LOCATION,
                android.os.Process.myUid(),
                packageName
            )
            checkOp(
                AppOpsManager.OPSTR_FINE_LOCATION,
                android.os.Process.myUid(),
                packageName
            )
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            if (PermissionChecker.checkSelfPermission(
                    this@VstcSearchDeviceActivity,
                    permission
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                PermissionActivity.launch(this@VstcSearchDeviceActivity, permission)
            }
        }
        binding.etDeviceId.requestFocus()
    }

    /**
     * Observes the STATUS channel keyed by the current deviceDid, so deviceDid must already hold
     * the target ID. Each call registers a new VstcSearchEventObserver in mode 1.
     */
    fun observeDeviceState() {
        LiveEventBusCore.get().apply {
            ResultCheckerShortcuts.deviceChannel(
                CameraEvents.STATUS,
                deviceDid,
                this
            ).observe(this@VstcSearchDeviceActivity, VstcSearchEventObserver(this@VstcSearchDeviceActivity, 1))
        }
    }

    fun retryConnect() {
        if (cameraType == "56") {
            val ssid = WifiUtils.getConnectedSsid(this)
            if (!ssid.startsWith("IPC-")) {
                // 多次重试后改用默认密码连接
                if (++retryCount > 3) {
                    observeDeviceState()
                    setLoading(true, getString(R.string.camera_connecting))
                    // The running PPPP session for deviceDid is stopped before reconnecting with
                    // the default password.
                    NativeCaller.StopPPPP(deviceDid)
                    NativeCameraHelper.connectWithDefaultPassword(deviceDid)
                    return
                }
                MaterialAlertDialogBuilder(this).setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.p_select_ap_for_camera))
                    .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                        try {
                            AppLinkUtils.launchWifiSetting(activity = this, isFarward = true)
                        } catch (e: Throwable) {
                            // A failure to open Wi-Fi settings is only printed; the dialog has
                            // already closed.
                            e.printStackTrace()
                        }
                    }.setNeutralButton(R.string.config_smart_wifi_had_connected) { _, _ ->
                        observeDeviceState()
                        setLoading(true, getString(R.string.camera_connecting))
                        StopPpppThread(this, 1).start()
                    }.create().show()
                return
            }
        } else if (cameraType == "59") {
            val ssid = WifiUtils.getConnectedSsid(this)
            if (!ssid.startsWith("@DoorBell")) {
                // 多次重试后改用默认密码连接
                if (++retryCount > 3) {
                    observeDeviceState()
                    setLoading(true, getString(R.string.camera_connecting))
                    NativeCaller.StopPPPP(deviceDid)
                    NativeCameraHelper.connectWithDefaultPassword(deviceDid)
                    return
                }
                MaterialAlertDialogBuilder(this).setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.p_select_ap_for_doorbell))
                    .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                        try {
                            AppLinkUtils.launchWifiSetting(activity = this, isFarward = true)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }.create().show()
                return
            }
        }
        // Reached for other camera types, or when the SSID already matches the expected prefix.
        observeDeviceState()
        setLoading(true, getString(R.string.camera_connecting))
        StopPpppThread(this, 1).start()
    }


    override fun onDestroy() {
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }

    /**
     * Search stops whenever the screen stops, not only when it is destroyed.
     */
    override fun onStop() {
        NativeCaller.StopSearch()
        super.onStop()
    }

    /**
     * Asks for a camera password. Yes stops the session and connects with the trimmed text, even
     * if it is empty, and Cancel does nothing. The neutral button connects with the default
     * password without showing the loading state or stopping the session first.
     */
    fun showResetPasswordDialog() {
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_camera_pwd_set, null
        )
        val edCameraPWD = dialogView.findViewById<EditText>(R.id.ed_camera_pwd)!!
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(getString(R.string.camera_reset_pwd)).setView(dialogView)
            .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                val cameraPWD = edCameraPWD.text.toString().trim()
                observeDeviceState()
                setLoading(true, getString(R.string.camera_connecting))
                NativeCaller.StopPPPP(deviceDid)
                NativeCameraHelper
                    .connectDevice(
                        deviceDid, cameraPWD
                    )
            }.setNegativeButton(getString(R.string.is_cancel)) { _, _ ->
            }.setNeutralButton(R.string.camera_default_pwd) { _, _ ->
                observeDeviceState()
                NativeCameraHelper.connectWithDefaultPassword(this.deviceDid)
            }.create().show()
    }

    companion object {
        /**
         * Used as the step for the first queryDeviceInfo call and as the StopPpppThread flag in
         * startConnecting; retries pass 1.
         */
        const val DEFAULT_FLAG = 0
    }
}
