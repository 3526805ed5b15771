/*
 * Turns hex status frames from a kettle into screen state and sends the user's commands back to
 * it. onProtocolReceived splits each frame into two-character hex fields and flag booleans.
 * updateView reads only those fields and repaints the switch, the icons, the seek bar and the text
 * rows. The click listeners set up in onCreate hand numbered actions to ClickHandler, and
 * sendCommand passes a command string to SocketManager. modeNames must be filled in onCreate
 * before updateView or isModeLocked index into it.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.socks.library.KLog
import com.utils.VibrateUtils
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceKettleBinding

class DeviceKettleActivity :
    DeviceCommonActivity<ActivityDeviceKettleBinding>(ActivityDeviceKettleBinding::inflate) {
    /**
     * Status flags, each set from one bit of a status frame's function byte and read by
     * updateView.
     */
    private var isHeating: Boolean = false
    private var isKeepingWarm: Boolean = false
    private var isAppointing: Boolean = false
    private var isOffBase: Boolean = false
    var isTeaOn: Boolean = false
    var isCustomOn: Boolean = false
    var powerState = "01"
    @JvmField var mode = "00"
    /**
     * Indexed by the mode value, so position 0 is manual and positions 3 to 9 are the named work
     * modes.
     */
    private var modeNames: ArrayList<String> = ArrayList()
    @JvmField var power = "00"
    @JvmField var heatLevel = "00"
    @JvmField var keepWarmTime = "00"
    @JvmField var appointTime = "00"
    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
        // Characters 10–11 are the function byte, which picks how the rest of the frame is read.
        val funcBit = (data.substring(10, 12))
        // "01" frames carry keep-warm time, appointment time and mode; others carry temperatures and status bits
        if (funcBit == "01") {
            keepWarmTime = (data.substring(6, 8))
            appointTime = (data.substring(8, 10))
            mode = (data.substring(12, 14))
            // Mode values above 9 fall back to manual, which keeps mode a valid index into the ten
            // modeNames.
            if (mode.toInt(16) > 9)
                mode = "00"
        } else {
            deviceBean?.ambient_temperature = (data.substring(6, 8))
            deviceBean?.temperature = (data.substring(8, 10))
            // Power is the high hex digit moved into the high nibble; a '3' at index 12 gives
            // "30", which updateView shows as 300 W.
            power = (data.substring(12, 13) + "0")
            heatLevel = ("0" + data.substring(13, 14))
            // The flags come from single bits of the function byte; "A8" (168 = 128+32+8) sets
            // power on, keeping warm and heating and clears the rest.
            isTeaOn = (funcBit.toInt(16) and 2) == 2
            isCustomOn = (funcBit.toInt(16) and 4) == 4
            isHeating = (funcBit.toInt(16) and 8) == 8
            isOffBase = (funcBit.toInt(16) and 16) == 16
            isKeepingWarm = (funcBit.toInt(16) and 32) == 32
            isAppointing = (funcBit.toInt(16) and 64) == 64
            powerState =
                (if ((funcBit.toInt(16) and 128) == 128) "01" else "00")
        }
    }

    /**
     * Every step runs inside one try block, so a bad hex string or index stops the repaint partway
     * and leaves the later views as they were.
     */
    override fun updateView() {
        try {
            if (powerState == "01") {
                binding.checkSwitch.isSelected = true

                binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.tvStateData.text = getString(R.string.open)
                binding.tvStateData.setTextColor(Colors.TEAL)
            } else {
                binding.checkSwitch.isSelected = false


                binding.checkSwitch.imageTintList = null
                binding.tvStateData.text = getString(R.string.close)
                binding.tvStateData.setTextColor(Colors.GRAY)
            }
            binding.ivWater.imageTintList =
                if (isCustomOn) ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            binding.ivWork.imageTintList =
                if (isTeaOn) ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            binding.ivLight.imageTintList =
                if (heatLevel != "00") ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            // This assignment replaces the tint set just above: a heat level plus a work mode
            // gives a fixed colour, a work mode alone greys the icon, and manual mode keeps green
            // or no tint.
            binding.ivLight.imageTintList = if (heatLevel != "00") {
                if (mode != "00") {
                    ColorStateList.valueOf(Color.parseColor("#F00ACACB"))
                } else {
                    ColorStateList.valueOf(
                        resources.getColor(R.color.green)
                    )
                }
            } else {
                if (mode != "00") {
                    ColorStateList.valueOf(resources.getColor(R.color.c_E0E0E0))
                } else {
                    null
                }
            }
            // Any mode other than manual greys the water, work and light icons and the boil and
            // fire labels, and locks the temperature bar.
            if (mode != "00") {
                binding.ivWater.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.c_E0E0E0))
                binding.ivWork.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.c_E0E0E0))
                binding.ivLight.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.c_E0E0E0))

                binding.tvBoil.setTextColor(resources.getColor(R.color.c_E0E0E0))
                binding.tvFire.setTextColor(resources.getColor(R.color.c_E0E0E0))
                binding.sbTemp.setEnabled(false)
            } else {
                binding.tvBoil.setTextColor(resources.getColor(R.color.c_222222))
                binding.tvFire.setTextColor(resources.getColor(R.color.c_222222))
                binding.sbTemp.setEnabled(true)

            }
            // Only modes 3 to 9 show a name here; "07" shows modeNames[7].
            binding.tvModeData.text = if (mode == "00" || mode == "01" || mode == "02") "" else modeNames.get(
                mode.toInt(16)
            )
            binding.ivCustom.imageTintList =
                if (mode == "00") ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            binding.ivTea.imageTintList =
                if (mode == "01") ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            binding.ivMilk.imageTintList =
                if (mode == "02") ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            binding.ivMore.imageTintList =
                if (mode != "00" && mode != "01" && mode != "02")
                    ColorStateList.valueOf(resources.getColor(R.color.green)) else null
            // Temperature is hex degrees, so "5A" shows 90℃ and moves the bar to 90.
            deviceBean?.temperature?.let {
                binding.tvTempData.text = it.toInt(16).toString() + "℃"
                binding.sbTemp.setProgress(it.toInt(16).toFloat())
            }
            if (powerState == "01") {
                deviceBean?.ambient_temperature?.let {
                    binding.tvAmbientTemperature.text =
                        "当前水温：" + it.toInt(16).toString() + "℃ "
                }
                // An ambient value of "00" clears the line instead of showing zero degrees.
                if (deviceBean?.ambient_temperature == "00") {
                    binding.tvAmbientTemperature.text = ""
                }
                if (isKeepingWarm) {
                    binding.tvKeepData.setTextColor(Colors.TEAL)
                    binding.tvAmbientTemperature.append("保温中")
                } else {
                    binding.tvKeepData.setTextColor(getResources().getColor(R.color.c_999999))
                }
                if (isAppointing) {
                    binding.tvAppointmentData.setTextColor(Colors.TEAL)
                    binding.tvAmbientTemperature.append("预约中")
                } else {
                    binding.tvAppointmentData.setTextColor(getResources().getColor(R.color.c_999999))
                }
                // Off-base replaces the whole status line, including the keep-warm and appointment
                // notes appended above.
                if (isOffBase) {
                    binding.tvAmbientTemperature.text = "水壶离座"
                }
            } else {
                binding.tvAmbientTemperature.text = ""
            }

            if (isHeating) {
                binding.tvBoilData.text = "加热至保温"
            } else {
                binding.tvBoilData.text = "煮沸至保温"
            }
            // "00" shows the default label; otherwise the high nibble times 100 gives watts.
            binding.tvFireData.text = if (power == "00") getString(R.string.default_config) else {
                ((power.toInt(16) shr 4) * 100).toString() + " W"
            }
            // "FA" has its own label; other values are hex minutes, so "1E" shows 30 Min.
            binding.tvKeepData.text = if (keepWarmTime == "00") getString(R.string.close) else {
                when (keepWarmTime) {
                    "FA" -> "保温"
                    else -> keepWarmTime.toInt(16).toString() + " Min"
                }.toString()
            }
            // Appointment time counts in tens of minutes: "06" shows 60 Min.
            binding.tvAppointmentData.text = if (appointTime == "00") getString(R.string.close) else {
                (appointTime.toInt(16) * 10).toString() + " Min"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        KLog.e("zhyApp", "");
    }

    /**
     * Returns false in manual mode; otherwise shows a toast naming the current mode from modeNames
     * and returns true.
     */
    fun isModeLocked(): Boolean {
        if (mode == "00")
            return false
        showToast("当前是" + modeNames.get(mode.toInt(16)) + "模式，请选回手动模式")
        return true
    }

    /**
     * Commands shorter than 16 characters are not sent, but the phone still vibrates.
     */
    fun sendCommand(cmd: String) {
        if (cmd.length >= 16) {
            // Characters 14 and 15 are cut out before sending, so an 18-character command goes out
            // as 16 characters.
            SocketManager.sendCmdWithoutCheck(
                deviceBean?.macaddress,
                "02",
                deviceBean?.zj_type,
                deviceBean?.type,
                deviceBean?.subnum,
                "08",
                cmd.removeRange(14..15),
                deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order must match the mode values from the device, because both updateView and
        // isModeLocked index this list by mode.
        modeNames = arrayListOf(
            "手动", "煮茶", "煮奶", "花茶", "咖啡/白茶", "绿茶", "红茶", "青茶/黑茶", "柠檬水", "蜂蜜水"
        )

        // ClickHandler's actions: 0 power, 1 boil mode, 2 fire power, 3 keep-warm time, 4
        // appointment, 5 water, 6 tea, 7 light, 8 manual, 9 tea mode, 10 milk mode, others the
        // work modes.
        binding.checkSwitch.setOnClickListener(ClickHandler(this, 0))
        binding.cvBoil.setOnClickListener(ClickHandler(this, 1))
        binding.cvFire.setOnClickListener(ClickHandler(this, 2))
        binding.cvKeep.setOnClickListener(ClickHandler(this, 3))
        binding.cvAppointment.setOnClickListener(ClickHandler(this, 4))
        binding.ivWater.setOnClickListener(ClickHandler(this, 5))
        binding.ivWork.setOnClickListener(ClickHandler(this, 6))
        binding.ivLight.setOnClickListener(ClickHandler(this, 7))
        binding.ivCustom.setOnClickListener(ClickHandler(this, 8))
        binding.ivTea.setOnClickListener(ClickHandler(this, 9))
        binding.ivMilk.setOnClickListener(ClickHandler(this, 10))
        binding.ivMore.setOnClickListener(ClickHandler(this, 11))
        // The bar shows the target temperature while it moves and sends it on release.
        binding.sbTemp.setOnSeekChangeListener(com.bumptech.glide.DeviceSeekListener(this, 24))
    }

    companion object
}
