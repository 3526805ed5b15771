/*
 * Reads and sets the Wi-Fi name and password of a device, which arrives as DEVICE_BEAN, over
 * SocketManager. In onCreate, text watchers enable button h only while both the name field d and
 * the password field e hold text. The same method also registers click handlers and LiveEventBus
 * observers for the device's mac address, starts a Wi-Fi scan and asks the device for its current
 * settings with get_wifi_ap_msg. The device's wifi_ap_msg reply fills the fields, and
 * report_wifi_ap_msg shows a success toast. sendWifiConfig builds the outgoing wifi_ap_msg message
 * from d and e.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import ipcamera.util.CameraV2Helpers
import org.json.JSONObject
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityWifiBackupBinding

class WifiBackupActivity : BaseBindingActivity<ActivityWifiBackupBinding>(ActivityWifiBackupBinding::inflate) {

    /**
     * If the extra is missing or of another type, device is null, and every mac address passed
     * below is then null.
     */
    var device: DeviceBean? = null
    var pickerView: OptionsPickerView<String>? = null
    /** The last Wi-Fi scan ("WifiScanList"), for the picker when a new scan finds nothing. */
    var items: List<ScanResult> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.wifi_set, null)

        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        // EditText text change listeners
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both watchers run this same check, so editing either field re-evaluates h. Text
                // made only of spaces counts as filled, because only TextUtils.isEmpty is tested.
                if (!TextUtils.isEmpty(binding.d.text.toString()) && !TextUtils.isEmpty(binding.e.text.toString())) {
                    binding.h.isEnabled = true
                    return
                } else {
                    binding.h.isEnabled = false
                    return
                }
            }
        })

        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(binding.d.text.toString()) && !TextUtils.isEmpty(binding.e.text.toString())) {
                    binding.h.isEnabled = true
                    return
                } else {
                    binding.h.isEnabled = false
                    return
                }
            }
        })

        // 0 picks the Wi-Fi from a scan, 1 checks the name and sends it to the device.
        binding.h.setOnClickListener(WifiBackupClickListener(this, 0))
        binding.c.setOnClickListener(WifiBackupClickListener(this, 1))
        // A saved password of the typed Wi-Fi fills its password field.
        binding.f.addTextChangedListener(WifiBackupTextWatcher(this, 0))
        // Field d carries two watchers: the enable check above and this one in mode 1.
        binding.d.addTextChangedListener(WifiBackupTextWatcher(this, 1))

        binding.b.setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }

        val bus = LiveEventBus.Holder.INSTANCE
        // Scan lists posted under WifiScanList go to WifiBackupObserver in mode 0. Each observer
        // here is bound to this activity's lifecycle.
        bus.get<List<ScanResult>>("WifiScanList").observe(this, WifiBackupObserver(this, 0))

        CameraV2Helpers.buildKey("report_wifi_ap_msg", device?.macaddress, bus).observe(this) {
            try {
                // If showing the toast throws, the error is swallowed.
                Toast.makeText(this@WifiBackupActivity, R.string.set_success, Toast.LENGTH_SHORT).show()
            } catch (ignored: Exception) {}
        }

        CameraV2Helpers.buildKey("wifi_ap_msg", device?.macaddress, bus).observe(this) { json ->
            try {
                // The event is parsed from its string form. A missing data object leaves both
                // values empty through orEmpty, and a parse failure is swallowed, leaving the
                // fields unchanged.
                val data = JSONObject(json.toString()).optJSONObject("data")
                val wifiName = data?.optString("wifi_ssid").orEmpty()
                val wifiPassword = data?.optString("wifi_password").orEmpty()
                // Empty values never overwrite the fields. For example, a reply with wifi_ssid
                // "Home" and no password sets only d.
                if (!wifiName.isEmpty()) binding.d.setText(wifiName)
                if (!wifiPassword.isEmpty()) binding.e.setText(wifiPassword)
            } catch (ignored: Exception) {}
        }

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // startScan only requests a scan and returns at once; its results are not read in this
        // method.
        wifiManager.startScan()

        // This request goes out after the observers above are registered, so the wifi_ap_msg
        // observer is already listening when the reply is handled.
        SocketManager.sendCcMessage(device?.macaddress, "{\"action\":\"get_wifi_ap_msg\"}")
    }

    fun sendWifiConfig() {
        binding.f.text.toString()
        binding.g.text.toString()
        val wifiName = binding.d.text.toString()
        val wifiPassword = binding.e.text.toString()
        // Escape backslashes and quotes so the values cannot break the JSON message
        val ssid = wifiName.replace("\\", "\\\\").replace("\"", "\\\"")
        val password = wifiPassword.replace("\\", "\\\\").replace("\"", "\\\"")
        val send = StringBuilder()
        // Example: the name a"b and the password x\y produce
        // {"action":"wifi_ap_msg","data":{"ssid":"a\"b","password":"x\\y"}}.
        val payload = "{\"action\":\"wifi_ap_msg\",\"data\":" + "{\"ssid\":\"" + ssid + "\",\"password\":\"" + password + "\"}" + "}"
        send.append(payload)
        val msg = send.toString()
        // When device is null, a null mac address is passed.
        SocketManager.sendCcMessage(device?.macaddress, msg)
    }

    companion object
}
