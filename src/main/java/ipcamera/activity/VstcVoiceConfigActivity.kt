/*
 * Sends Wi-Fi credentials to a camera as sound. The user picks a network from scan results
 * collected by wifiReceiver and types a password, then sendWifiConfig plays them through one of
 * two encoders chosen by the VOICE_NEW extra. STATUS events for DEVICE_DID go to
 * ObserverDispatcher in mode 3. A DeferredActionRunnable is posted 10000 ms after each send.
 */
package ipcamera.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import androidx.compose.material.ripple.DeferredActionRunnable
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.audio.BitCodec
import audio.VoiceSender
import camera.CameraEvents
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.LogUtils
import com.utils.SpUtils
import tone.ToneEncoder
import app.audio.Playback
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcVoiceConfigBinding

class VstcVoiceConfigActivity :
    BaseBindingActivity<ActivityVstcVoiceConfigBinding>(ActivityVstcVoiceConfigBinding::inflate) {

    var wifiPicker: OptionsPickerView<String>? = null

    // 设备DID
    @JvmField
    var deviceDid: String? = null
    var cameraType: String? = null
    var isVoiceNew = false

    var selectedScanResult: ScanResult? = null

    /**
     * Runs before sender and voicePlayer are created, because Kotlin runs property initialisers
     * and init blocks in declaration order.
     */
    init {
        try {
            System.loadLibrary("voiceRecog2")
            Log.d("voice_camera_config", "load library success")
        } catch (ex: Exception) {
            Log.d("voice_camera_config", "load library failed!!!! ex=$ex")
        }
    }

    val sender = VoiceSender()
    val voicePlayer = Playback()
    /**
     * Empty until the first scan result broadcast; each later broadcast replaces the whole list.
     */
    var scanResults: MutableList<ScanResult> = mutableListOf()
    /**
     * Only the scan-results action is handled; the Wi-Fi state and network state actions are
     * registered but ignored. Each result is also written through LogUtils.
     */
    val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val action = intent?.action
            when {
                action.equals(
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION,
                    ignoreCase = false
                ) -> {
                    val newScanResults = wifiManager.scanResults
                    scanResults = newScanResults
                    for (scanResult in newScanResults) {
                        val msg = "【WIFI】 | $scanResult \n"
                        LogUtils.writeLog(msg)
                    }
                }
            }
        }
    }

    /**
     * The password is stored through SpUtils with "wifiPwd" and the SSID shown on screen before
     * any sound is played.
     */
    fun sendWifiConfig(bssid: String, password: String) {
        SpUtils.putValue(
            "wifiPwd",
            binding.tvWifiSsid.text.toString(),
            password
        )
        if (isVoiceNew) {
            // 声波频率表
            val freq = IntArray(19)
            for (i in freq.indices) {
                freq[i] = 6500 + 150 * i
            }
            try {
                voicePlayer.freqs = freq
                val wifiSend =
                    ToneEncoder.encodeTones("${bssid.replace(":", "")}100000", password.trim())
                voicePlayer.play(wifiSend, 5)
            } catch (ex: Exception) {
            }
        } else {
            // 声波频率表
            val freq = IntArray(19)
            freq[0] = 6500
            for (i in 1 until freq.size) {
                freq[i] = freq[i - 1] + 200
            }
            try {
                // Each colon-separated part is parsed as hex into one of six bytes, for example
                // "1a" becomes 26. Fewer than six parts, or a non-hex part, throws, and nothing is
                // sent.
                val b = bssid.split(":")
                val bssidBytes = ByteArray(6)
                for (i in bssidBytes.indices) {
                    bssidBytes[i] = b[i].toInt(16).toByte()
                }
                sender.encoder.freqs = freq
                val wifiSend = BitCodec.encodeText(password.trim(), bssidBytes)
                sender.send(wifiSend)
            } catch (ex: Exception) {
            }
        }
        // Posted after either branch, including when sending failed.
        binding.btnSend.postDelayed(DeferredActionRunnable(this, 16), 10000)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), VoiceConfigClickListener(this, 0))
        this.deviceDid = intent.getStringExtra("DEVICE_DID")
        this.cameraType = intent.getStringExtra("CameraType")
        this.isVoiceNew = intent.getBooleanExtra("VOICE_NEW", false)
        LiveEventBusCore.get().apply {
            ResultCheckerShortcuts.deviceChannel(CameraEvents.STATUS, this@VstcVoiceConfigActivity.deviceDid, this)
                .observe(this@VstcVoiceConfigActivity, ObserverDispatcher(this@VstcVoiceConfigActivity, 3))
        }
        binding.tvWifiSsid.setOnClickListener(
            VoiceConfigClickListener(
                this,
                1
            )
        )
        binding.etWifiPwd.addTextChangedListener(WifiPasswordWatcher(this, 2))
        binding.btnSend.setOnClickListener(VoiceConfigClickListener(this, 2))
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        registerReceiver(wifiReceiver, intentFilter)
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Results arrive later through wifiReceiver; until then scanResults stays empty.
        wifiManager.startScan()
    }

    override fun onDestroy() {
        unregisterReceiver(wifiReceiver)
        // Both audio objects are released after the receiver is removed, when the screen is
        // destroyed.
        sender.release()
        voicePlayer.release()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
