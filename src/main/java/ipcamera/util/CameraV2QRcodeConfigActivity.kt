/*
 * Shows a Wi-Fi network picker and a password field, then encodes the chosen SSID and password as
 * JSON text in a QR code for a camera to scan. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, replaces scanResults on each scan broadcast; the picker, help and
 * confirm actions live in QRCodeConfigClickListener. After the code is shown, a CameraV2Manager
 * worker task retries login to the device ID every three seconds for up to two minutes and reports
 * success in the tip text.
 */
package ipcamera.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.LogUtils
import qrcode.QrCodeEncoder
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcQrcodeConfigBinding

/**
 * 二维码网络配置
 */
class CameraV2QRcodeConfigActivity : BaseBindingActivity<ActivityVstcQrcodeConfigBinding>(ActivityVstcQrcodeConfigBinding::inflate) {

    var deviceDid: String? = null
    private var cameraType: String? = null
    var selectedWifi: ScanResult? = null

    /**
     * Empty until the first scan-results broadcast, then replaced by each new one.
     */
    var scanResults: List<ScanResult> = mutableListOf()

    // WiFi 扫描广播
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            // The filter also delivers Wi-Fi state and network changes; only scan-result
            // broadcasts refresh the list.
            if (!intent?.action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, false)) return
            scanResults = wifiManager.scanResults
            for (wifi in scanResults) {
                val msg = "【WIFI】 | $wifi \n"
                LogUtils.writeLog("$msg")
            }
        }
    }

    companion object {
        /**
         * The two extras are read back in onCreate as deviceDid and cameraType.
         */
        fun start(context: Context, deviceId: String?, cameraType: String?) {
            context.startActivity(
                Intent(context, CameraV2QRcodeConfigActivity::class.java).apply {
                    putExtra("DEVICE_DID", deviceId)
                    putExtra("CameraType", cameraType)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), QRCodeConfigClickListener(this, 0))

        deviceDid = intent.getStringExtra("DEVICE_DID")
        cameraType = intent.getStringExtra("CameraType")

        // Wi-Fi list (outside 5 GHz), help and the code: QRCodeConfigClickListener.
        binding.llWifi.setOnClickListener(QRCodeConfigClickListener(this, 1))
        // Confirm is enabled only while the password field is non-empty.
        binding.etPassword.doAfterTextChanged { binding.btnConfirm.isEnabled = !it.isNullOrEmpty() }
        binding.btnConfirm.setOnClickListener(QRCodeConfigClickListener(this, 2))

        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        registerReceiver(wifiReceiver, intentFilter)
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Results arrive later through wifiReceiver, not from this call.
        wifiManager.startScan()
    }

    var pickerView: OptionsPickerView<String>? = null

    // ── 生成二维码 ──
    private fun jsonEscape(s: String) = s.replace("\\", "\\\\").replace("\"", "\\\"")

    fun showQrCode(ssid: String, pwd: String) {
        // The SSID goes under RS and the password under P.
        val text = "{\"RS\":\"${jsonEscape(ssid)}\",\"P\":\"${jsonEscape(pwd)}\",\"BS\":\"\",\"U\":\"\"}"
        // If the encoder returns null, the layout still switches but the image view keeps its
        // previous content.
        val bitmap = QrCodeEncoder.encode(text, 200, 200, null)
        binding.llQrcode.visibility = View.VISIBLE
        binding.tvTip.visibility = View.VISIBLE
        binding.llConfig.visibility = View.GONE
        bitmap?.let { binding.ivQrcode.setImageBitmap(it) }
        showTipAndWait()
    }

    // ── 等待设备上线 ──
    private var deadline: Long = 0
    fun showTipAndWait() {
        // Each call resets the deadline to two minutes from now.
        deadline = System.currentTimeMillis() + 120 * 1000
        binding.tvTip.text = getString(R.string.camera_qrcode_net_config_tip) + "\n" + getString(R.string.p_wail_online)
        // If the activity is closing, only the tip text is set and no login loop starts.
        if (isFinishing || isDestroyed) return
        CameraV2Manager.execute(Runnable {
            var online = false
            // Stops on success, at the deadline or when the activity finishes; each failure sleeps
            // 3 s, so there are roughly 40 attempts at most.
            while (!online && System.currentTimeMillis() < deadline && !isFinishing) {
                // Every attempt uses the fixed password "888888".
                online = CameraV2Manager.login(deviceDid ?: "", "888888").isSuccess()
                if (!online) Thread.sleep(3000L)
            }
            // A timeout leaves the waiting tip unchanged.
            if (online) {
                runOnUiThread { binding.tvTip.text = getString(R.string.p_net_config_success) }
            }
        })
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }
}
