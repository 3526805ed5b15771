/*
 * Lets the user browse device categories and pick a device type, while collecting nearby Wi-Fi
 * hotspots and BLE advertisements in the background. onCreate requests location permissions, plus
 * Bluetooth permissions on Android 12+, and fills the category list and the device-type grid. It
 * then listens for Wi-Fi scan results (a callback on Android 11+, a broadcast receiver below that)
 * and starts a low-latency BLE scan or calls BluetoothEnabler. onStart clears both result maps and
 * posts scanRunnable after one second, and onStop removes it again. onDestroy unregisters
 * whichever Wi-Fi listener was registered and stops the BLE scan with the same callback instance
 * that started it.
 */
package app.iot.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.core.location.LocationManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.BluetoothEnabler
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration

import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.isDeviceHotspotSsid
import zhy.iot.adapter.AddDeviceListAdapter
import zhy.iot.adapter.AddDeviceTitleAdapter
import zhy.iot.adapter.AddNearDeviceAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.AddDeviceListTitle
import zhy.iot.databinding.ActivityAddDeviceBinding

import android.bluetooth.le.ScanResult as LeScanResult

/**
 * The view binding comes from the base class, which inflates it with
 * ActivityAddDeviceBinding::inflate and exposes it as binding.
 */
class AddDeviceActivity : BaseBindingActivity<ActivityAddDeviceBinding>(ActivityAddDeviceBinding::inflate) {

    /**
     * Assigned in onCreate and dismissed in onStop, so it is always initialised by the time onStop
     * reads it.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Starts at 0. This class only ever assigns 1, in WifiScanTask. On Android 12+ that task skips
     * its scan whenever the value is 1 or 2.
     */
    var scanState = 0

    /**
     * Filled in onCreate from the application context; every use goes through ?. because it is
     * nullable.
     */
    var wifiManager: WifiManager? = null
    /**
     * Assigned only on Android 11+ (API R), and onDestroy reads it only on that same branch, so
     * the lateinit is never read before it is set.
     */
    private lateinit var wifiScanCallback: WifiManager.ScanResultsCallback
    /**
     * Stays null until BLE setup runs. onRequestPermissionsResult treats null as "BLE not set up
     * yet", and onDestroy sets it back to null.
     */
    private var bluetoothManager: BluetoothManager? = null

    val titleAdapter = AddDeviceTitleAdapter()
    val deviceListAdapter = AddDeviceListAdapter()
    val nearDeviceAdapter = AddNearDeviceAdapter()
    /**
     * Keyed by SSID, so a later result for the same SSID replaces the earlier one. onStart empties
     * it.
     */
    val scanResultsMap = mutableMapOf<String, ScanResult>()
    @JvmField val nearDeviceMap = mutableMapOf<String, LeScanResult>()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    val handler = Handler()
    /**
     * Refers to the package-level WifiScanTask, built with (this, 0), not to the inner class
     * below. onStart posts it and onStop removes it.
     */
    private val scanRunnable = app.iot.activity.WifiScanTask(this, 0)
    /**
     * Each run starts a Wi-Fi scan, guarded by scanState and location checks on Android 12+. It
     * then reposts itself after 3000 ms, so it repeats until its callbacks are removed from
     * handler.
     */
    inner class WifiScanTask(private val addDevice: AddDeviceActivity) : Runnable {
        override fun run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Example: on the first run scanState is 0, so it becomes 1, the near list is
                // cleared and a scan starts. Three seconds later scanState is still 1, so this
                // block is skipped and the task only reposts.
                if (addDevice.scanState != 1 && addDevice.scanState != 2){
                    addDevice.scanState = 1
                    addDevice.nearDeviceAdapter.setNewData(null)
                    addDevice.nearDeviceMap.clear()
                    // getSystemService here is the outer activity's method, reached through the
                    // inner class.
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Android returns Wi-Fi scan results only while location services are on. When
                    // they are off, the dialog offers the system location settings instead of
                    // scanning.
                    if (LocationManagerCompat.isLocationEnabled(locationManager)) {
                        addDevice.wifiManager?.startScan()
                    } else {
                        // scanState is already 1 at this point, so the dialog appears once and not
                        // on every 3-second tick.
                        AlertDialog.Builder(this@AddDeviceActivity)
                            .setMessage(getString(R.string.config_need_wifi_location))
                            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                                dialog.dismiss()
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                            .setNegativeButton(getString(R.string.no)) { dialog, which -> dialog.dismiss() }
                            .show()
                    }
                }
            } else {
                // Below Android 12 there is no state or location check, and a scan is requested on
                // every tick.
                addDevice.wifiManager?.startScan()
            }
            // Reposted on every path, including the skipped and dialog paths.
            handler.postDelayed(this, 3000)
        }
    }

    /**
     * Registered only below Android 11. Its filter also matches Wi-Fi state and network state
     * changes, but those actions fall through the when and do nothing.
     */
    val wifiReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when(intent?.action) {
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        // An empty result list is skipped. Entries whose SSID passes
                        // isDeviceHotspotSsid or equals the fixed name are added but never removed
                        // here, so the map keeps growing until onStart clears it.
                        wifiManager?.scanResults?.takeIf { it.isNotEmpty() }?.filter { it.SSID.isDeviceHotspotSsid() || it.SSID == "zhy1203" }?.onEach {
                            scanResultsMap[it.SSID] = it
                        }
                    }
                }
            }
        }

    /**
     * position is the index of a category title from onCreate, 0 through 8, in the same order. Any
     * other value produces an empty list and clears the grid. The same code can belong to several
     * categories; for example "4A" is in both 0 and 5.
     */
    fun loadDeviceTypes(position: Int) {
        val data = mutableListOf<String>()
        when (position) {
            0 -> {
                data.add("35")
                data.add("7C")
                data.add("7B")
                data.add("36")
                data.add("5E35")
                data.add("44")
                data.add("61")
                data.add("64")
                data.add("67")
                data.add("33")
                data.add("4A")
                data.add("7D")
                data.add("01")
                data.add("07")
                data.add("42")
                data.add("41")
                data.add("16")
                data.add("39")
                data.add("5E39")
                // Word entries such as "switch", "curtain" and "light" sit in the same list as the
                // hex-style codes and are passed to the adapter unchanged.
                data.add("switch")
            }
            1 -> {
                data.add("6D")
                data.add("6F")
                data.add("68")
                data.add("2D")
                data.add("09")
                data.add("08")
                data.add("2B")
                data.add("2B_mesh")
                data.add("light")
            }
            2 -> {
                data.add("1F")
                data.add("69")
                data.add("15")
                data.add("5E69")
            }
            3 -> {
                data.add("56")
                data.add("5C")
            }
            4 -> {
                data.add("04")
                data.add("2F")
                data.add("05")
                data.add("72")
                data.add("7E")
                data.add("curtain")
            }
            5 -> {
                data.add("80")
                data.add("7F")
                data.add("4A")
                data.add("5E35")
                data.add("5E39")
                data.add("72")
                data.add("70")
                data.add("73")
                data.add("71")
                data.add("19")
                data.add("3C")
                data.add("1C")
                data.add("1E")
            }
            // This category repeats "switch", "curtain" and "light", which also close categories
            // 0, 4 and 1.
            6 -> {
                data.add("74")
                data.add("54")
                data.add("52")
                data.add("5F")
                data.add("00")
                data.add("EE")
                data.add("0B")
                data.add("2A")
                data.add("46")
                data.add("switch")
                data.add("curtain")
                data.add("light")
            }

            7 -> {
                data.add("0E")
                data.add("18")
                data.add("11")
                data.add("27")
                data.add("22")
                data.add("47")
                data.add("25")
                data.add("24")
                data.add("30")
                data.add("20")
                data.add("37")
                data.add("38")
                data.add("0D")
            }

            // The ninth title (index 8) has a single entry.
            8 -> {
                data.add("55")
            }

        }
        // Replaces the grid's entire contents, in the order the entries were added above.
        deviceListAdapter.setNewData(data)
    }

    /**
     * Request code 1001 with RESULT_OK starts an unfiltered low-latency BLE scan. 1001 with
     * RESULT_CANCELED shows a dialog, 1002 starts the scan whatever the result, and any other code
     * goes to super. Each scan call goes through bluetoothManager, so nothing happens while it is
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 用户打开了蓝牙，扫描
            bluetoothManager?.adapter?.bluetoothLeScanner?.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                bleScanCallback
            )
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_CANCELED) {
            // 用户取消了开启蓝牙，弹框询问引导用户开启蓝牙
            val builder = MaterialAlertDialogBuilder(this)
            // The dialog has only a positive button; because it is cancelable, back or an outside
            // tap just closes it.
            builder.setCancelable(true)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.config_need_ble))
                .setPositiveButton(getString(R.string.is_yes), DialogInterface.OnClickListener { dialog, which ->
                    val settingsIntent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    startActivity(settingsIntent)
                })
                .create()
                .show()
        } else if (requestCode == 1002) {
            // Here resultCode is not checked, unlike the 1001 branches.
            bluetoothManager?.adapter?.bluetoothLeScanner?.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                bleScanCallback
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Wiring order matters: onStop dismisses the bottom sheet, so it must be built here on every
     * path. The early return for a missing BLUETOOTH_SCAN grant therefore comes only after the
     * dialog is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        // Each click target gets an AddDeviceClickListener with a different second argument: 0 for
        // the title, 1 for the subtitle and 2 for the search bar.
        TitleBarUtils.setTitle(this, getString(R.string.add_device), AddDeviceClickListener(this, 0))
        TitleBarUtils.setSubTitle(this, getString(R.string.near), AddDeviceClickListener(this, 1))

        binding.rlSearch.setOnClickListener(AddDeviceClickListener(this, 2))

        // Every permission request uses code 101, so onRequestPermissionsResult handles them
        // through the same branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // requestPermissions only posts the request; the answer arrives later in
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 101
            )
        } else requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 101
        )
        // This check runs right after the request above is posted, before the user has answered
        // it, so it sees the grant state from before this request.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
            PermissionActivity.launch(this, Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Nine titles with only the first selected, matching the loadDeviceTypes(0) call below.
        val titles = arrayListOf<AddDeviceListTitle>()
        titles.add(AddDeviceListTitle(true, getString(R.string.add_device_title_1)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_2)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_3)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_4)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_5)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_6)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_7)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_8)))
        titles.add(AddDeviceListTitle(false, getString(R.string.add_device_title_9)))
        titleAdapter.setNewData(titles)
        binding.rvListTitle.layoutManager = LinearLayoutManager(this)
        binding.rvListTitle.adapter = titleAdapter
        // Clears the selection on every other title, both in the data and in the views currently
        // attached, then toggles the tapped one. getViewByPosition returns null for views that are
        // not attached, which ?. skips.
        titleAdapter.setOnItemClickListener { _, view, position ->
            val item = (titles[position])

            val count = titleAdapter.itemCount
            // !== compares identity, so only the tapped object keeps its flag.
            titles.forEach { if (it !== item) it.isSelect = false }
            for (i in 0 until count) {
                titleAdapter.getViewByPosition(i, R.id.tv)?.isSelected = false
                titleAdapter.getViewByPosition(i, R.id.v)?.visibility = View.GONE
            }
            // 判断是否已经选中
            item.isSelect = !item.isSelect
            val titleView = view.findViewById<TextView>(R.id.tv)
            val indicatorView = view.findViewById<View>(R.id.v)
            // Tapping the already-selected title turns it off and leaves the grid showing that
            // category's types; only a newly selected title reloads the grid.
            if (item.isSelect) {
                titleView.isSelected = true
                indicatorView.visibility = View.VISIBLE
                loadDeviceTypes(position)
            } else {
                titleView.isSelected = false
                indicatorView.visibility = View.GONE
            }
        }

        // 默认加载第一项
        loadDeviceTypes(0)

        // Three columns with 10 dp of spacing, converted to pixels by DensityUtils.
        binding.rvListData.layoutManager = GridLayoutManager(this, 3)
        binding.rvListData.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dip2px(10F), DensityUtils.dip2px(10F), true,true))
        binding.rvListData.adapter = deviceListAdapter
        // The grid uses index 1, and the near-device list in the bottom sheet uses index 0.
        deviceListAdapter.onItemClickListener = AddDeviceItemClickListener(this, 1)


        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // On Android 11+ results arrive through the callback on the main executor, and the first
        // scan waits for scanRunnable. Below that, the receiver is registered and a scan starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wifiScanCallback = WifiScanResultsCallback(this)
            wifiManager?.registerScanResultsCallback(mainExecutor, wifiScanCallback)
        } else {
            val intentFilter =
                IntentFilter().apply {
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                }
            registerReceiver(wifiReceiver, intentFilter)
            wifiManager?.startScan()
        }

        // 附近列表，底部显示搜索到的附近可配网设备
        mBottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetTransparent)
        // The RecyclerView is looked up twice; if the layout lacks R.id.rv, both calls are skipped
        // through ?.
        mBottomSheetDialog.setContentView(R.layout.dialog_find_near_device)
        mBottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.adapter = nearDeviceAdapter
        mBottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager = LinearLayoutManager(this)
        nearDeviceAdapter.onItemClickListener = AddDeviceItemClickListener(this, 0)

        // Without BLUETOOTH_SCAN on Android 12+ no BLE scan is started
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PermissionChecker.PERMISSION_GRANTED) {
            // Returning here skips the BLE setup, so bluetoothManager stays null until the
            // permission is granted. The later startScan and stopScan calls through it then do nothing.
            return
        }

        // as? yields null instead of throwing when the service is not a BluetoothManager, and the
        // rest of the chain then stays null.
        bluetoothManager = applicationContext.getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        val bluetoothScanner = adapter?.getBluetoothLeScanner()

        // A scan needs both an enabled adapter and a non-null LE scanner; otherwise control goes
        // to BluetoothEnabler.
        if (adapter?.isEnabled == true && bluetoothScanner != null) {
            bluetoothScanner.startScan(
                null,
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build(),
                bleScanCallback
            )
        } else {
            BluetoothEnabler.requestBluetoothEnable(this)
        }
    }
    /**
     * Although declared after onCreate, this property is initialised during construction, before
     * any lifecycle method runs. It is nullable so onDestroy can clear it.
     */
    private var bleScanCallback: ScanCallback? = BleScanCallback(this)

    /**
     * Unregisters on the same API branch that onCreate used to register.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wifiManager?.unregisterScanResultsCallback(wifiScanCallback)
        } else {
            unregisterReceiver(wifiReceiver)
        }
        // stopScan must receive the same callback instance that startScan got, so this runs before
        // bleScanCallback is set to null.
        bluetoothManager?.adapter?.bluetoothLeScanner?.stopScan(bleScanCallback)

        // No results are expected; the callback only serves stopLeScan
        bluetoothManager?.adapter?.stopLeScan(AddDeviceScanCallback(0))
        // Clearing these afterwards makes any later scan calls through them do nothing.
        bluetoothManager = null
        bleScanCallback = null
        super.onDestroy()
    }

    /**
     * Repeats the BLE setup from onCreate, including assigning bluetoothManager, for when the
     * permission arrives after onCreate returned early.
     */
    private fun startBleScan() {
        bluetoothManager = applicationContext.getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        val bluetoothScanner = adapter?.getBluetoothLeScanner()
        if (adapter?.isEnabled == true && bluetoothScanner != null) {
            bluetoothScanner.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                bleScanCallback
            )
        } else {
            BluetoothEnabler.requestBluetoothEnable(this)
        }
    }

    /**
     * Acts only on Android 12+ and request code 101. An empty permissions array, which occurs when
     * the request is interrupted, returns at once.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 蓝牙权限
            if (requestCode == 101) {

                // The first granted entry ends the method. Example: if only coarse location is
                // granted, BLUETOOTH_SCAN is still denied, so no scan starts and the settings page
                // is not opened either.
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        if (bluetoothManager == null && PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PermissionChecker.PERMISSION_GRANTED) {
                            startBleScan()
                        }
                        return
                    }
                }
                // Reached only when nothing was granted. If no rationale should be shown for
                // BLUETOOTH_SCAN, the app's system settings page is opened.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
                    try {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    } catch (e: Exception) {
                        // The fallback shows a toast, then retries with the same settings page,
                        // with the URI set through data; a second failure is only printed.
                        Toast.makeText(this, getString(R.string.p_open_permission), Toast.LENGTH_LONG).show()
                        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        settingsIntent.data = uri
                        try {
                            startActivity(settingsIntent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs each time the screen becomes visible again, so results from earlier visits are dropped
     * before the first tick one second later.
     */
    override fun onStart() {
        super.onStart()
        scanResultsMap.clear()
        nearDeviceMap.clear()

        handler.postDelayed(scanRunnable, 1000)
    }

    /**
     * Removing the callbacks stops the self-reposting scan loop while the screen is hidden;
     * onStart posts it again.
     */
    override fun onStop() {
        mBottomSheetDialog.dismiss()
        handler.removeCallbacks(scanRunnable)
        super.onStop()
    }

    companion object
}
