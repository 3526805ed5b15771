/*
 * Collects a Wi-Fi network name and password and shows them as a QR code. wifiConfig events for
 * the DEVICE_DID camera are observed for the activity's lifetime. onCreate registers wifiReceiver
 * and starts a scan, and each scan-results broadcast replaces scanResults with the manager's
 * current list. showQrCode swaps the input area for the QR image and schedules a deferred action.
 * The receiver stays registered until onDestroy.
 */
package ipcamera.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.LogUtils
import camera.CameraEvents
import qrcode.QrCodeEncoder
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcQrcodeConfigBinding

class VstcQRcodeConfigActivity : BaseBindingActivity<ActivityVstcQrcodeConfigBinding>(VstcQRcodeConfigActivityInflater)
{
    var pickerView: OptionsPickerView<String>? = null

    @JvmField
    var deviceDid: String? = null

    var cameraType: String? = null

    var selectedResult: ScanResult? = null

    /**
     * Starts empty and is replaced, not appended to, on every scan-results broadcast.
     */
    var scanResults: List<ScanResult> = emptyList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(
            this,
            getString(R.string.help),
            VstcQRcodeConfigClickListener(this, 0)
        )
        // Either extra may be null; deviceDid is passed as-is to the event channel.
        deviceDid = intent.getStringExtra("DEVICE_DID")
        cameraType = intent.getStringExtra("CameraType")
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.wifiConfig, deviceDid, LiveEventBus.Default).observe(this, ObserverDispatcher(this, 2))
        getBinding().layoutWifiSelect.setOnClickListener(VstcQRcodeConfigClickListener(this, 1))

        getBinding().etPassword.addTextChangedListener(WifiPasswordWatcher(this, 1))

        getBinding().btnNext.setOnClickListener(VstcQRcodeConfigClickListener(this, 2));

        // Three actions are registered, but wifiReceiver acts only on the scan-results one.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        intentFilter.addAction("android.net.wifi.SCAN_RESULTS")
        registerReceiver(wifiReceiver, intentFilter)
        (applicationContext.getSystemService("wifi") as WifiManager).startScan()
    }

    public override fun onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }

    // Encodes the network name and password into a QR code and shows it
    fun showQrCode(ssid: String, pwd: String) {
        getBinding().layoutQrCode.setVisibility(View.VISIBLE)
        getBinding().tvQrCodeHint.setVisibility(View.VISIBLE)
        getBinding().layoutInput.setVisibility(View.GONE)
        // Backslashes are escaped before quotes, so the quote escapes are not doubled. For
        // example, a"b becomes a\"b, and x\y becomes x\\y. BS and U are always empty. The image is
        // 200 by 200, and a null bitmap leaves the view unchanged.
        val bitmap: Bitmap? = QrCodeEncoder.encode("{\"RS\":\"${ssid.replace("\\", "\\\\").replace("\"", "\\\"")}\",\"P\":\"${pwd.replace("\\", "\\\\").replace("\"", "\\\"")}\",\"BS\":\"\",\"U\":\"\"}", 200, 200, null)
        if (bitmap != null) {
            getBinding().ivQrCode.setImageBitmap(bitmap)
        }
        // Runs the deferred action 5000 ms later on the button's handler.
        getBinding().btnNext.postDelayed(androidx.compose.material.ripple.DeferredActionRunnable(this, 14), 5000)
    }

    val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val wifiManager: WifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A null intent and any other action are ignored.
            if ("android.net.wifi.SCAN_RESULTS" == intent?.action) {
                scanResults = wifiManager.scanResults
                for (result in scanResults) {
                    LogUtils.writeLog("【WIFI】 | $result \n")
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
