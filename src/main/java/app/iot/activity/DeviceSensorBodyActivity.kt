/*
 * Screen for a body-presence sensor that turns incoming protocol hex into battery, four
 * two-character setting fields and a defend state, shows them, and sends commands back.
 * onProtocolReceived only stores the fields. updateView reads them together with deviceBean and
 * fills the views. sendCommand redraws the screen, builds a frame, sends it through SocketManager
 * and then vibrates. onCreate sets isLoading before the base setup and gives each tappable view
 * its own listener index.
 */
package app.iot.activity

import android.os.Bundle
import app.listener2.Colors
import com.utils.DateUtils
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceSensorBodyBinding

class DeviceSensorBodyActivity : DeviceCommonActivity<ActivityDeviceSensorBodyBinding>(ActivityDeviceSensorBodyBinding::inflate) {

    /**
     * Each field holds two hex characters; the "00" defaults let updateView parse them as 0 before
     * any protocol has arrived.
     */
    var distanceHex: String = "00"
    var humanHex: String = "00"
    var timeHex: String = "00"
    var sensitivityHex: String = "00"

    /**
     * Fields are cut by fixed offsets, so hex needs at least 24 characters; battery is read first,
     * so a 20-character hex throws there and nothing changes, and the exception is swallowed.
     */
    override fun onProtocolReceived(hex: String, protocolBean: ProtocolBean) {
        try {
            deviceBean?.battery = hex.substring(22, 24)
            distanceHex = hex.substring(8, 10)
            humanHex = hex.substring(12, 14)
            timeHex = hex.substring(16, 18)
            sensitivityHex = hex.substring(18, 20)
        } catch (e: Exception) {}
    }

    override fun updateView() {
        if (deviceBean?.defend == "01") {
            binding.checkSwitch.isSelected = true
            binding.checkSwitch.setImageResource(R.drawable.iv_defend_on)
            binding.tvStateData.text = getString(R.string.defend)
            binding.tvStateData.setTextColor(Colors.TEAL)
        } else {
            binding.checkSwitch.isSelected = false
            binding.checkSwitch.setImageResource(R.drawable.iv_defend_off)
            binding.tvStateData.text = getString(R.string.undefend)
            binding.tvStateData.setTextColor(Colors.GRAY)
        }

        deviceBean?.dev_state?.let { state ->
            val timeMills = (deviceBean?.state_time + "000").toLongOrNull()
            binding.tvLogDate.text = (if (timeMills != null) DateUtils.formatTime(timeMills) + " " else "") + state
        }
        // toInt(16) throws on non-hex text; "0A" shows as "10m".
        binding.tvDistanceData.text = "${distanceHex.toInt(16)}m"
        binding.tvSensitivityData.text = humanHex.toInt(16).toString()
        binding.tvHumanData.text = "${timeHex.toInt(16)}s"
        CameraV2Helpers.setTextWithPrefix(sensitivityHex.toInt(16), "s", binding.tvNoHumanData)
    }

    fun sendCommand(cmdHex: String) {
        updateView()
        // The length is 18 plus cmdHex's length, so cmdHex needs at least 8 characters to pass the
        // 26 check; an 8-character command gives 26 characters, and 24 of them are sent.
        val data = "02$cmdHex" + "00000000000000F2"
        if (data.length >= 26) {
            // the two characters at index 24..25 are left out of the sent payload
            SocketManager.sendDeviceCommand(
                deviceBean?.macaddress, "02", deviceBean?.zj_type, deviceBean?.type,
                deviceBean?.subnum, "0D", data.removeRange(24..25), deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        isLoading = true
        super.onCreate(savedInstanceState)

        // Each listener gets this activity and an index from 0 to 6 that tells which view was
        // tapped.
        binding.checkSwitch.setOnClickListener(DeviceSensorClickListener(this, 0))
        binding.cvLog.setOnClickListener(DeviceSensorClickListener(this, 1))
        binding.cvTime.setOnClickListener(DeviceSensorClickListener(this, 2))
        binding.cvDistance.setOnClickListener(DeviceSensorClickListener(this, 3))
        binding.cvSensitivity.setOnClickListener(DeviceSensorClickListener(this, 4))
        binding.cvHuman.setOnClickListener(DeviceSensorClickListener(this, 5))
        binding.cvNoHuman.setOnClickListener(DeviceSensorClickListener(this, 6))
    }

    companion object
}
