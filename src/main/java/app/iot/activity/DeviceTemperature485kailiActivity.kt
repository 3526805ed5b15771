/*
 * Drives the same layout as DeviceTemperature485Activity but keeps its state on deviceBean instead
 * of local fields. onProtocolReceived writes status, model, speed and both temperatures into the
 * bean, and updateView reads them back. Because deviceBean is nullable, a missing bean turns every
 * write into a no-op and leaves the view showing off, no highlighted icon and the auto label.
 * sendControlCommand builds a fixed frame with no checksum and sends it through sendCommand0D.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import com.bumptech.glide.DeviceSeekListener
import com.socks.library.KLog
import com.utils.VibrateUtils
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceTemperature485Binding

class DeviceTemperature485kailiActivity :
    DeviceCommonActivity<ActivityDeviceTemperature485Binding>(ActivityDeviceTemperature485Binding::inflate) {
    override fun onProtocolReceived(
        protocol: String,
        bean: ProtocolBean,
    ) {
        try {
            // Uses the same offsets as the 485 variant, but the byte at 8 is stored as model and
            // the byte at 12 as speed. Temperatures become decimal text, e.g. "14" becomes "20". A
            // failure partway leaves earlier writes in place.
            deviceBean?.kgstatus = protocol.substring(6, 8)
            deviceBean?.model = protocol.substring(8, 10)
            deviceBean?.speed = protocol.substring(12, 14)
            deviceBean?.ambient_temperature = protocol.substring(16, 18).toInt(16).toString()
            deviceBean?.temperature = protocol.substring(18, 20).toInt(16).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateView() {
        // Null-safe equals: a null bean or status compares false and shows off.
        if (deviceBean?.kgstatus.equals("01")) {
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
        binding.f.imageTintList = null
        binding.i.imageTintList = null
        binding.g.imageTintList = null
        binding.h.imageTintList = null
        binding.e.imageTintList = null
        // Unlike the 485 variant, code "01" highlights e, so each of the five icons has a code.
        when (deviceBean?.model) {
            "01" -> binding.e.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "02" -> binding.f.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "04" -> binding.g.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "08" -> binding.h.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            "10" -> binding.i.imageTintList = ColorStateList.valueOf(Colors.TEAL)
        }
        when (deviceBean?.speed) {
            "01" -> binding.n.text = getString(R.string.ir_ac_mode_auto)
            "02" -> binding.n.text = getString(R.string.ir_ac_speed_33)
            "04" -> binding.n.text = getString(R.string.ir_ac_speed_22)
            "08" -> binding.n.text = getString(R.string.ir_ac_speed_11)
            else -> {
                // An unknown or null speed is stored back as "01" to match the auto label; with no
                // bean only the label changes.
                deviceBean?.speed = "01"
                binding.n.text = getString(R.string.ir_ac_mode_auto)
            }
        }
        deviceBean?.let { bean ->
            bean.temperature?.let { temperature ->
                if (temperature.isNotEmpty()) {
                    // toInt expects the decimal text written by onProtocolReceived; values outside
                    // 16–30 leave the slider and label as they were.
                    val temp = temperature.toInt()
                    if (temp in 16..30) {
                        binding.l.setProgress(temperature.toFloat())
                        binding.p.text = temp.toString() + "℃"
                    }
                }
            }
        }
        deviceBean?.let { bean ->
            bean.ambient_temperature?.let { ambientTemperature ->
                if (ambientTemperature.isNotEmpty()) {
                    val temp = ambientTemperature.toInt()
                    if (temp in 0..40) {
                        binding.m.text = getString(R.string.environment_temperature, temp)
                    }
                }
            }
        }
    }

    fun sendControlCommand(command: String) {
        updateView()
        // The command sits between a fixed four-byte header and a trailer ending in F2. Unlike the
        // 485 variant there is no CRC and no length check.
        val hex = "02020100${command}0000000000F2"
        KLog.e("IotApp", hex)
        SocketManager
            .sendCommand0D(deviceBean?.macaddress, deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum,
                deviceBean?.id, hex)
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike the 485 variant, isLoading is not set before super.onCreate.
        super.onCreate(savedInstanceState)
        // Indexes 0–9 go to TemperatureClickListener, including d, and the seek bar uses code 28
        // rather than 27.
        binding.b.setOnClickListener(TemperatureClickListener(this, 0))
        binding.f.setOnClickListener(TemperatureClickListener(this, 1))
        binding.i.setOnClickListener(TemperatureClickListener(this, 2))
        binding.g.setOnClickListener(TemperatureClickListener(this, 3))
        binding.h.setOnClickListener(TemperatureClickListener(this, 4))
        binding.e.setOnClickListener(TemperatureClickListener(this, 5))
        binding.c.setOnClickListener(TemperatureClickListener(this, 6))
        binding.l.setOnSeekChangeListener(DeviceSeekListener(this, 28))
        binding.k.setOnClickListener(TemperatureClickListener(this, 7))
        binding.j.setOnClickListener(TemperatureClickListener(this, 8))
        binding.d.setOnClickListener(TemperatureClickListener(this, 9))
    }
}
