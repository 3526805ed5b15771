/*
 * Drives the Bluetooth provisioning step: it scans for and connects to the device over BLE, then
 * waits for the device to come online. Each onResume checks the runtime Bluetooth permissions and
 * either asks for them or restarts the connect countdown. When a BLE write succeeds,
 * onBleConfigSuccess closes the BLE link and polls the server for the device on a fixed schedule.
 * configStep, the timers, the callbacks and the connection objects are shared by these paths and
 * by the timer and callback classes. onDetach cancels and releases all of them.
 */
package iot.fragment

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import ipcamera.util.CameraV2Helpers
import androidx.core.content.PermissionChecker
import androidx.core.text.HtmlCompat
import ble.BleConnection
import eventbus.LiveEventBus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.LogUtils
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.R
import app.iot.activity.BleScanCallback
import app.iot.activity.ScreenActionClickListener
import app.iot.activity.DispatchListener
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentNetConfigThreeBinding

/**
 * 配网 (二)智能配网-2。3
 */
class NetConfigThreeBleFragment : BaseBindingFragment<FragmentNetConfigThreeBinding>(
    FragmentNetConfigThreeBinding::inflate
) {

    var param1: String? = null
    var param2: String? = null
    /**
     * Read with getInt, so it becomes 0 rather than null when the argument is missing.
     */
    var param3: Int? = null
    var param4: String? = null
    var param5: Boolean = false
    var listener: NetConfigManagerCallback? = null

    /**
     * Countdown for the scan and connect phase; startConnectBleTimer replaces it.
     */
    var connectTimer: CountDownTimer? = null
    /**
     * Countdown for the configuration phase; startConfigTimer replaces it, and an empty MAC or
     * onDetach cancels it.
     */
    var configTimer: CountDownTimer? = null
    var bleConnection: BleConnection? = null
    var bluetoothManager: BluetoothManager? = null
    var gatt: BluetoothGatt? = null
    var gattCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var scanResult: ScanResult? = null
    var scanning = false
    var connectingBle = false

    var finished = false
    @JvmField var configStep = -1
    var pendingSsid = ""
    var pendingPassword = ""
    val presetSsid = ""
    val presetPassword = ""
    /**
     * Online polling subscription; a non-null value stops onBleConfigSuccess from starting a
     * second poll.
     */
    var subscription: Disposable? = null

    /**
     * These callbacks are nullable so onDetach can drop them; connectCallback is a val and is
     * never cleared.
     */
    var bleCallback: BleScanCallback? = BleScanCallback(this)
    var timeoutCallback: ConnectCallback? = ConnectCallback(this, 0)
    var scanCallback: NetConfigBleGattCallback? = NetConfigBleGattCallback(this)
    val connectCallback = ConnectCallback(this, 1)

    companion object {
        fun onBleConfigSuccess(fragment: NetConfigThreeBleFragment, mac: String, deviceType: String, ssid: String, pwd: String) {
            // The password is masked in both log lines; only the MAC, type and SSID are written
            // out.
            KLog.e("zhyApp", "【蓝牙配网】 | ble config success mac:$mac deviceType:$deviceType ssid:【$ssid】 pwd:【***】 \n")
            LogUtils.writeLog("【蓝牙配网】 | ble config success mac:$mac deviceType:$deviceType ssid:【$ssid】 pwd:【***】 \n")
            fragment.configStep = 2
            KLog.e("zhyApp", "【蓝牙配网】 | withForOnline configStep 2 \n")
            LogUtils.writeLog("【蓝牙配网】 | withForOnline configStep 2 \n")
            // The progress bar jumps to 50 percent once the BLE phase ends. Its listener in
            // initView copies the value into the percentage label.
            fragment.binding.progressBar.setProgressWithAnimation(50F)
            // The BLE link and the socket are released before the MAC check, so they are freed
            // even when the step then fails.
            fragment.bleConnection?.disconnect()
            fragment.bleConnection = null
            SocketManager.release()
            // With an empty MAC the online check cannot run, so the config countdown is stopped
            // and failure is reported to the host.
            if (mac.isEmpty()) {
                fragment.configTimer?.cancel()
                fragment.configTimer = null
                fragment.listener?.showConfigFail("Mac is empty")
                return
            }
            if (fragment.subscription == null){
                // A mutable int box shared with the tick handler, so the count of checks survives
                // from one tick to the next.
                val checkTimes = Ref.IntRef()
                // The interval first fires after 5 s and emits ticks 0 to 7, so polling stops
                // after at most 40 s. The three subscribe arguments handle each tick, an error and
                // completion; completion runs BindingFragmentRunnable.
                val unit = TimeUnit.SECONDS
                // 定时检查设备是否上线
                fragment.subscription =
                    AppLinkUtils.autoDisposeFlowable(Flowable.interval(5L, unit).take(8L), fragment)
                    .subscribe(
                        DispatchListener(androidx.compose.foundation.DeviceOnlinePollTick(checkTimes, fragment, mac, 12), 19),
                        DispatchListener(ConfigCallbackFunction(8), 18),
                        BindingFragmentRunnable(fragment, 1))
            }
        }
        fun startConfigTimer(fragment: NetConfigThreeBleFragment){
            KLog.e("zhyApp", "configTimerConfig")
            // The old timer is cancelled first, so only one config countdown runs at a time.
            fragment.configTimer?.cancel()
            fragment.configTimer = null
            fragment.configTimer = BleConfigCountdownTimer(fragment).start()
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            param3 = it.getInt("param3")
            param4 = it.getString("param4")
            param5 = it.getBoolean("param5")
        }
        binding.btnAction.setOnClickListener(ScreenActionClickListener(this, 25))

        // The view is looked up through this.view, so updates after the view is destroyed do
        // nothing.
        binding.progressBar.onProgressChangeListener = { progress ->
            this.view?.findViewById<TextView>(R.id.tv_progress)?.let { CameraV2Helpers.setTextWithPrefix(progress.toInt(), "%", it) }
        }
        binding.tvTitle.text = getString(R.string.config_smart_three_ble_config)
        // The observer uses the view lifecycle owner, so updates stop when the view is
        // destroyed.
        LiveEventBus.Holder.INSTANCE.with("QingLanUid").observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))
    }

    /**
     * Puts the connect phase back to its start: flags cleared, configStep -1, progress 0, and a
     * fresh scan countdown. onResume calls it each time, so returning to this screen restarts
     * connecting.
     */
    fun startConnectBleTimer() {
        KLog.e("zhyApp", "configTimerConnectBle")
        connectingBle = false
        connectTimer?.cancel()
        connectTimer = null
        configStep = -1
        binding.progressBar.progress = 0F
        connectTimer = ScanCountdownTimer(this).start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NetConfigManagerCallback; any other context makes attaching fail
        // with a RuntimeException.
        if (context is NetConfigManagerCallback) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Releases everything the flow holds before super.onDetach: both timers, the poll
     * subscription, the callbacks and the BLE link. The GATT is disconnected before it is closed.
     */
    override fun onDetach() {
        listener = null
        configTimer?.cancel()
        configTimer = null
        connectTimer?.cancel()
        connectTimer = null
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscription = null
        bleCallback = null
        timeoutCallback = null
        scanCallback = null
        bleConnection?.disconnect()
        bleConnection = null
        gatt?.disconnect()
        gatt?.close()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Bluetooth scan, advertise and connect became runtime permissions at API 31 (S); older
        // versions start connecting at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // checkSelfPermission returns 0 for granted, so a missing one among the three opens
            // the permission dialog.
            if (
                PermissionChecker.checkSelfPermission(attachedContext, Manifest.permission.BLUETOOTH_SCAN) != 0
                || PermissionChecker.checkSelfPermission(attachedContext, Manifest.permission.BLUETOOTH_ADVERTISE) != 0
                || PermissionChecker.checkSelfPermission(attachedContext, Manifest.permission.BLUETOOTH_CONNECT) != 0
            ) {
                // The dialog cannot be dismissed by tapping outside it, so the user has to choose
                // one of the two buttons.
                MaterialAlertDialogBuilder(attachedContext)
                    .setCancelable(false)
                    .setTitle(R.string.get_permission)
                    .setMessage(HtmlCompat.fromHtml(getString(R.string.tell_permission_for_bluetooth), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton(R.string.is_yes, NetConfigBleClickListener(this, 0))
                    .setNegativeButton(R.string.is_cancel, NetConfigBleClickListener(this, 1))
                    .create()
                    .show()
            }else{
                startConnectBleTimer()
            }
        }else{
            startConnectBleTimer()
        }
    }
}
