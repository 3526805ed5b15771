/*
 * Screen for a low-power sensor that takes only the battery from each protocol message and shows
 * the defend state and last log entry. Its updateView draws the same defend switch, state text and
 * timestamped log as the body-sensor screen. onCreate hides the extra sections for certain device
 * types and wires three click listeners. start opens this screen with the device bean passed under
 * "DEVICE_BEAN".
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import app.listener2.Colors
import com.utils.DateUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceSensor2Binding

class DeviceSensorLowPowerActivity : DeviceCommonActivity<ActivityDeviceSensor2Binding>(
    ActivityDeviceSensor2Binding::inflate
) {

    /**
     * A hex shorter than 24 characters throws on the battery read, and the exception is swallowed,
     * so battery keeps its old value.
     */
    override fun onProtocolReceived(hex: String, protocolBean: ProtocolBean) {
        try {
            deviceBean?.battery = hex.substring(22, 24)
            if (deviceBean?.type == "18") {
                hex.substring(16, 18)
                hex.substring(18, 20)
            }
        } catch (e: Exception) {
        }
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

        deviceBean?.dev_state?.let {
            // Seconds become milliseconds by appending "000"; if state_time is null, no date
            // prefix is shown.
            val timeMills = (deviceBean?.state_time + "000").toLongOrNull()
            binding.tvLogDate.text = (if (timeMills != null) DateUtils.formatTime(timeMills) + " " else "") + it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isLoading = true
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; types not listed keep both extra views visible.
        when (deviceBean?.type) {
            "24", "25", "47", "65", "20", "33" -> {
                binding.extraView.visibility = View.GONE
                binding.extraInfoView.visibility = View.GONE
            }
        }
        // Indices 0 to 2 tell the listener whether the switch, log or time card was tapped.
        binding.checkSwitch.setOnClickListener(SensorLowPowerClickListener(this, 0))
        binding.cvLog.setOnClickListener(SensorLowPowerClickListener(this, 1))
        binding.cvTime.setOnClickListener(SensorLowPowerClickListener(this, 2))
    }

    companion object {
        fun start(context: Context, bean: DeviceBean) {
            CameraV2Helpers.startActivityWithBean(context, DeviceSensorLowPowerActivity::class.java, "DEVICE_BEAN", bean)
        }
    }
}
