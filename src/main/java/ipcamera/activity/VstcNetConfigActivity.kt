package ipcamera.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import anetwork.channel.aidl.o
import camera.CameraEvents
import app.camera.device.NativeCameraHelper
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.SpUtils
import eventbus.LiveEventBus
import ipcamera.BridgeService
import ipcamera.bean.WifiBean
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
    var deviceDid: String? = null
    var cameraType: String? = null
    var pickerView: OptionsPickerView<WifiBean>? = null
    /**
     * When set, connects with the password saved for this DID instead of the default one.
     */
    var isReset = false
    /**
     * Set once a Wi‑Fi parameter event arrives. After that, the picker opens even when no SSID is
     * shown.
     */
    var connected = false
    var selectedIndex = 0
    val wifiBean = WifiBean()
    val wifiList = ArrayList<WifiBean>()
    val requestCode = 1

    companion object
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.help)) {
            showWifiHelp(this)
        }

        deviceDid = intent.getStringExtra("DEVICE_DID")
        cameraType = intent.getStringExtra("CameraType")
        isReset = intent.getBooleanExtra("IS_RESET", false)

        val eventBus = LiveEventBus.Holder.instance

        o.l(CameraEvents.configResultEvent, deviceDid, eventBus)
            .observe(this) { message ->
                postDelayed(5000L) {
                    val result = message.message
                    if (result != null) {
                        val resultCode = result.get("result")?.toString()
                        // Only "1" adds the device. Any other code, including a missing one, shows
                        // the failure text. A null message does nothing.
                        if (resultCode == "1") {
                            MessageType.add_dev(deviceDid, "", "", "", cameraType)
                        } else {
                            show("添加失败")
                        }
                    }
                }
            }

        o.l(CameraEvents.controlResultEvent, deviceDid, eventBus)
            .observe(this) { message ->
                val result = message.message
                // Only command 258 is handled here. Result "2" and "3" have their own messages,
                // and other results stay silent.
                if (result?.get("nControlCmd")?.toString() == "258") {
                    val result1 = result.get("result").toString()
                    if (result1 == "2") show("不支持配网")
                    else if (result1 == "3") show("wifi密码错误")
                }
            }

        o.l(CameraEvents.configSuccessEvent, deviceDid, eventBus)
            .observe(this) { message ->
                show(getString(R.string.string_config_success))
                postDelayed(400L) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        o.l(CameraEvents.wifiParamsEvent, deviceDid, eventBus)
            .observe(this) { message ->
                connected = true
                // The callback is registered again on every such event and cleared in onDestroy.
                // The text is set through runOnUi.
                BridgeService.setWifiInterface { data ->
                    runOnUi {
                        binding.passwordInput.setText(data)
                    }
                }
            }

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The button is selected only when the password is non-empty and the SSID text is
            // non-blank. Editing the SSID alone does not refresh it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nextButton.isSelected =
                    !s.isNullOrEmpty() && binding.wifiNameText.text.toString().trim().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.nextButton.setOnClickListener {
            // The SSID comes from wifiBean, not from the shown text. The button is disabled
            // afterwards to stop repeat sends, and nothing here enables it again.
            NativeCaller.PPPPSetWIFI(
                deviceDid,
                wifiBean.ssid,
                binding.passwordInput.text.toString().trim(),
                "0"
            )
            hideSoftInput()
            show(getString(R.string.string_wifi_set_now))
            binding.nextButton.isEnabled = false
        }

        binding.wifiNameText.setOnClickListener {
            // Clicks do nothing while pickerView is null.
            pickerView?.let { picker ->
                if (connected) {
                    picker.show()
                } else if (!TextUtils.isEmpty(binding.wifiNameText.text.toString().trim())) {
                    picker.show()
                } else {
                    show(getString(R.string.string_wifi_device_connect))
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
