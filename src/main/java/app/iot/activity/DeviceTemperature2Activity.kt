/*
 * Shows and controls a temperature device through the deviceBean inherited from
 * DeviceCommonActivity. onProtocolReceived parses incoming protocol text into that bean, and
 * updateView redraws the switch, mode icons, speed label, set-point slider and ambient reading
 * from it. User input arrives through listeners attached in onCreate. sendCommand redraws, wraps a
 * data string in a fixed frame and sends it through SocketManager with the bean's addressing
 * fields. The bean is the only state the three paths share, so the screen shows only what has been
 * stored in it.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.socks.library.KLog
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceTemperature2Binding

class DeviceTemperature2Activity :
    DeviceCommonActivity<ActivityDeviceTemperature2Binding>(ActivityDeviceTemperature2Binding::inflate) {

    companion object {

    }

    /**
     * Reads two-character hex fields at fixed positions: 6–8 switch state, 8–10 mode, 12–14 speed,
     * 16–18 ambient temperature and 18–20 set temperature, with 10–12 skipped. Status, mode and
     * speed stay as raw hex text, while both temperatures are turned into decimal text, e.g. "1A"
     * becomes "26".
     */
    override fun onProtocolReceived(message: String, protocolBean: ProtocolBean) {
        // A message shorter than 20 characters, or non-hex temperature text, throws. The catch
        // only prints the trace, and fields assigned before the failure keep their new values.
        try {
            deviceBean?.kgstatus = message.substring(6, 8)
            deviceBean?.model = message.substring(8, 10)
            deviceBean?.speed = message.substring(12, 14)
            // Set-point byte, read but not stored
            message.substring(14, 16)
            deviceBean?.ambient_temperature =
                message.substring(16, 18).toInt(16).toString()
            deviceBean?.temperature = message.substring(18, 20).toInt(16).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Can also rewrite model and speed in the bean when they hold codes it does not list.
     */
    override fun updateView() {
        // Only "01" counts as on; any other value, including a null bean, shows the closed state.
        if (deviceBean?.kgstatus == "01") {
            binding.checkSwitch.setSelected(true)
            binding.checkSwitch.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            binding.tvStateData.setText(getString(R.string.open))
            binding.tvStateData.setTextColor(Colors.TEAL)
        } else {
            binding.checkSwitch.setSelected(false)
            binding.checkSwitch.setImageTintList(null)
            binding.tvStateData.setText(getString(R.string.close))
            binding.tvStateData.setTextColor(Colors.GRAY)
        }
        //温度模式
        binding.ivCool.setImageTintList(null)
        binding.ivHot.setImageTintList(null)
        binding.ivDehumidity.setImageTintList(null)
        binding.ivFan.setImageTintList(null)
        binding.ivAuto.setImageTintList(null)
        // All five mode icons were cleared just above, so exactly one is tinted after this branch.
        when (deviceBean?.model) {
            "00" -> {
                binding.ivCool.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }

            "01" -> {
                binding.ivHot.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }

            "02" -> {
                binding.ivFan.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }

            "03" -> {
                binding.ivDehumidity.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }

            "04" -> {
                binding.ivAuto.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }

            else -> {
                // An unknown or missing mode is stored back as "04" so the bean matches the Auto
                // icon being shown.
                deviceBean?.model = "04"
                binding.ivAuto.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
            }
        }

        //风速
        when (deviceBean?.speed) {
            "00" -> {
                binding.tvSpeedData.setText(getString(R.string.ir_ac_speed_11))
            }

            "01" -> {
                binding.tvSpeedData.setText(getString(R.string.ir_ac_speed_22))
            }

            "02" -> {
                binding.tvSpeedData.setText(getString(R.string.ir_ac_speed_33))
            }

            "04" -> {
                binding.tvSpeedData.setText(getString(R.string.ir_ac_mode_auto))
            }

            else -> {
                // "03" is not listed, so a parsed "03" lands here and is stored as "04", the auto
                // label.
                deviceBean?.speed = "04"
                binding.tvSpeedData.setText(getString(R.string.ir_ac_mode_auto))
            }
        }
        //允许设定的温度
        if (deviceBean?.temperature?.isNotEmpty() == true) {
            // The value is already decimal text from onProtocolReceived. Only 16 to 30 moves the
            // slider and label: 26 is shown, while 31 leaves the previous display as it was.
            val num: Int = deviceBean?.temperature?.toInt() ?: 0
            if (num >= 16 && num < 31) {
                binding.sbTemperature.setProgress(deviceBean?.temperature?.toFloat() ?: 0f)
                CameraV2Helpers.setTextWithPrefix(num, "℃", binding.tvTemperatureData)
            }
        }

        //环境温度
        if (deviceBean?.ambient_temperature?.isNotEmpty() == true) {
            // Ambient values from 0 to 40 are shown; anything else keeps the old text.
            val temperature = deviceBean?.ambient_temperature?.toInt() ?: 0
            if (temperature >= 0 && temperature < 41) {
                binding.tvAmbientTemperature.setText(getString(R.string.environment_temperature, temperature))
            }
        }

    }


    /**
     * Redraws before sending, so any fallback of model or speed to "04" happens first. Then it
     * sends, addressed by the bean's macaddress, zj_type, type, subnum and id, and vibrates as
     * feedback.
     */
    fun sendCommand(data: String) {
        updateView()
        // For example, data "01" gives "02020100010000000000F2".
        val sendData = "02020100${data}0000000000F2"
        KLog.e(
            "IotApp",
            sendData
        )
        SocketManager.sendCommand0D(
            deviceBean?.macaddress,
            deviceBean?.zj_type,
            deviceBean?.type,
            deviceBean?.subnum,
            deviceBean?.id,
            sendData
        )
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 温度模式
        if (deviceBean?.type == "66") {
            binding.ivDehumidity.visibility = View.GONE
            binding.tvDehumidity.visibility = View.GONE
            binding.ivAuto.visibility = View.GONE
            binding.tvAuto.visibility = View.GONE
        }
        // Each control gets its own DeviceTemperature2ClickListener. The index from 0 to 9 is the
        // only constructor argument that differs between them.
        binding.checkSwitch.setOnClickListener(DeviceTemperature2ClickListener(this, 0))
        binding.ivCool.setOnClickListener(DeviceTemperature2ClickListener(this, 1))
        binding.ivHot.setOnClickListener(DeviceTemperature2ClickListener(this, 2))
        binding.ivDehumidity.setOnClickListener(DeviceTemperature2ClickListener(this, 3))
        binding.ivFan.setOnClickListener(DeviceTemperature2ClickListener(this, 4))
        binding.ivAuto.setOnClickListener(DeviceTemperature2ClickListener(this, 5))
        binding.cvSpeed.setOnClickListener(DeviceTemperature2ClickListener(this, 6))
        binding.sbTemperature.setOnSeekChangeListener(com.bumptech.glide.DeviceSeekListener(this as Any, 26))
        binding.ivTemperatureWeak.setOnClickListener(DeviceTemperature2ClickListener(this, 7))
        binding.ivTemperatureStrong.setOnClickListener(DeviceTemperature2ClickListener(this, 8))
        binding.cvTime.setOnClickListener(DeviceTemperature2ClickListener(this, 9))

    }
}
