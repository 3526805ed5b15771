/*
 * Shows the settings screen for one device passed in by intent, keeps its details fresh from the
 * server, and drives a firmware update that guards leaving the screen while it runs. onCreate
 * reads the device, wires the title-bar, row and pull-to-refresh listeners, and subscribes to
 * event-bus keys built from the device's fields. onResume and each pull call fetchDeviceInfo,
 * whose reply goes to DeviceWifiSettingObserver. Once an update is confirmed in showUpdateTip, the
 * updating flag makes the title-bar back, the system back key and the API 36+ back callback ask
 * before leaving. The companion's three requests share one pattern: put userid and deviceid, add
 * one field, build, then subscribe tied to the activity.
 */
package app.iot.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import java.lang.ref.WeakReference
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceWifiSettingBinding

/**
 * The binding comes from DeviceWifiSettingActivityInflater.inflate, which throws if any required
 * view is missing, so every binding field used below is non-null.
 */
class DeviceWifiSettingActivity :
    BaseBindingActivity<ActivityDeviceWifiSettingBinding>(DeviceWifiSettingActivityInflater::inflate) {

    /**
     * Null when the intent extra is absent or of another type. Every use goes through ?., so
     * requests and event keys then carry null, e.g. the update key becomes "UpdateDevicenull00".
     */
    var deviceBean: DeviceBean? = null

    /**
     * Set true only after the user confirms an update in showUpdateTip. While true, back actions
     * open a confirm dialog instead of finishing at once.
     */
    var updating = false
    /**
     * True while the leave-during-update dialog is open; its cancel button sets it back to false.
     */
    var dialogShown = false

    var hasNewVersion = false
    var newVersion: String? = null

    /**
     * Cleared together with setting updating once an update starts.
     */
    var enabled = true

    /**
     * Registered in onCreate only on API 36 and above, so there every back gesture goes to
     * confirmExit.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    /**
     * Chooses among three dialogs. Without a new version it shows a one-button notice. With one, a
     * device whose version equals "12200410" exactly first gets a warning whose yes button leads
     * to showUpdateTip. Any other version, null included, since a null String? never equals the
     * literal, goes straight to showUpdateTip.
     */
    fun showUpdateDialog() {
        if (hasNewVersion) {
            if (deviceBean?.version.equals("12200410", ignoreCase = false)) {
                MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.version_important_tip)).setPositiveButton(
                        getString(R.string.is_yes)
                    ) { _, _ -> showUpdateTip() }.setNegativeButton(
                        getString(R.string.is_cancel)
                    ) { _, _ -> }.create().show()
                // The return keeps showUpdateTip from opening at once; here it runs only from the
                // warning's yes button.
                return
            }
            showUpdateTip()
        } else {
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.tip_isLastVersion)).setPositiveButton(
                    getString(R.string.is_yes)
                ) { _, _ -> }.create().show()
        }
    }

    /**
     * Without an update in progress it finishes immediately. Otherwise it asks, and only yes
     * finishes. The dialog is non-cancelable, so the user must pick a button.
     */
    private fun confirmExit() {
        if (updating) {
            dialogShown = true
            WeakReference(this).get()?.let {
                MaterialAlertDialogBuilder(it).setCancelable(false).setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.tip_updating))
                    .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                        finish()
                    }.setNegativeButton(
                        getString(R.string.is_cancel)
                    ) { _, _ -> dialogShown = false }.create().show()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 36 back navigation goes through the dispatcher; older versions are handled in onKeyDown
        if (Build.VERSION.SDK_INT >= 36) {
            // Bound to this activity's lifecycle, so the callback is removed when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        // as? turns a missing or differently typed extra into null rather than a crash.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // The title-bar back finishes directly unless an update is running, in which case it goes
        // through the same confirmExit as the system back paths.
        TitleBarUtils.setBackListener(this) {
            if (updating) {
                confirmExit()
                return@setBackListener
            }
            finish()
        }
        TitleBarUtils.setTitle(this, getString(R.string.activity_setting), null)
        // The title's right text and the rows below each get a DeviceWifiSettingClickListener
        // built from this activity and its own number.
        TitleBarUtils.setRightTextRes(this, R.string.activity_help, DeviceWifiSettingClickListener(this, 2))
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // Each pull reloads the details by device id. Pull-to-refresh is disabled once an update
        // starts.
        binding.srl.setOnRefreshListener {
            val id = deviceBean?.id
            fetchDeviceInfo(id)
        }
        binding.btDelDevice.setOnClickListener(DeviceWifiSettingClickListener(this, 3))
        binding.rlMagRoom.setOnClickListener(DeviceWifiSettingClickListener(this, 5))
        binding.rlAdvanceSet.setOnClickListener(DeviceWifiSettingClickListener(this, 1))
        binding.rlResetName.setOnClickListener(DeviceWifiSettingClickListener(this, 4))
        binding.rlCheckUpdate.setOnClickListener(DeviceWifiSettingClickListener(this, 6))
        binding.rlLog.setOnClickListener(DeviceWifiSettingClickListener(this, 7))
        binding.rlMultiControl.setOnClickListener(DeviceWifiSettingClickListener(this, 13))

        val eventBus = LiveEventBusCore.get()
        // This key does not depend on the device, so every posting under it reaches this screen.
        eventBus.with("OnOffLine", Any::class.java).observe(this, DeviceWifiSettingEventObserver(this, 0))
        // The key is built from the device's mac address, so this screen hears only its own
        // device's update events.
        val key = "UpdateDevice" + deviceBean?.macaddress + "00"
        eventBus.with(key, Any::class.java).observe(this, DeviceWifiSettingEventObserver(this, 1))
        // Only types "2B" and "2D" subscribe to the sub-device key, and sticky observation also
        // delivers the last value posted before this screen opened.
        if ("2B" == deviceBean?.type || "2D" == deviceBean?.type) eventBus.with(
            androidx.compose.ui.graphics.vector.CommandJoiner.join(
                "SubDevState",
                deviceBean?.macaddress,
                deviceBean?.type,
                deviceBean?.subnum,
                deviceBean?.fenlunum
            ),
            Any::class.java
        ).observeSticky(this, DeviceWifiSettingEventObserver(this, 2))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Below API 36 the back key is handled here. super is not called for it, so confirmExit
        // alone decides whether the screen finishes.
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on every onResume and pull. A null id is still sent in the request, while the observer
     * receives an empty string in its place.
     */
    fun fetchDeviceInfo(deviceId: String?) {
        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val builder: SignedParams = SignedParams()
        autoDisposeSingle(
            service.getDeviceDetail(
                ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, builder, "userid", "deviceid", deviceId)
            ),
            this
        ).subscribe(DeviceWifiSettingObserver(this, deviceId ?: ""))
    }

    /**
     * Confirming sends the update command for latest_version and shows a non-cancelable progress
     * dialog with no buttons. It then sets updating and disables pull-to-refresh so no reload runs
     * during the update.
     */
    private fun showUpdateTip() {
        WeakReference(this).get()?.let {
            MaterialAlertDialogBuilder(it).setCancelable(false).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.tip_update_device) + "\n" + newVersion)
                .setPositiveButton(getString(R.string.is_yes)) { _, _ ->
                    // The device is told to update to its latest version.
                    sendUpdateCommand(deviceBean?.latest_version)
                    WeakReference(this).get()?.let { a ->
                        MaterialAlertDialogBuilder(a).setTitle(getString(R.string.tip))
                            .setCancelable(false)
                            .setMessage(getString(R.string.tip_updating)).create().show()
                    }
                    // Set after the command is sent, so any back action from here on goes through
                    // the confirm-exit dialog.
                    updating = true
                    binding.srl.isEnabled = false
                    enabled = false
                }.setNegativeButton(getString(R.string.is_cancel)) { _, _ -> }.create().show()
        }
    }

    /**
     * Passes mac address, zj_type and type with the fixed "00", the same suffix used in the update
     * event key.
     */
    fun sendUpdateCommand(version: String?) {
        SocketManager.sendUpdate(
            deviceBean?.macaddress, deviceBean?.zj_type, deviceBean?.type, "00", version
        )
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first start right after onCreate, so the details load once per return
        // to the screen.
        fetchDeviceInfo(deviceBean?.id)
    }

    companion object {
        /**
         * Puts the bean under "DEVICE_BEAN", the same key onCreate reads back.
         */
        fun start(context: Context, bean: DeviceBean) {
            CameraV2Helpers.startActivityWithBean(context, DeviceWifiSettingActivity::class.java, "DEVICE_BEAN", bean)
        }

        @JvmStatic
        fun requestHomeSwitch(
            activity: DeviceWifiSettingActivity, deviceId: String?, isHome: String?
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val builder: SignedParams = SignedParams()
            // ResultCheckerShortcuts.putUserIdAndParam fills the builder first. The extra parameter is added afterwards, and build()
            // must come last so that every parameter is included.
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session, builder, "userid", "deviceid", deviceId
            )
            builder.putParam("ishome", isHome)
            val params = builder.build()
            // The request is tied to the given activity rather than run on its own; the reply is
            // shown as a toast.
            autoDisposeSingle(
                service.getHomeByDevice(params),
                activity
            ).subscribe(WifiSettingObserver(activity))
        }

        /**
         * Same request pattern as requestHomeSwitch but with a "status" field; the reply also goes
         * to WifiSettingObserver.
         */
        @JvmStatic
        fun setDeviceStatus(
            activity: DeviceWifiSettingActivity, deviceId: String?, status: String?
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val builder: SignedParams = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session, builder, "userid", "deviceid", deviceId
            )
            builder.putParam("status", status)
            val params = builder.build()
            autoDisposeSingle(
                service.setDeviceStatusWithToken(params),
                activity
            ).subscribe(WifiSettingObserver(activity))
        }

        /**
         * Same pattern with a "third_control" field; its reply goes to
         * DeviceWifiThirdControlObserver instead.
         */
        @JvmStatic
        fun setThirdControlStatus(
            activity: DeviceWifiSettingActivity, deviceId: String?, thirdControl: String?
        ) {
            val service = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val builder: SignedParams = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session, builder, "userid", "deviceid", deviceId
            )
            builder.putParam("third_control", thirdControl)
            val params = builder.build()
            autoDisposeSingle(
                service.setThirdControl(params),
                activity
            ).subscribe(DeviceWifiThirdControlObserver(activity))
        }
    }
}
