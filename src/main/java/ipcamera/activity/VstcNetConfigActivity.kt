package ipcamera.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import anetwork.channel.aidl.ResultCheckerShortcuts
import camera.CameraEvents
import app.camera.device.NativeCameraHelper
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.KeyboardUtils
import com.utils.SpUtils
import eventbus.LiveEventBus
import ipcamera.BridgeService
import ipcamera.bean.WifiBean
import ipcamera.bean.WifiScanBean
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcConfigBinding

/**
 * Sends Wi‑Fi credentials to a camera and reacts to the config, control, success and Wi‑Fi
 * parameter events for this DID.
 */
class VstcNetConfigActivity : BaseBindingActivity<ActivityVstcConfigBinding>(ActivityVstcConfigBinding::inflate) {
    @JvmField
    var deviceDid: String? = null
    var cameraType: String? = null
    var pickerView: OptionsPickerView<String>? = null
    /**
     * When set, connects with the password saved for this DID instead of the default one.
     */
    var isReset = false
    /**
     * Set once the Wi‑Fi settings are sent (the confirm button). After that, the camera's connected
     * status opens the add-device screen, and the picker opens even when no SSID is shown.
     */
    var connected = false
    /** Auth type of WEP, whose key goes in key1 rather than wpa_psk. */
    val wifiType = 1
    var selectedIndex = 0
    val wifiBean = WifiBean()
    val wifiList = ArrayList<WifiScanBean>()
    val requestCode = 1

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), NetConfigClickListener(this, 0))

        deviceDid = intent.getStringExtra("DEVICE_DID")
        cameraType = intent.getStringExtra("CameraType")
        isReset = intent.getBooleanExtra("IS_RESET", false)

        // The camera's answers for this DID: its Wi-Fi, the networks it sees, the connection state
        // and the result of the Wi-Fi setting.
        val eventBus = LiveEventBus.Holder.instance
        ResultCheckerShortcuts.deviceChannel(CameraEvents.WIFI_PARAMS, deviceDid, eventBus).observe(this, VstcNetConfigObserver(this, 0))
        ResultCheckerShortcuts.deviceChannel(CameraEvents.WIFI_SCAN_RESULT, deviceDid, eventBus).observe(this, VstcNetConfigObserver(this, 1))
        ResultCheckerShortcuts.deviceChannel(CameraEvents.MSG_NOTIFY, deviceDid, eventBus).observe(this, VstcNetConfigObserver(this, 2))
        ResultCheckerShortcuts.deviceChannel(CameraEvents.SYSTEM_PARAMS, deviceDid, eventBus).observe(this, VstcNetConfigObserver(this, 3))
        // The Wi-Fi key the camera reports fills the password field.
        BridgeService.setWifiInterface { data ->
            runOnUiThread {
                binding.passwordInput.setText(data)
            }
        }

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The button is selected only when the password is non-empty and the SSID text is
            // non-blank. Editing the SSID alone does not refresh it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nextButton.isSelected =
                    !s.isNullOrEmpty() && binding.wifiNameText.text.toString().trim().isNotEmpty()
                binding.nextButton.isEnabled = true
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.nextButton.setOnClickListener {
            // The SSID comes from wifiBean, not from the shown text. The button is disabled
            // afterwards to stop repeat sends, and editing the password enables it again.
            NativeCaller.PPPPSetWIFI(
                deviceDid,
                wifiBean.ssid,
                binding.passwordInput.text.toString().trim(),
                "0"
            )
            KeyboardUtils.hideKeyboardForView(binding.passwordInput)
            showToast(getString(R.string.string_wifi_set_now))
            binding.nextButton.isEnabled = false
        }

        // The network list the camera sees, and the Wi-Fi chosen from it with its password.
        binding.selectWifiButton.setOnClickListener(NetConfigClickListener(this, 2))
        binding.confirmButton.setOnClickListener(NetConfigClickListener(this, 1))

        binding.wifiNameText.setOnClickListener {
            // Clicks do nothing while pickerView is null.
            pickerView?.let { picker ->
                if (connected) {
                    picker.show()
                } else if (!TextUtils.isEmpty(binding.wifiNameText.text.toString().trim())) {
                    picker.show()
                } else {
                    showToast(getString(R.string.string_wifi_device_connect))
                }
            }
        }

        // Parameters are requested before the connect call below.
        NativeCaller.PPPPGetSystemParams(deviceDid, 4)

        if (isReset) {
            // The password is stored under "CameraPwd" plus the DID. If none is saved, no
            // connection is attempted.
            SpUtils.getString2(null, "CameraPwd$deviceDid")?.let {
                NativeCameraHelper.connectDevice(deviceDid, it)
            }
        } else {
            NativeCameraHelper.connectWithDefaultPassword(deviceDid)
        }
    }

    override fun onDestroy() {
        // Cleared so the Wi‑Fi callback no longer writes into this activity's views after it is
        // destroyed.
        BridgeService.setWifiInterface(null)
        super.onDestroy()
    }


}
