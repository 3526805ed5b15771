/*
 * Shows the settings screen for one device, which arrives as a DeviceBean in the "DEVICE_BEAN"
 * intent extra that start() writes. onCreate wires the title bar, pull-to-refresh and row click
 * listeners, and subscribes to two LiveEventBus channels. Bus events, onResume and refreshes call
 * refreshDevice, which fetches the device detail and passes it to DeviceSettingObserver. Firmware
 * updates go from showVersionDialog through showUpdateDialog to handleUpdate, which sends them
 * over SocketManager. Back presses from the title bar, the key handler and the dispatcher all go
 * through handleBack, which reads the updating flag; the companion functions each post one setting
 * and report to DeviceSettingResultObserver.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import anetwork.channel.aidl.ResultCheckerShortcuts
import eventbus.LiveEventBus
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.lang.ref.WeakReference
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubdeviceBean
import zhy.iot.bean.TypeMac
import zhy.iot.databinding.ActivityDeviceSettingBinding

/**
 * The base class receives the inflate lambda and exposes the result as binding, which onCreate
 * uses for every view.
 */
class DeviceSettingActivity : BaseBindingActivity<ActivityDeviceSettingBinding>({ ActivityDeviceSettingBinding.inflate(it)
}) {
    // Null when the extra is missing or is not a DeviceBean, because of the safe cast in onCreate.
    // An "OnOffLine" bus event with the same MAC address replaces it.
    @JvmField var deviceBean: DeviceBean? = null
    // When true, handleBack shows a confirmation dialog instead of finishing.
    @JvmField var updating = false
    // Set to true when back is pressed during an update and reset to false if the user cancels
    // that dialog.
    @JvmField var exitPending = false
    // Set to true only when the user confirms the updating dialog in handleBack.
    var backEnabled = true
    /** Whether the device is online; the update check needs it. */
    var isOnline = true
    // showVersionDialog reads this and newVersion. newVersion is shown in the update message and
    // passed to handleUpdate.
    var hasNewVersion = false
    var newVersion: String? = null
    // Created enabled, but registered only on API 36 and above, so older versions never invoke it.
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    // Three outcomes. With no new version, a "latest version" notice is shown. With the one exact
    // version string below, a special warning is shown whose confirm button starts the update. Any
    // other case falls through to showUpdateDialog.
    fun showVersionDialog() {
        if (!hasNewVersion) {
            MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.tip_isLastVersion))
                    .setPositiveButton(getString(R.string.is_yes), null)
                    .create().show()
            return
        }
        // This is an exact string match. When deviceBean is null the left side is null, so the
        // check fails and the generic update dialog is shown.
        if (deviceBean?.version == "12200410") {
            MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.version_important_tip))
                    .setPositiveButton(getString(R.string.is_yes)) { dialog, _ ->
                        dialog.dismiss()
                        handleUpdate(newVersion)
                    }
                    .setNegativeButton(getString(R.string.is_cancel), null)
                    .create().show()
            return
        }
        showUpdateDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 36 back is handled by the dispatcher, below that by onKeyDown
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backCallback)
        }
        // Must run before the bus keys below are built, since they use this bean's type, MAC
        // address and subnum.
        deviceBean= intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // The title bar back button takes the same path as the system back, so an update in
        // progress is never left without a prompt.
        TitleBarUtils.setBackListener(this, {
            handleBack()
        })
        TitleBarUtils.setTitle(this, getString(R.string.activity_setting), null)
        // Kind 7 is attached to the help text on the right of the title bar.
        TitleBarUtils.setRightTextRes(this, R.string.activity_help, DeviceSettingClickListener(this, 7))
        binding.srl.setColorSchemeResources(
                R.color.red,
                R.color.yellow,
                R.color.blue
        )
        // A pull-to-refresh is routed through ActivityCallbackRouter with kind 4.
        binding.srl.setOnRefreshListener(ActivityCallbackRouter(this, 4))
        // DeviceSettingClickListener's kinds: 8 delete, 9 name, 0 room, 1 update, 2 log, 6 rate
        // test, 4 advanced settings, 10 scenes.
        binding.btDelDevice.setOnClickListener(DeviceSettingClickListener(this, 8))
        binding.rlResetName.setOnClickListener(DeviceSettingClickListener(this, 9))
        binding.rlMagRoom.setOnClickListener(DeviceSettingClickListener(this, 0))
        binding.rlCheckUpdate.setOnClickListener(DeviceSettingClickListener(this, 1))
        binding.rlLog.setOnClickListener(DeviceSettingClickListener(this, 2))
        binding.rlChangeRate.setOnClickListener(DeviceSettingClickListener(this, 6))
        binding.rlAdvanceSet.setOnClickListener(DeviceSettingClickListener(this, 4))
        binding.rlScene.setOnClickListener(DeviceSettingClickListener(this, 10))
        // Both observers are bound to this activity's lifecycle, so events stop arriving once it
        // is destroyed.
        val bus = LiveEventBus.Holder.instance
        bus.get("OnOffLine").observe(this, { result: Any? ->
            if (result is DeviceBean) {
                if (deviceBean?.macaddress == result.macaddress) {
                    deviceBean = result
                }
            }
        })
        // The key depends on the device class. For example, MAC "AB12" with subnum "03" gives
        // "UpdateDeviceAB1203", but a TypeMac device always uses "00" and gives
        // "UpdateDeviceAB1200".
        val device = DeviceFactory.getDevice(deviceBean?.type)
        val mac = deviceBean?.macaddress
        val subnum = if (device is TypeMac) "00" else deviceBean?.subnum
        val key = "UpdateDevice" + mac + subnum
        bus.get(key).observe(this, { result: Any? ->
            if (result is SubdeviceBean) {
                // Subdevice events are matched on their powerMac, and the refresh reloads this
                // screen's own device id rather than the subdevice's.
                if (deviceBean?.macaddress == result.powerMac) {
                    refreshDevice(deviceBean?.id)
                }
            }
        })
    }

    // Below API 36 the back key is intercepted here and passed to handleBack, and false is
    // returned. All other keys, and every key on API 36 and above, go to the default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the front, so changes made elsewhere show up
        // here.
        refreshDevice(deviceBean?.id)
    }

    // Sends a request signed with the session's user id and the given device id. The subscription
    // is disposed together with this activity, and a null id is passed to the observer as an empty
    // string.
    fun refreshDevice(id: String?) {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val builder = SignedParams()
        val signedParams = ResultCheckerShortcuts.putUserIdAndBuild(
            BaseApplication.session,
            builder,
            "userid",
            "deviceid",
            id
        )
        AppLinkUtils.autoDisposeSingle(iotApiService.getDeviceDetail(signedParams), this)
            .subscribe(DeviceSettingObserver(this, id ?: ""))
    }

    // Sets loading before every send. The send's second argument is the device's own type for the
    // listed types and zj_type for all others.
    fun handleUpdate(newversion: String?) {
        val type = deviceBean?.type
        when (type) {
            // These types are updated on the device itself, with subnum "00"
            "0B", "2A", "74", "75", "77", "78", "80", "B0", "12", "57", "2C", "5F", "0A", "52", "53", "54" -> {
                setLoading(true)
                SocketManager.sendUpdate(deviceBean?.macaddress, type, deviceBean?.type, "00", newversion)
            }
            "55" -> {
                val info = getString(R.string.no_device_update)
                showToast(info)
            }
            else -> {
                setLoading(true)
                SocketManager.sendUpdate(deviceBean?.macaddress, deviceBean?.zj_type, type, deviceBean?.subnum, newversion)
            }
        }
    }

    // The request is made only after the user confirms. Confirming with a null deviceBean throws,
    // because of the !! operator.
    private fun sendUnbind() {
        MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.tip_unbind))
                .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                    fetchDevice(deviceBean!!.id)
                }
                .setNegativeButton(getString(R.string.is_cancel), null)
                .create()
                .show()
    }

    // Despite its name, this calls the delete-device endpoint, and DeleteDeviceObserver handles
    // the result.
    fun fetchDevice(id: String?) {
        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val params = SignedParams()
        val signedParams = ResultCheckerShortcuts.putUserIdAndBuild(
            BaseApplication.session,
            params,
            "userid",
            "deviceid",
            id
        )
        AppLinkUtils.autoDisposeSingle(service.deleteDeviceWithToken(signedParams), this)
            .subscribe(DeleteDeviceObserver(this))
    }

    // The message is the update prompt followed by newVersion on a second line. Confirming
    // dismisses the dialog and then starts handleUpdate.
    fun showUpdateDialog() {
        val activity = WeakReference(this).get()
        if (activity != null) {
            MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.tip_update_device) + "\n" + newVersion)
                    .setPositiveButton(getString(R.string.is_yes)) { dialog, which ->
                        dialog.dismiss()
                        handleUpdate(newVersion)
                    }
                    .setNegativeButton(getString(R.string.is_cancel), null)
                    .create().show()
        }
    }

    // When no update is running, the activity finishes at once. Otherwise a dialog that cannot be
    // cancelled is shown.
    fun handleBack() {
        if (updating) {
            exitPending = true
            val activity = WeakReference(this).get()
            if (activity != null) {
                MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(getString(R.string.tip))
                        .setMessage(getString(R.string.tip_updating))
                        .setPositiveButton(getString(R.string.is_yes)) { dialog, which ->
                            dialog.dismiss()
                            backEnabled = true
                        }
                        .setNegativeButton(getString(R.string.is_cancel)) { dialog, _ ->
                            exitPending = false
                            dialog.dismiss()
                        }
                        .create().show()
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The bean is put in under the same key that onCreate reads, so both sides must change
         * together.
         */
        fun start(context: Context, deviceBean: DeviceBean?) {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", deviceBean)
            context.startActivity(intent)
        }

        /**
         * Each setter puts the user id and device id into a fresh SignedParams, then adds one
         * field and calls buildSignedParams. The field must be added before the build, because
         * only the built params are sent.
         */
        @JvmStatic
        fun updateStatus(
            activity: DeviceSettingActivity,
            deviceId: String?,
            status: String?,
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session,
                params,
                "userid",
                "deviceid",
                deviceId
            )
            params.putParam("status", status)
            val observable = service.setDeviceStatusWithToken(params.buildSignedParams())
            AppLinkUtils.autoDisposeSingle(observable, activity)
                .subscribe(DeviceSettingResultObserver(activity))
        }

        @JvmStatic
        fun updateAddToHome(
            activity: DeviceSettingActivity,
            deviceId: String?,
            addToHome: String?,
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session,
                params,
                "userid",
                "deviceid",
                deviceId
            )
            params.putParam("ishome", addToHome)
            // The ishome flag is sent to getHomeByDevice, and the reply goes to the same result
            // observer as the status update.
            val observable = service.getHomeByDevice(params.buildSignedParams())
            AppLinkUtils.autoDisposeSingle(observable, activity)
                .subscribe(DeviceSettingResultObserver(activity))
        }

        /**
         * 第三方控制
         */
        @JvmStatic
        fun updateThirdControl(
            activity: DeviceSettingActivity,
            deviceId: String?,
            thirdControl: String?,
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session,
                params,
                "userid",
                "deviceid",
                deviceId
            )
            // This is the only setter whose field name is "third_control", and it is posted
            // through setThirdControl.
            params.putParam("third_control", thirdControl)
            val observable = service.setThirdControl(params.buildSignedParams())
            AppLinkUtils.autoDisposeSingle(observable, activity)
                .subscribe(
                    DeviceSettingResultObserver(
                        activity
                    )
                )
        }
    }
}
