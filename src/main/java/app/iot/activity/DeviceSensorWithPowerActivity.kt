/*
 * Shows a battery-powered sensor's screen: onProtocolReceived copies the battery byte from each
 * hex frame into deviceBean and, for type "30" gas sensors, keeps two alarm bytes and a
 * concentration byte in fields. updateView reads those fields and deviceBean to set the defend
 * icon, the time and state line, and the gas readout, so it shows whatever the last parsed frame
 * stored. onCreate picks which layout sections are visible by device type and routes three clicks
 * to SensorClickListener.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.utils.DateUtils
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceSensor2Binding

@StabilityInferred(parameters = 0)
class DeviceSensorWithPowerActivity : DeviceCommonActivity<ActivityDeviceSensor2Binding>(ActivityDeviceSensor2Binding::inflate) {

    // region -- Data state --
    var statusA = "00"
    var statusB = "00"
    var gasHex = "00"
    // endregion

    // =========================================================================
    // Override: Protocol parsing
    // =========================================================================

    // Battery level and, for gas sensors (type "30"), the two alarm flags and the concentration byte.
    override fun onProtocolReceived(hex: String, protocolBean: ProtocolBean) {
        // A frame shorter than 24 characters throws on the battery read, which comes first, so
        // nothing is changed; with a null deviceBean neither the battery nor the gas fields are
        // touched.
        try {
            deviceBean?.battery = hex.substring(22, 24)
            if (deviceBean?.type == "30") {
                // The alarm bytes are characters 12–13 and 16–17; characters 14–15 are skipped.
                statusA = hex.substring(12, 14)
                statusB = hex.substring(16, 18)
                gasHex = hex.substring(18, 20)
            }
        } catch (e: Exception) {
        }
    }

    // =========================================================================
    // Override: View update
    // =========================================================================

    override fun updateView() {
        // Any other defend value, including null, shows the off icon, the undefend text and gray.
        if (deviceBean?.defend == "01") {
            binding.ivDefend.isSelected = true
            binding.ivDefend.setImageResource(R.drawable.iv_defend_on)
            binding.tvDefend.text = getString(R.string.defend)
            binding.tvDefend.setTextColor(Colors.TEAL)
        } else {
            binding.ivDefend.isSelected = false
            binding.ivDefend.setImageResource(R.drawable.iv_defend_off)
            binding.tvDefend.text = getString(R.string.undefend)
            binding.tvDefend.setTextColor(Colors.GRAY)
        }

        // With a null dev_state the line keeps its previous text.
        val state = deviceBean?.dev_state
        if (state != null) {
            // state_time holds seconds; appending "000" turns it into milliseconds, e.g. "12"
            // becomes 12000. A null or non-numeric state_time shows the state without a date.
            val stateTime = (deviceBean?.state_time + "000").toLongOrNull()
            binding.tvStateTime.text = (if (stateTime != null) DateUtils.formatDate(stateTime) + " " else "") + state
        }

        if (deviceBean?.type == "30") {
            // Only an exact "01" in either byte counts as abnormal; a value such as "02" shows
            // normal.
            if (statusA == "01" || statusB == "01") {
                binding.tvGasState.text = getString(R.string.abnormal)
            } else {
                binding.tvGasState.text = getString(R.string.normal)
            }
            // gasHex is read as hex, e.g. "1E" gives "30%LEL"; a non-hex value shows "0%LEL", and
            // an empty one leaves the previous text.
            if (gasHex.length > 0) {
                try {
                    val gasPercent = gasHex.toInt(16)
                    binding.tvGasValue.text = "$gasPercent%LEL"
                } catch (e: Exception) {
                    binding.tvGasValue.text = "0%LEL"
                }
            }
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class creates the
        // screen.
        isLoading = true
        super.onCreate(savedInstanceState)
        // Type "30" swaps both standard sections for the gas panel; types "40", "41" and "42" hide
        // the standard sections without showing it; any other type keeps the layout's own
        // visibility.
        when (deviceBean?.type) {
            "30" -> {
                binding.llStandard.visibility = View.GONE
                binding.llGas.visibility = View.VISIBLE
                binding.llStandardExtra.visibility = View.GONE
            }
            "40", "41", "42" -> {
                binding.llStandard.visibility = View.GONE
                binding.llStandardExtra.visibility = View.GONE
            }
        }
        // The number tells SensorClickListener which view was tapped: 0 the defend icon, 1 the
        // record row, 2 the setting row.
        binding.ivDefend.setOnClickListener(SensorClickListener(this, 0))
        binding.llRecord.setOnClickListener(SensorClickListener(this, 1))
        binding.llSetting.setOnClickListener(SensorClickListener(this, 2))
    }

    // =========================================================================
    // Companion: Launcher helper
    // =========================================================================

    companion object {
        /**
         * Opens this screen with the bean passed under the "DEVICE_BEAN" extra key.
         */
        fun start(context: Context, deviceBean: DeviceBean) {
            CameraV2Helpers.startActivityWithBean(
                context,
                DeviceSensorWithPowerActivity::class.java,
                "DEVICE_BEAN",
                deviceBean
            )
        }
    }
}
