/*
 * Runs two scans for devices waiting to be set up and shows what they find in a bottom sheet. A
 * Wi-Fi scan task is posted on the main handler one second after each onStart and removed in
 * onStop, so it runs only while the screen is visible. The Bluetooth LE scan starts in onCreate
 * when Bluetooth is on, or after the user returns from the settings with request 1002, and stops
 * only in onDestroy. The scan classes reach the maps, the adapter and the sheet through this
 * screen's public members.
 */
package app.iot.activity

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.CallbackRouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AddNearDeviceAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityAddNearDeviceBinding
import android.bluetooth.le.ScanResult as LeScanResult

/**
 * Looks for devices nearby that wait to be set up, by their Wi-Fi access points and their
 * Bluetooth advertisements (WifiScanTask and BleScanCallback fill the maps), and lists them in a
 * bottom sheet; a tap starts the device's configuration (CallbackRouter mode 9).
 */
class AddNearDeviceActivity : BaseBindingActivity<ActivityAddNearDeviceBinding>(ActivityAddNearDeviceBinding::inflate) {

    var wifiManager: WifiManager? = null
    val scanResultsMap = mutableMapOf<String, ScanResult>()
    @JvmField val nearDeviceMap = mutableMapOf<String, LeScanResult>()
    val nearDeviceAdapter = AddNearDeviceAdapter()
    /**
     * Set in onCreate; onStop dismisses it, which relies on onCreate having run first.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * On the main looper, so scanTask runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private val scanTask = WifiScanTask(this, 1)
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Nullable so onDestroy can drop the callback after the scan is stopped.
     */
    private var bleScanCallback: BleScanCallback? = BleScanCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.near), null)
        binding.waveView.animating = true
        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetTransparent)
        bottomSheetDialog.setContentView(R.layout.dialog_find_near_device)
        // If the sheet's layout has no rv view, findViewById returns null and the list is silently
        // left without an adapter or layout manager.
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.adapter = nearDeviceAdapter
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager = LinearLayoutManager(this)
        nearDeviceAdapter.onItemClickListener = CallbackRouter(this, 9)

        // The device's access point is found with Wi-Fi on, its advertisement with Bluetooth on.
        if (!WifiUtils.isWifiConnected(this)) {
            // This dialog does not halt setup: the Bluetooth check below runs whether Wi-Fi is
            // connected or not.
            MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(R.string.tip)
                .setMessage(R.string.config_smart_p_con_wifi)
                .setPositiveButton(R.string.is_yes, AddNearDeviceDialogListener(this, 1)).create().show()
        }
        // as? gives null when the service is missing, which leads to the dialog branch.
        bluetoothManager = applicationContext.getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
        if (bluetoothManager?.adapter?.isEnabled == true) {
            startBleScan()
        } else {
            MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(R.string.tip)
                .setMessage(R.string.config_need_ble)
                .setPositiveButton(R.string.is_yes, AddNearDeviceDialogListener(this, 0)).create().show()
        }
    }

    private fun startBleScan() {
        // With no filters every advertisement is reported; if Bluetooth is off the scanner is null
        // and nothing starts.
        bluetoothManager?.adapter?.bluetoothLeScanner?.startScan(
            null,
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            bleScanCallback
        )
    }

    /** Back from the Bluetooth settings (1002): the scan starts if Bluetooth is on now. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002 && bluetoothManager?.adapter?.isEnabled == true) startBleScan()
    }

    override fun onStart() {
        super.onStart()
        // Each onStart posts the task anew, one second later; onStop removes it if it is still
        // pending.
        handler.postDelayed(scanTask, 1000)
    }

    override fun onStop() {
        bottomSheetDialog.dismiss()
        handler.removeCallbacks(scanTask)
        super.onStop()
    }

    override fun onDestroy() {
        // stopScan needs the same callback object that startScan received, so it must come before
        // the field is nulled.
        bluetoothManager?.adapter?.bluetoothLeScanner?.stopScan(bleScanCallback)
        bleScanCallback = null
        binding.waveView.animating = false
        super.onDestroy()
    }

    companion object
}
