/*
 * Shows a valve's open or closed state and its fault flags. onProtocolReceived slices fixed
 * character positions out of a hex protocol string into deviceBean.kgstatus and statusByte.
 * updateView then reads both to set the valve image, the tinted button, the state label and a
 * joined list of fault messages. The two buttons pass indexes 0 and 1 to DeviceValveClickListener.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import com.socks.library.KLog
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceValveBinding

class DeviceValveActivity :
    DeviceCommonActivity<ActivityDeviceValveBinding>(ActivityDeviceValveBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.b.setOnClickListener(DeviceValveClickListener(this, 0))
        binding.c.setOnClickListener(DeviceValveClickListener(this, 1))
    }

    companion object

    /**
     * Two hex digits whose low four bits are fault flags. The initial "00" shows no fault text,
     * and any value must parse as hex or updateView throws.
     */
    var statusByte = "00"

    override fun updateView() {
        if (deviceBean?.kgstatus == "01") {
            binding.d.setImageResource(R.drawable.device_valve_open)
            binding.b.isSelected = true
            binding.b.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.f.text = getString(R.string.open)
            binding.f.setTextColor(Colors.TEAL)
        } else {
            binding.d.setImageResource(R.drawable.device_valve_close)
            binding.b.isSelected = false
            binding.b.imageTintList = null
            binding.f.text = getString(R.string.close)
            binding.f.setTextColor(Colors.GRAY)
        }
        // Fault flags carried in the status byte
        val sb = StringBuilder()
        // Flags are appended in the order 0x4, 0x8, 0x1, 0x2 with no separator. For example, "05"
        // is 0b0101, which shows the low-voltage message followed by the open-failure message.
        if ((statusByte.toInt(16) and 0x4) == 0x4) {
            sb.append(getString(R.string.valve_voltage_lower))
        }
        if ((statusByte.toInt(16) and 0x8) == 0x8) {
            sb.append(getString(R.string.valve_voltage_higher))
        }
        if ((statusByte.toInt(16) and 0x1) == 0x1) {
            sb.append(getString(R.string.valve_open_fail))
        }
        if ((statusByte.toInt(16) and 0x2) == 0x2) {
            sb.append(getString(R.string.valve_close_fail))
        }
        binding.e.text = sb
    }

    override fun onProtocolReceived(protocol: String, protocolBean: ProtocolBean) {
        // This slice and the one for statusByte sit outside the try, so the protocol must be at
        // least 10 characters long. Characters 6–7 are the open state, and "01" means open.
        deviceBean?.kgstatus = protocol.substring(6, 8)
        try {
            // These fields are parsed only for logging. The catch means a short or non-hex tail
            // never stops statusByte from being updated.
            val workV = protocol.substring(12, 14).toInt(16)
            // A byte in tenths of a second, so "32" becomes 50 and then 5.0 s.
            val openTime = protocol.substring(16, 18).toInt(16).toDouble() / 10
            val closeTime = protocol.substring(18, 20).toInt(16).toDouble() / 10

            KLog.e("zhyApp", "工作电压${workV}V，打开时间${openTime}s，关闭时间${closeTime}s")
        } catch (e: Exception) {
            //ignored
        }

        statusByte = protocol.substring(8, 10)
    }
}
