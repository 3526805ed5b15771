/*
 * Drives the screen for a smart toilet lid device. onProtocolReceived slices a hex status string
 * into fields, and updateView turns those fields into icon tints, a mode label, error text and
 * seek bar positions. uploadSetting refreshes the view, sends a state string through SocketManager
 * and vibrates. Clicks and seek changes go to listener objects that receive this activity and, for
 * clicks, an integer tag. The option lists built in onCreate are indexed by nibbles of the status
 * bytes, so updateView rebuilds any list that is still empty before reading it.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import ipcamera.util.CameraV2Helpers
import com.utils.DensityUtils
import com.utils.VibrateUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceToiletLidBinding

// region 马桶圈，马桶，智能马桶

class DeviceToiletLidActivity :
    DeviceCommonActivity<ActivityDeviceToiletLidBinding>(ActivityDeviceToiletLidBinding::inflate) {
    /**
     * Set from bit 0x80 of the first state byte; when true, updateView tints ivLight green.
     */
    @JvmField var lidOpened = false
    /**
     * Set from bit 0x40 of the first state byte; when true, updateView tints ivEnergy green.
     */
    @JvmField var seatHeating = false
    /**
     * Set from bit 0x08 of the first state byte; when true, updateView tints ivDeodorant green.
     */
    @JvmField var deodorantOn = false //除臭是否开启
    /**
     * Set from bit 0x80 of the second state byte; it drives the layout expansion, the mode 0 label
     * and showNotSeatWarning.
     */
    var seatInstalled = false // 是否安装坐便器
    @JvmField var massageActive = false
    @JvmField var dryingActive = false
    @JvmField var washMode = 0 // 冲洗模式，取状态字节2的低三位
    @JvmField var seatLayoutExpanded = false // 坐便器布局是否展开

    @JvmField var seatTempOptions: ArrayList<String> = ArrayList()
    @JvmField var waterTempOptions: ArrayList<String> = ArrayList()
    @JvmField var windTempOptions: ArrayList<String> = ArrayList()
    @JvmField var stickLevels: List<String> = listOf()
    var pressureLevels: List<String> = listOf()

    /**
     * Each holds one two-character hex byte copied from the protocol; the "00" defaults let
     * updateView parse them to 0 before any data arrives.
     */
    var tempState = "00"
    var tempLevels = "00"
    var sprayLevels = "00"
    var errorCodes = "00"
    var statusCodes = "00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each click listener gets an integer tag for its control; the tags set in this method run
        // from 0 to 13.
        binding.ivWork.setOnClickListener(ToiletLidClickListener(this, 0))
        binding.ivWashPp.setOnClickListener(ToiletLidClickListener(this, 9))
        binding.ivWashWoman.setOnClickListener(ToiletLidClickListener(this, 10))
        binding.ivWashHot.setOnClickListener(ToiletLidClickListener(this, 11))
        binding.ivMassagePower.setOnClickListener(ToiletLidClickListener(this, 12))
        binding.ivMassageReturn.setOnClickListener(ToiletLidClickListener(this, 13))
        binding.ivStop.setOnClickListener(ToiletLidClickListener(this, 1))

        binding.sbStick.setOnSeekChangeListener(ToiletLidListener(this))
        binding.sbWaterPressure.setOnSeekChangeListener(DeviceToiletLidListener(this))

        binding.ivLight.setOnClickListener(ToiletLidClickListener(this, 2))
        binding.ivEnergy.setOnClickListener(ToiletLidClickListener(this, 3))
        binding.ivDeodorant.setOnClickListener(ToiletLidClickListener(this, 4))
        binding.ivWashStick.setOnClickListener(ToiletLidClickListener(this, 5))

        // init data
        seatTempOptions = arrayListOf(getString(R.string.normal_temperature), "36℃", "38℃", "40℃")
        waterTempOptions = arrayListOf(getString(R.string.normal_temperature), "35℃", "37℃", "39℃")
        windTempOptions = arrayListOf(getString(R.string.normal_temperature), "43℃", "48℃", "53℃")
        // Labels are built from fan_speed_x with the numbers 1 to 5, so index 0 shows level 1.
        stickLevels = (1..5).map { getString(R.string.fan_speed_x, it) }
        // Only four labels, built from the numbers 1 to 4.
        pressureLevels = (1..4).map { getString(R.string.fan_speed_x, it) }
        binding.cvTempWater.setOnClickListener(ToiletLidClickListener(this, 6))
        binding.cvTempSeat.setOnClickListener(ToiletLidClickListener(this, 7))
        binding.cvTempWind.setOnClickListener(ToiletLidClickListener(this, 8))
    }

    fun showNotSeatWarning() {
        // The toast appears only when the second state byte reported no seat installed.
        if (!seatInstalled) showToast(getString(R.string.toilet_not_seat))
    }

    override fun updateView() {
        if (lidOpened) CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivLight)
        else binding.ivLight.imageTintList = null
        if (seatHeating) CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivEnergy)
        else binding.ivEnergy.imageTintList = null
        if (deodorantOn)
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivDeodorant)
        else
            binding.ivDeodorant.imageTintList = null
        // This branch only expands: it grows cvWork to 340 dp and reveals the stick and pressure
        // controls. When no seat is reported, the layout is left as it was.
        if (seatInstalled) {
            val layoutParams = binding.cvWork.layoutParams
            layoutParams.height = DensityUtils.dpToPx(340f)
            // 把被隐藏掉的都显示出来
            binding.v1.visibility = View.VISIBLE
            binding.tvStick.visibility = View.VISIBLE
            binding.sbStick.visibility = View.VISIBLE
            binding.tvWaterPressure.visibility = View.VISIBLE
            binding.sbWaterPressure.visibility = View.VISIBLE
            binding.cvWork.layoutParams = layoutParams
            seatLayoutExpanded = true
        }
        // washMode comes from three bits, so it ranges from 0 to 7; value 7 has no name and shows
        // an empty label.
        val modeName = when (washMode) {
            0 -> if (seatInstalled) getString(R.string.toilet_seat) else getString(R.string.toilet_normal)
            1 -> getString(R.string.toilet_washing_pp)
            2 -> getString(R.string.toilet_washing_woman)       // 冲妇洗
            3 -> getString(R.string.toilet_drying)      // 烘干
            4 -> getString(R.string.toilet_cleaning_gan)
            5 -> getString(R.string.toilet_washing_tong)
            6 -> getString(R.string.toilet_washing)
            else -> ""
        }
        binding.tvDeviceState.text = modeName
        // 冲洗模式图标
        binding.ivWashPp.imageTintList = null
        binding.ivWashWoman.imageTintList = null
        binding.ivWashHot.imageTintList = null
        binding.ivWashStick.imageTintList = null
        when (washMode) {
            0 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashStick.imageTintList = null
            }

            1 -> {
                binding.ivWashPp.imageTintList =
                    ColorStateList.valueOf(
                        getResources().getColor(R.color.green)
                    )
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
            }

            2 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList =
                    ColorStateList.valueOf(getResources().getColor(R.color.green))
                binding.ivWashHot.imageTintList = null
            }

            3 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivWashHot)
            }

            4 -> {
                CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivWashStick)
            }
        }
        val errorString = StringBuilder()

        // Each check tests one bit of the parsed hex byte. For example, errorCodes "4C" is 0x4C,
        // which has 0x40, 0x08 and 0x04 set, giving three messages.
        if (errorCodes.toInt(16) and 0x40 == 0x40) errorString.append("水加热模块温度过高故障 ")
        if (errorCodes.toInt(16) and 0x10 == 0x10) errorString.append("座圈传感器短路故障 ")
        if (errorCodes.toInt(16) and 0x08 == 0x08) errorString.append("座圈传感器开路故障 ")
        if (errorCodes.toInt(16) and 0x04 == 0x04) errorString.append("水加热模块通讯故障 ")
        if (statusCodes.toInt(16) and 0x08 == 0x08) errorString.append("烘干温度传感器短路故障 ")
        if (statusCodes.toInt(16) and 0x04 == 0x04) errorString.append("烘干温度传感器开路故障 ")
        binding.tvError.text = errorString
        // 参数更新
        if (seatTempOptions.isEmpty())
            seatTempOptions = arrayListOf(getString(R.string.normal_temperature), "36℃", "38℃", "40℃")
        if (waterTempOptions.isEmpty())
            waterTempOptions =
                arrayListOf(getString(R.string.normal_temperature), "35℃", "37℃", "39℃")
        if (windTempOptions.isEmpty())
            windTempOptions =
                arrayListOf(getString(R.string.normal_temperature), "43℃", "48℃", "53℃")
        if (stickLevels.isEmpty())
            stickLevels = (1..5).map { getString(R.string.fan_speed_x, it) }
        if (pressureLevels.isEmpty())
            pressureLevels = (1..4).map { getString(R.string.fan_speed_x, it) }

        // The high nibble of tempState indexes seatTempOptions and the low nibble indexes
        // waterTempOptions. With "21", the labels show 38℃ and 35℃. Nibbles above 3 fall outside
        // these four-entry lists.
        binding.tvTempWaterDate.text = seatTempOptions[((tempState.toInt(16) and 0xf0) shr 4)]
        binding.tvTempSeatDate.text = waterTempOptions[tempState.toInt(16) and 0xf]
        binding.tvTempWindDate.text = windTempOptions[((tempLevels.toInt(16) and 0xf0) shr 4)]
        // For example, sprayLevels "30" gives stickLevel 3. The seek bar is set to 3 and labelled
        // with stickLevels[3], the text built from the number 4.
        val stickLevel = (sprayLevels.toInt(16) and 0xf0) shr 4
        // The pressure level is the low nibble of tempLevels, while the wind temperature above
        // uses its high nibble.
        val pressureLevel = tempLevels.toInt(16) and 0xf
        binding.sbStick.progress = stickLevel
        binding.sbWaterPressure.progress = pressureLevel
        binding.tvStick.text =
            getString(R.string.toilet_stick_set, stickLevels[stickLevel])
        binding.tvWaterPressure.text =
            getString(R.string.toilet_water_pressure_set, stickLevels[pressureLevel])
    }

    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
        try {
            // Offsets count characters in the hex string, two per byte; characters 8 and 9 are not
            // read.
            deviceBean?.kgstatus = data.substring(6, 8)
            tempState = data.substring(10, 12)
            tempLevels = data.substring(12, 14)
            sprayLevels = data.substring(14, 16)
            val stateCode1 = data.substring(16, 18)
            // The first state byte packs three flags: 0x80 for the light icon, 0x40 for the energy
            // icon and 0x08 for the deodorant icon.
            lidOpened = ((stateCode1.toInt(16) and 0x80) == 0x80)
            seatHeating = ((stateCode1.toInt(16) and 0x40) == 0x40)
            deodorantOn = ((stateCode1.toInt(16) and 0x08) == 0x08)
            val stateCode2 = data.substring(18, 20)
            // 安装状态
            seatInstalled = ((stateCode2.toInt(16) and 0x80) == 0x80)
            // 冲洗模式
            washMode = stateCode2.toInt(16) and 0x07
            errorCodes = data.substring(20, 22)
            statusCodes = data.substring(22, 24)

        } catch (e: java.lang.Exception) {
            // A string that is too short, or text that is not hex, throws inside the try. Fields
            // assigned before the failure keep their new values, and the rest keep their previous
            // ones.
            e.printStackTrace()
        }
    }

    /**
     * updateView runs first so the screen shows the current fields; then state is sent with the
     * device's identifiers. With no deviceBean, each identifier is passed as null.
     */
    fun uploadSetting(state: String?) {
        updateView()
        SocketManager.sendCommand0DAlt(deviceBean?.macaddress, deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum, deviceBean?.id, state)
        VibrateUtils.vibrate(this)
    }

    companion object
}
// endregion
