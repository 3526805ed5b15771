/*
 * Shows and drives a fan device screen. Incoming protocol frames are sliced into the shared
 * deviceBean's switch, mode and speed fields, plus a local sweep value. updateView renders those
 * fields into the switch tint and the mode, speed and sweep labels. Taps on the five controls go
 * to DeviceFanClickListener with an index, and sendData repaints the view before sending one byte
 * of a command string over SocketManager and vibrating.
 */
package app.iot.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import app.listener2.Colors
import com.utils.VibrateUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceFanBinding

@SuppressLint("SetTextI18n")
class DeviceFanActivity : DeviceCommonActivity<ActivityDeviceFanBinding>(ActivityDeviceFanBinding::inflate) {
    companion object
    /**
     * Last sweep byte taken from a frame; it starts at "00" so the sweep label reads stopped
     * before any frame arrives.
     */
    @JvmField var sweepState = "00"
    /**
     * Each field is two hex characters at a fixed offset, so dataZt must hold at least 14
     * characters or substring throws.
     */
    override fun onProtocolReceived(dataZt: String, protocolBean: ProtocolBean) {
        deviceBean?.kgstatus = dataZt.substring(6,8)
        deviceBean?.model = dataZt.substring(8,10)
        deviceBean?.speed = dataZt.substring(10,12)
        sweepState = dataZt.substring(12,14)
    }
    override fun updateView() {
        if(deviceBean?.kgstatus=="01"){
            binding.checkSwitch.isSelected = true
            binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.tvStateData.text = getString(R.string.open)
            binding.tvStateData.setTextColor(Colors.TEAL)
        }else{
            binding.checkSwitch.isSelected = false
            binding.checkSwitch.imageTintList = null
            binding.tvStateData.text = getString(R.string.close)
            binding.tvStateData.setTextColor(Colors.GRAY)
        }
        //模式
        binding.tvModelData.text = when(deviceBean?.model){
            "01" -> getString(R.string.fan_manual)
            "02" -> getString(R.string.fan_strong)
            "03" -> getString(R.string.fan_sleep)
            "04" -> getString(R.string.fan_hot)
            else -> ""
        }
        //风速档位
        val speedLevel = (deviceBean?.speed ?: "0").ifBlank { "0" }
        // The speed is read as a decimal number, so "03" shows level 3, while a null or blank
        // speed becomes "0" and leaves the label empty.
        binding.tvSpeedData.text = if (speedLevel.toInt() <= 0) "" else getString(R.string.fan_speed_x, speedLevel.toInt())
        //扫风状态
        binding.tvSweepData.text = when (sweepState) {
            "00" -> getString(R.string.fan_sweep_stop)
            "01" -> getString(R.string.fan_sweep)
            else -> ""
        }
    }
    /**
     * Only characters 24 and 25 of value are sent, as the data byte with command "0D"; a value
     * shorter than 26 characters sends nothing but still repaints and vibrates.
     */
    fun sendData(value: String) {
        updateView()
        if(value.length >= 26){
            SocketManager.sender.sendCmd(
                deviceBean?.macaddress,
                "02",
                deviceBean?.zj_type,
                deviceBean?.type,
                deviceBean?.subnum,
                "0D",
                value.slice(24..25),
                deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each control gets its own listener instance, told apart by the index 0 to 4.
        binding.checkSwitch.setOnClickListener(DeviceFanClickListener(this, 0))
        binding.cvTime.setOnClickListener(DeviceFanClickListener(this, 1))
        binding.cvModel.setOnClickListener(DeviceFanClickListener(this, 2))
        binding.cvSpeed.setOnClickListener(DeviceFanClickListener(this, 3))
        binding.cvSweep.setOnClickListener(DeviceFanClickListener(this, 4))
    }
}
