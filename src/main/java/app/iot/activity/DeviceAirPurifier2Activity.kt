/*
 * Drives an air purifier screen by keeping device fields on the shared deviceBean as two-character
 * hex text and redrawing from them. Incoming protocol strings are sliced into those fields,
 * updateView turns them into switch, mode, speed, filter, PM2.5, anion, child-lock and
 * temperature/humidity display, and onCreate wires each control to a click listener. Devices of
 * type "73" get five speed choices, a different anion label and a temperature/humidity line.
 * reportData redraws the screen, sends a command built from the bean when the given string is long
 * enough, and vibrates.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.ArgPairClickListener
import com.utils.VibrateUtils
import kotlin.jvm.internal.Ref
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceAirPurifier2Binding

class DeviceAirPurifier2Activity :
    DeviceCommonActivity<ActivityDeviceAirPurifier2Binding>(
        ActivityDeviceAirPurifier2Binding::inflate,
    ) {
    /**
     * Copies fixed-position fields from characters 6 to 25 of data into deviceBean and does
     * nothing when deviceBean is null. If data is too short, substring throws and the exception is
     * only printed, so fields assigned before the failing slice keep their new values and later
     * ones keep their old values.
     */
    override fun onProtocolReceived(
        data: String,
        bean: ProtocolBean,
    ) {
        try {
            deviceBean?.apply {
                kgstatus = data.substring(6, 8)
                speed = data.substring(8, 10)
                // Only filter and pm25 are decoded from hex to decimal text, so "1E" becomes "30"
                // and a pm25 of "00FA" becomes "250"; every other field stays a raw hex pair.
                filter = data.substring(10, 12).toInt(16).toString()
                model = data.substring(12, 14)
                pm25 = data.substring(14, 18).toInt(16).toString()
                anion = data.substring(18, 20)
                child_lock = data.substring(20, 22)
                temperature = data.substring(22, 24)
                humidity = data.substring(24, 26)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateView() {
        // Only "01" counts as on, so a null bean or any other code shows the off state, with "--"
        // for PM2.5 and the temperature/humidity line hidden.
        val isOpen = deviceBean?.kgstatus == "01"
        if (isOpen) {
            binding.checkSwitch.isSelected = true
            binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.tvStateData.text = getString(R.string.open)
            binding.tvStateData.setTextColor(Colors.TEAL)
            binding.tvPm25.text = deviceBean?.pm25 ?: "0"
            binding.tvTempHum.visibility = View.VISIBLE
        } else {
            binding.checkSwitch.isSelected = false
            binding.checkSwitch.imageTintList = null
            binding.tvStateData.text = getString(R.string.close)
            binding.tvStateData.setTextColor(Colors.GRAY)
            binding.tvPm25.text = "--"
            binding.tvTempHum.visibility = View.GONE
        }

        var filter = "0"
        deviceBean?.filter?.apply {
            filter = this
        }
        binding.tvFilter.text = getString(R.string.air_purifier_filter, filter)

        val temperature = deviceBean?.temperature ?: "00"
        val humidity = deviceBean?.humidity ?: "00"
        // This block runs after the on/off branch, so a non-"00" humidity on a type "73" device
        // makes the line visible whatever the switch state is. A humidity of "00" means no
        // reading, and the line then keeps what the on/off branch set. Values are read as hex, so
        // "19" and "3C" show as 25 and 60.
        if (deviceBean?.type == "73") {
            try {
                if (humidity != "00") {
                    binding.tvTempHum.text = getString(R.string.temperature_and_humidity, temperature.toInt(16), humidity.toInt(16))
                    binding.tvTempHum.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }
        // Model "00" is manual speed, where speed codes "00" to "04" show speeds 1 to 5 and any
        // other code shows auto. Models "01" and "02" tint the auto or sleep icon green. Any other
        // model leaves the mode text and icon tints unchanged.
        when (deviceBean?.model) {
            "00" -> {
                val speedText =
                    when (deviceBean?.speed) {
                        "00" -> getString(R.string.ir_ac_speed_1)
                        "01" -> getString(R.string.ir_ac_speed_2)
                        "02" -> getString(R.string.ir_ac_speed_3)
                        "03" -> getString(R.string.ir_ac_speed_4)
                        "04" -> getString(R.string.ir_ac_speed_5)
                        else -> getString(R.string.ir_ac_speed_auto)
                    }
                binding.tvModelState.text = speedText
                binding.tvSpeedData.text = speedText
                binding.ivAuto.imageTintList = null
                binding.ivSleep.imageTintList = null
            }
            "01" -> {
                binding.tvModelState.text = getString(R.string.air_pur_auto)
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_auto)
                binding.ivAuto.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                binding.ivSleep.imageTintList = null
            }
            "02" -> {
                binding.tvModelState.text = getString(R.string.air_pur_sleep)
                binding.tvSpeedData.text = getString(R.string.ir_ac_speed_auto)
                binding.ivAuto.imageTintList = null
                binding.ivSleep.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
            }
        }

        if (deviceBean?.anion == "01") {
            binding.tvAnionData.text = getString(R.string.open)
        } else {
            binding.tvAnionData.text = getString(R.string.close)
        }

        if (deviceBean?.child_lock == "01") {
            binding.tvChildLockData.text = getString(R.string.open)
        } else {
            binding.tvChildLockData.text = getString(R.string.close)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument tells the controls apart: 0 for the switch, 1 for cvTime, 2 for
        // auto, 3 for sleep and 4 for child lock.
        binding.checkSwitch.setOnClickListener(AirPurifierClickListener(this, 0))
        binding.cvTime.setOnClickListener(AirPurifierClickListener(this, 1))
        binding.ivAuto.setOnClickListener(AirPurifierClickListener(this, 2))
        binding.ivSleep.setOnClickListener(AirPurifierClickListener(this, 3))

        // A type "73" device offers five speed choices and any other offers three; the list goes
        // to ArgPairClickListener with code 11.
        var strings =
            if (deviceBean?.type == "73") {
                listOf(
                    getString(R.string.ir_ac_speed_1),
                    getString(R.string.ir_ac_speed_2),
                    getString(R.string.ir_ac_speed_3),
                    getString(R.string.ir_ac_speed_4),
                    getString(R.string.ir_ac_speed_5),
                )
            } else {
                listOf(
                    getString(R.string.ir_ac_speed_1),
                    getString(R.string.ir_ac_speed_2),
                    getString(R.string.ir_ac_speed_3),
                )
            }
        binding.cvSpeed.setOnClickListener(ArgPairClickListener(11, this, strings))

        // The anion label is held in a Ref.ObjectRef so the same holder can be passed with code 12
        // to the listener after it is shown.
        val string = Ref.ObjectRef<String>()
        string.element = getString(R.string.air_anion)
        if (deviceBean?.type == "73") {
            string.element = getString(R.string.air_anion2)
        }
        binding.tvAnion.text = string.element
        binding.cvAnion.setOnClickListener(ArgPairClickListener(12, this, string))

        binding.cvChildLock.setOnClickListener(AirPurifierClickListener(this, 4))
    }

    /**
     * Redraws first so the screen matches the bean. The command is sent only when str has at least
     * 32 characters, and characters 30 and 31 become its value. Vibration happens either way.
     */
    fun reportData(str: String) {
        updateView()
        // 更新数据
        if (str.length >= 32) {
            SocketManager.sender.sendCmd(
                deviceBean?.macaddress,
                "02",
                deviceBean?.zj_type,
                deviceBean?.type,
                deviceBean?.subnum,
                "10",
                str.slice(30..31),
                deviceBean?.id,
            )
        }
        VibrateUtils.vibrate(this)
    }

    companion object
}
