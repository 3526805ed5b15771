/*
 * Shows and controls a thermostat-style device over a hex protocol. onProtocolReceived slices a
 * status frame into five string fields, and updateView paints the power, fan, mode and temperature
 * widgets from those fields. sendControlCommand wraps a hex command with a header, a CRC and a
 * trailer, then sends it. The fields are the only state shared between incoming frames and the
 * view, so updateView reflects whatever the last parse or a listener left in them. onCreate hands
 * this activity to its click and seek listeners.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import com.bumptech.glide.DeviceSeekListener
import com.socks.library.KLog
import com.utils.VibrateUtils
import app.listener2.ActionClickListener
import app.listener2.Colors
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceTemperature485Binding

class DeviceTemperature485Activity :
    DeviceCommonActivity<ActivityDeviceTemperature485Binding>(ActivityDeviceTemperature485Binding::inflate) {
    /**
     * Raw two-character hex codes, not numbers; power "01" is shown as on and any other value as
     * off.
     */
    @JvmField var powerState = "00"
    @JvmField var fanSpeed = "00"
    var mode = "00"
    /**
     * Holds decimal text after parsing, e.g. a frame byte "1A" becomes "26"; updateView calls
     * toInt on it, so it must stay decimal digits.
     */
    var targetTemperature = "00"
    var ambientTemperature = "00"

    override fun onProtocolReceived(
        protocol: String,
        bean: ProtocolBean,
    ) {
        // Reads fixed character offsets: power at 6, fan at 8, mode at 12, ambient at 16 and
        // target at 18, skipping characters 10–11 and 14–15. A short frame or bad hex throws, and
        // fields assigned before the failing step keep their new values while the rest stay
        // unchanged.
        try {
            powerState = protocol.substring(6, 8)
            fanSpeed = protocol.substring(8, 10)
            mode = protocol.substring(12, 14)
            ambientTemperature = protocol.substring(16, 18).toInt(16).toString()
            targetTemperature = protocol.substring(18, 20).toInt(16).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateView() {
        if (powerState == "01") {
            binding.b.isSelected = true
            binding.b.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.o.text = getString(R.string.open)
            binding.o.setTextColor(Colors.TEAL)
        } else {
            binding.b.isSelected = false
            binding.b.imageTintList = null
            binding.o.text = getString(R.string.close)
            binding.o.setTextColor(Colors.GRAY)
        }
        // All five fan icons are cleared first so only the current speed stays highlighted; e is
        // cleared but no fan code here selects it.
        binding.f.imageTintList = null
        binding.i.imageTintList = null
        binding.g.imageTintList = null
        binding.h.imageTintList = null
        binding.e.imageTintList = null
        when (fanSpeed) {
            "02" -> binding.f.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "04" -> binding.g.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "08" -> binding.h.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "10" -> binding.i.imageTintList = ColorStateList.valueOf(Colors.TEAL)
        }
        when (mode) {
            "01" -> binding.n.text = getString(R.string.ir_ac_mode_auto)
            "02" -> binding.n.text = getString(R.string.ir_ac_speed_33)
            "04" -> binding.n.text = getString(R.string.ir_ac_speed_22)
            "08" -> binding.n.text = getString(R.string.ir_ac_speed_11)
            else -> {
                // An unknown mode code is rewritten to "01" so the stored field matches the auto
                // label shown.
                mode = "01"
                binding.n.text = getString(R.string.ir_ac_mode_auto)
            }
        }
        if (targetTemperature.isNotEmpty()) {
            val temp = targetTemperature.toInt()
            // Out-of-range targets are not clamped; the slider and label keep their previous
            // value.
            if (temp in 16..30) {
                binding.l.setProgress(targetTemperature.toFloat())
                binding.p.text = temp.toString() + "℃"
            }
        }
        if (ambientTemperature.isNotEmpty()) {
            val temp = ambientTemperature.toInt()
            if (temp in 0..40) {
                binding.m.text = getString(R.string.environment_temperature, temp)
            }
        }
    }

    fun sendControlCommand(command: String) {
        // Refreshes the widgets from the fields before the frame is built.
        updateView()
        // CRC-16/MODBUS over the hex-encoded bytes of the command
        var crc = 0xFFFF
        var index = 0
        // Each pair of hex characters is one byte, so command needs an even length and only hex
        // digits.
        while (index < command.length) {
            val next = index + 2
            crc = crc xor (command.substring(index, next).toInt(16) and 0xFF)
            for (bit in 0 until 8) {
                crc = if ((crc and 1) != 0) (crc shr 1) xor 0xA001 else crc shr 1
            }
            index = next
        }
        // the two CRC bytes are swapped before being appended
        val hex = "02000106${command}${AppLinkUtils.intToHex(((crc and 0xFF) shl 8) or ((crc and 0xFF00) shr 8))}000000F2"
        KLog.e("IotApp", hex)
        // The whole frame is passed to sendCmd. Shorter frames are not sent,
        // but the vibration still runs.
        if (hex.length >= 28) {
            // The fixed header and trailer add 16 characters, so command plus CRC text must supply
            // at least 12 more for a send.
            SocketManager
                .sendCmd(deviceBean?.macaddress, "02", deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum,
                    "0E", hex, deviceBean?.id)
        }
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class
        // initializes.
        isLoading = true
        super.onCreate(savedInstanceState)
        // Indexes 0–8 go to Temperature485ClickListener together with this activity; only d uses
        // ActionClickListener.
        binding.b.setOnClickListener(Temperature485ClickListener(this, 0))
        binding.f.setOnClickListener(Temperature485ClickListener(this, 1))
        binding.i.setOnClickListener(Temperature485ClickListener(this, 2))
        binding.g.setOnClickListener(Temperature485ClickListener(this, 3))
        binding.h.setOnClickListener(Temperature485ClickListener(this, 4))
        binding.e.setOnClickListener(Temperature485ClickListener(this, 5))
        binding.c.setOnClickListener(Temperature485ClickListener(this, 6))
        binding.l.setOnSeekChangeListener(DeviceSeekListener(this, 27))
        binding.k.setOnClickListener(Temperature485ClickListener(this, 7))
        binding.j.setOnClickListener(Temperature485ClickListener(this, 8))
        binding.d.setOnClickListener(ActionClickListener(15))
    }
}
