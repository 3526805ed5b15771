package ipcamera.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import app.audio.BitCodec
import app.audio.Playback
import audio.VoiceSender
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.SpUtils
import tone.ToneEncoder
import ipcamera.activity.WifiPasswordWatcher
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityCameraV2VoiceConfigBinding

/**
 * Voice network setup of a CameraV2 camera: the phone plays the chosen Wi-Fi's BSSID and password
 * as tones, then logs in to the camera by its DID until it is online (2 minutes at most) and opens
 * the add screen (CallbackRunnable, VoiceConfigRunnable). isVoiceNew selects the newer tone code.
 */
class CameraV2VoiceConfigActivity :
    BaseBindingActivity<ActivityCameraV2VoiceConfigBinding>(ActivityCameraV2VoiceConfigBinding::inflate) {
    @JvmField
    var deviceUid: String? = null
    @JvmField
    var cameraType: String? = null
    var isVoiceNew = false

    /** Until when the login is retried, in ms since the epoch. */
    @JvmField
    var deadline = 0L
    var wifiList: MutableList<ScanResult>? = mutableListOf()
    var wifiBean: ScanResult? = null
    var pickerView: OptionsPickerView<String?>? = null

    val sender = VoiceSender()
    val voicePlayer = Playback()

    val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                wifiList = wifiManager.scanResults
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), VoiceConfigClickListener(this, 0))
        deviceUid = intent.getStringExtra("DEVICE_DID")
        cameraType = intent.getStringExtra("CameraType")
        isVoiceNew = intent.getBooleanExtra("VOICE_NEW", false)
        CameraV2Manager.initialize(applicationContext)
        binding.ssidInput.setOnClickListener(VoiceConfigClickListener(this, 1))
        binding.ssidInput.addTextChangedListener(WifiPasswordWatcher(this, 5))
        binding.btnSend.setOnClickListener(VoiceConfigClickListener(this, 2))
        registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).startScan()
    }

    override fun onDestroy() {
        unregisterReceiver(wifiReceiver)
        sender.release()
        voicePlayer.release()
        super.onDestroy()
    }

    /**
     * Plays the Wi-Fi as tones and, 10 s later, starts waiting for the camera. The password is
     * saved for the SSID first.
     */
    fun startConfig(bssid: String?, password: String) {
        SpUtils.putValue("wifiPwd", binding.ssidInput.text.toString(), password)
        val mac = bssid ?: ""
        try {
            if (isVoiceNew) {
                // 19 tones from 6500 Hz in 150 Hz steps.
                voicePlayer.freqs = IntArray(19) { 6500 + 150 * it }
                voicePlayer.play(ToneEncoder.encodeTones("${mac.replace(":", "")}100000", password.trim()), 5)
            } else {
                // 19 tones from 6500 Hz in 200 Hz steps.
                sender.encoder.freqs = IntArray(19) { 6500 + 200 * it }
                val bssidBytes = ByteArray(6) { mac.split(":")[it].toInt(16).toByte() }
                sender.send(BitCodec.encodeText(password.trim(), bssidBytes))
            }
        } catch (e: Exception) {
            // A BSSID that is not six hex parts sends nothing; the wait below is not started.
            setLoading(false)
            showToast(getString(R.string.control_send_fail))
            return
        }
        binding.layoutContent.postDelayed(VoiceConfigRunnable(this, 1), 10000)
    }

    /** Tries to log in to the camera once, on the worker thread (see CallbackRunnable). */
    fun startVoiceConfig() {
        CameraV2Manager.execute(androidx.activity.result.TargetCallFunction(this, 11))
    }

    companion object {
        fun start(context: Context, deviceDid: String?, cameraType: String?, isVoiceNew: Boolean) {
            val intent = Intent(context, CameraV2VoiceConfigActivity::class.java)
            intent.putExtra("DEVICE_DID", deviceDid)
            intent.putExtra("CameraType", cameraType)
            intent.putExtra("VOICE_NEW", isVoiceNew)
            context.startActivity(intent)
        }
    }
}
