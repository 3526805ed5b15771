/*
 * Air-conditioner control screen that keeps the inherited deviceBean and its own sweepMode in step
 * with the device. onProtocolReceived slices hex status strings at fixed character offsets into
 * those fields. updateView turns the stored codes into switch, mode, speed, sweep and temperature
 * displays. sendControlCommand calls updateView first, so unknown codes are normalised, then packs
 * the same fields into an F2 command sent through SocketManager. The click listeners and the seek
 * listener registered in onCreate carry indices 0 to 9 and 29.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import com.socks.library.KLog
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceVrvControl3Binding

class DeviceVrvControl3Activity : DeviceCommonActivity<ActivityDeviceVrvControl3Binding>(ActivityDeviceVrvControl3Binding::inflate) {

    /**
     * Single hex digit taken from character 9 of a status receipt. updateView keeps only "0", "4"
     * or "7" and rewrites anything else to "7". sendControlCommand copies it straight into the
     * command.
     */
    var sweepMode = "0"
    override fun onProtocolReceived(
        data: String, protocol: ProtocolBean
    ) {
        try {
            // A status receipt starts with "02" and has "01" at characters 4-5. Any string shorter
            // than 30 characters throws here or later and ends in the catch below.
            if (data!!.substring(0, 2) == "02") {
                if (data.substring(4, 6) == "01") {
                    //解析状态回执
                    deviceBean?.kgstatus = data.substring(6, 8)
                    // Keeps the one-digit speed with a "0" added, so "3" becomes "30", which
                    // matches the "10".."50" cases in updateView. sendControlCommand strips the
                    // "0" again.
                    deviceBean?.speed = data.substring(8, 9)+"0"
                    sweepMode = data.substring(9, 10)
                    deviceBean?.model = data.substring(12, 14)
                    // Characters 14-17 hold tenths of a degree in hex. Integer division drops the
                    // fraction: "00F5" = 245 gives "24".
                    deviceBean?.temperature = (data.substring(14, 18).toInt(16) / 10).toString()
                    val byte6 = data.substring(10, 12)
                    if (byte6 == "42") {
                    }
                    val temperatureSensorStatus = data.substring(18, 22)
                    if(temperatureSensorStatus=="0000"){
                    }
                    // Ambient temperature uses the same scale: "0118" = 280 gives "28".
                    deviceBean?.ambient_temperature = (data.substring(22, 26).toInt(16) / 10).toString()
                    val humiditySensorStatus = data.substring(26, 30)
                    if(humiditySensorStatus=="0001"){
                        KLog.e("IotApp",getString(R.string.temperature_sensor_error))
                    }

                    // For type "2A" a control echo (cmd_type "20") only redraws, after a
                    // one-second delay posted on the logo view. For "2C" it asks the device for a
                    // new status instead.
                    if (deviceBean?.zj_type == "2A") {
                        if (protocol.cmd_type == "20") {
                            showToast(getString(R.string.control_success))
                            //间隔1s后刷新界面
                            binding.ivLogo.postDelayed({
                                updateView()
                            }, 1000)
                        }
                    }
                    if (deviceBean?.zj_type == "2C") {
                        if (protocol.cmd_type == "20") {
                            showToast(getString(R.string.control_success))
                            SocketManager.sendCommand02NoCheck(
                                deviceBean?.macaddress, deviceBean?.zj_type,
                                deviceBean?.type, deviceBean?.subnum, deviceBean?.id
                            )
                        }
                    }
                }
            }
            // This check runs apart from the status branch. A "020101" prefix also meets that
            // branch's test, so for type "57" the same string is parsed as status and also read as
            // a control result, with characters 6-7 as both kgstatus and the result code.
            if (deviceBean?.zj_type == "57") {
                if (data.substring(0, 6) == "020101") {
                    //控制结果：01为成功
                    val value1=data.substring(6, 8)
                    if(value1=="01") {
                        SocketManager.sendCommand02(
                            deviceBean?.macaddress, deviceBean?.zj_type,
                            deviceBean?.type, deviceBean?.subnum, deviceBean?.id
                        )
                        showToast(getString(R.string.control_success))
                    }else{
                        showToast(getString(R.string.control_fail))
                    }
                }
            }
        } catch (e: Exception) {
            // Fields set before the failing substring or hex parse keep their new values, and no
            // redraw follows.
            e.printStackTrace()
        }
    }

    override fun updateView() {
        // Only "01" counts as switched on. Any other value, including null, shows the closed
        // state.
        if (deviceBean?.kgstatus == "01") { //开机状态
            binding.checkSwitch.isSelected=true
            binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.tvStateData.text = getString(R.string.open)
            binding.tvStateData.setTextColor(Colors.TEAL)
        } else {
            binding.checkSwitch.isSelected=false
            binding.checkSwitch.imageTintList=null
            binding.tvStateData.text = getString(R.string.close)
            binding.tvStateData.setTextColor(Colors.GRAY)
        }

        //先清除所有模式图标的着色
        binding.ivCool.imageTintList = null
        binding.ivHot.imageTintList = null
        binding.ivDehumidity.imageTintList = null
        binding.ivFan.imageTintList = null
        binding.ivAuto.imageTintList = null

        when (deviceBean?.model) {
            "02" -> {//制冷
                binding.ivCool.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            "01" -> {//制热
                binding.ivHot.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            "07" -> {//除湿
                binding.ivDehumidity.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            "00" -> {//送风
                binding.ivFan.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            "03" -> {//自动
                binding.ivAuto.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            else->{
                // An unknown or null mode is written back as "03", so the next command sends auto
                // mode.
                deviceBean?.model = "03"
                binding.ivAuto.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
        }

        when (deviceBean?.speed) {
            "10" -> {
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_1)
            }
            "20" -> {
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_2)
            }
            "30" -> {
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_3)
            }
            "40" -> {
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_4)
            }
            "50" -> {
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_5)
            }
            else -> {
                //未知风速时默认1档，防止空值导致APP异常
                deviceBean?.speed="10"
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_1)
            }
        }
        when (sweepMode) {
            "0" -> {
                binding.tvSweepData.text = getString(R.string.ir_ac_sweep_move_0)
            }
            "4" -> {
                binding.tvSweepData.text = getString(R.string.ir_ac_sweep_move_1)
            }
            "7" -> {
                binding.tvSweepData.text = getString(R.string.ir_ac_sweep)
            }
            else -> {
                sweepMode = "7"
                binding.tvSweepData.text = getString(R.string.ir_ac_sweep)
            }
        }

        deviceBean?.temperature?.let {
            if (it.isNotEmpty()) {
                // Values outside 16-30 leave the seek bar and label unchanged.
                if (it.toFloat() in 16f..30f) { //16-30
                    binding.sbTemperature.setProgress(it.toFloat())
                    CameraV2Helpers.setTextWithPrefix(it.toFloat().toInt(), "℃", binding.tvTemperatureData)
                }
            }
        }
        deviceBean?.ambient_temperature?.let {
            if (it.isNotEmpty()) {
                // Ambient values outside 1-50 leave the previous text in place.
                if (it.toFloat() in 1f..50f) { //1-50
                    binding.tvAmbientTemperature.text = getString(R.string.environment_temperature,it.toFloat().toInt())
                }
            }
        }
    }

    /**
     * b picks "60" or "61" as the last part of the fourth byte. Example: speed "30", sweep "4", b
     * true, mode "02" and temperature "24" give "020101" + "3460" + "0002", followed by the hex
     * form of 240.
     */
    fun sendControlCommand(b:Boolean) {
        // Runs before the fields are read so the defaults chosen in updateView for mode, speed and
        // sweep end up in the command.
        updateView()
        val msg = "60"
        // Reverses the parse in onProtocolReceived: "30" gives "3".
        val _2byte = deviceBean?.speed?.substring(0, 1)
        val swing = sweepMode
        val _4byte = _2byte + swing + if (b) msg else "61"
        val _5byte_6byte = "00" + deviceBean?.model
        // A temperature that does not parse as an integer falls back to "00F0".
        val _7byte_10byte = try {
            deviceBean?.temperature?.let { AppLinkUtils.toHexShortUpper(it.toInt() * 10) }
        } catch (e: Exception) {
            "00F0"
        }
        val _state = "020101"
        val valueF2 = _state + _4byte + _5byte_6byte + _7byte_10byte
        KLog.e("IotApp",valueF2)
        SocketManager.sendCommandF2(
            deviceBean?.macaddress,
            deviceBean?.zj_type,
            deviceBean?.subnum,
            valueF2
        )
        // Vibration runs after the send call, whatever the device replies.
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each control shares one listener class and is told apart by its index: 0 is the switch,
        // 1-5 are the modes, 6 is speed, 7 is sweep, and 8 and 9 are the temperature buttons.
        binding.checkSwitch.setOnClickListener(VrvControl3ClickListener(this, 0))
        binding.ivCool.setOnClickListener(VrvControl3ClickListener(this, 1))
        binding.ivHot.setOnClickListener(VrvControl3ClickListener(this, 2))
        binding.ivDehumidity.setOnClickListener(VrvControl3ClickListener(this, 3))
        binding.ivFan.setOnClickListener(VrvControl3ClickListener(this, 4))
        binding.ivAuto.setOnClickListener(VrvControl3ClickListener(this, 5))
        binding.cvSpeed.setOnClickListener(VrvControl3ClickListener(this, 6))
        binding.cvSweep.setOnClickListener(VrvControl3ClickListener(this, 7))
        binding.sbTemperature.setOnSeekChangeListener(
            com.bumptech.glide.DeviceSeekListener(
                this,
                29
            )
        )
        binding.ivTemperatureWeak.setOnClickListener(VrvControl3ClickListener(this, 8))
        binding.ivTemperatureStrong.setOnClickListener(VrvControl3ClickListener(this, 9))
    }

    companion object
}
