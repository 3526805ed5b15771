/*
 * Shows a smart toilet's state and wires up its controls. onProtocolReceived cuts a hex status
 * frame into byte strings and bit flags stored as fields. updateView turns those fields into icon
 * tints, mode text, fault messages, temperature and level labels and seek bar positions. The two
 * methods share state only through these fields, so a frame must be parsed before updateView can
 * show it. onCreate attaches listeners that hold this activity, and sendCommand refreshes the
 * view, sends a command string through SocketManager with the device's identifiers, then vibrates.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.utils.DensityUtils
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceToiletBinding

class DeviceToiletActivity : DeviceCommonActivity<ActivityDeviceToiletBinding>(ActivityDeviceToiletBinding::inflate) {

    @JvmField var autoTempOn = false
    @JvmField var autoFlushOn = false
    @JvmField var dampOn = false
    @JvmField var deodorantOn = false
    var seatInstalled = false
    var lightOn = false
    var energyOn = false
    @JvmField var function60On = false
    @JvmField var function61On = false
    /**
     * Comes from the low three bits of the second flag byte, so it always lies in 0 to 7.
     * updateView names modes 0 to 6 and shows empty text for 7.
     */
    @JvmField var washMode = 0
    /**
     * updateView sets this to true when it enlarges the work card because the seat bit is set.
     */
    @JvmField var layoutExpanded = false
    @JvmField var flushOn = false
    @JvmField var bubbleOn = false
    @JvmField var autoOpenOn = false
    @JvmField var autoBubbleOn = false
    /**
     * These label lists are indexed by 4-bit nibbles of the status bytes. temperatureOptions and
     * stickLevelOptions each hold five entries, so a nibble above 4 makes the lookup in updateView
     * throw IndexOutOfBoundsException, which updateView does not catch.
     */
    @JvmField var temperatureOptions: ArrayList<String> = ArrayList()
    @JvmField var stickLevelOptions: List<String> = emptyList()
    var pressureLevelOptions: List<String> = emptyList()

    /**
     * Raw two-character hex bytes from the latest frame, which updateView splits into nibbles.
     * They start as "00" so that updateView can run before any frame arrives and show the first
     * entry of each list.
     */
    var tempStatusByte = "00"
    var sprayStatusByte = "00"
    var seatStatusByte = "00"

    /**
     * In updateView, each checked bit in these bytes adds one fault message, so "00" shows no
     * faults.
     */
    var faultCodesA = "00"
    var faultCodesB = "00"

    // Each status field is a hex byte at a fixed position of the frame
    override fun onProtocolReceived(procotcol: String, protocolBean: ProtocolBean) {
        // A frame that is too short or holds a non-hex byte throws inside the try, and the
        // exception is only logged. Fields assigned before the failing step keep their new values,
        // while later fields keep the previous frame's values.
        try {
            // Characters 6 and 7 go to the device's kgstatus. If deviceBean is null, this
            // assignment and its substring are skipped and parsing continues.
            deviceBean?.kgstatus = procotcol.substring(6, 8)
            tempStatusByte = procotcol.substring(10, 12)
            sprayStatusByte = procotcol.substring(12, 14)
            seatStatusByte = procotcol.substring(14, 16)

            // Example: "A4" is 1010 0100 in binary, so flushOn, autoTempOn and autoBubbleOn become
            // true and bubbleOn, autoFlushOn and autoOpenOn become false.
            val byteFlag1 = procotcol.substring(16, 18)
            flushOn = (byteFlag1.toInt(16) and 0x80) == 0x80
            bubbleOn = (byteFlag1.toInt(16) and 0x40) == 0x40
            autoTempOn = (byteFlag1.toInt(16) and 0x20) == 0x20
            autoFlushOn = (byteFlag1.toInt(16) and 0x10) == 0x10
            autoOpenOn = (byteFlag1.toInt(16) and 0x08) == 0x08
            autoBubbleOn = (byteFlag1.toInt(16) and 0x04) == 0x04

            val flag0 = byteFlag1.toInt(16) and 0x02

            // Example: "8B" is 1000 1011 in binary, so seatInstalled and energyOn become true,
            // dampOn, deodorantOn and lightOn become false, and washMode becomes 0x0B and 7, which
            // is 3.
            val byteFlag2 = procotcol.substring(18, 20)
            seatInstalled = (byteFlag2.toInt(16) and 0x80) == 0x80
            dampOn = (byteFlag2.toInt(16) and 0x40) == 0x40
            deodorantOn = (byteFlag2.toInt(16) and 0x20) == 0x20
            lightOn = (byteFlag2.toInt(16) and 0x10) == 0x10
            energyOn = (byteFlag2.toInt(16) and 0x08) == 0x08
            washMode = byteFlag2.toInt(16) and 0x07

            // Characters 20 to 23 hold the two fault bytes, so a frame needs at least 24
            // characters for every field to update.
            faultCodesA = procotcol.substring(20, 22)
            faultCodesB = procotcol.substring(22, 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the screen from the fields alone, so repeated calls are harmless. Each toggle icon
     * is tinted green when its flag is set and has its tint removed otherwise.
     */
    override fun updateView() {
        if (flushOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivLight)
        } else {
            binding.ivLight.imageTintList = null
        }

        if (bubbleOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivEnergy)
        } else {
            binding.ivEnergy.imageTintList = null
        }

        if (autoTempOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivAutoFlush)
        } else {
            binding.ivAutoFlush.imageTintList = null
        }

        if (autoFlushOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivAutoOpen)
        } else {
            binding.ivAutoOpen.imageTintList = null
        }

        if (autoOpenOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivDeodorant)
        } else {
            binding.ivDeodorant.imageTintList = null
        }

        if (autoBubbleOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivSitDamp)
        } else {
            binding.ivSitDamp.imageTintList = null
        }

        if (dampOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivAutoTemp)
        } else {
            binding.ivAutoTemp.imageTintList = null
        }

        if (deodorantOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivAutoBubble)
        } else {
            binding.ivAutoBubble.imageTintList = null
        }

        // Only a set seat bit changes the layout: the work card grows to 340 dp and v1 becomes
        // visible. A clear bit leaves the card at whatever size it already has.
        if (seatInstalled) {
            val layoutParams = binding.cvWork.layoutParams
            layoutParams.height = DensityUtils.dpToPx(340f)
            binding.v1.visibility = View.VISIBLE
            binding.cvWork.layoutParams = layoutParams
            layoutExpanded = true
        }

        if (lightOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivCover)
        } else {
            binding.ivCover.imageTintList = null
        }

        if (energyOn) {
            CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivSeat)
        } else {
            binding.ivSeat.imageTintList = null
        }

        // For mode 0 the text also depends on the seat bit, and mode 7 produces empty text.
        binding.tvDeviceState.text = when (washMode) {
            0 -> if (seatInstalled) getString(R.string.toilet_seat) else getString(R.string.toilet_normal)
            1 -> getString(R.string.toilet_washing_pp)
            2 -> getString(R.string.toilet_washing_woman)
            3 -> getString(R.string.toilet_drying)
            4 -> getString(R.string.toilet_cleaning_gan)
            5 -> getString(R.string.toilet_washing_tong)
            6 -> getString(R.string.toilet_washing)
            else -> ""
        }

        // No branch matches mode 7, so in that mode the wash icons keep whatever tint they had
        // last.
        when (washMode) {
            // Each mode tints its own icon and clears the other wash icons; mode 0 clears them all.
            0 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashTong.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashStick.imageTintList = null
                binding.ivControlWater.imageTintList = null
            }
            1 -> {
                binding.ivWashPp.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashTong.imageTintList = null
                binding.ivWashStick.imageTintList = null
                binding.ivControlWater.imageTintList = null
            }
            2 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                binding.ivWashHot.imageTintList = null
                binding.ivWashTong.imageTintList = null
                binding.ivWashStick.imageTintList = null
                binding.ivControlWater.imageTintList = null
            }
            3 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                binding.ivWashTong.imageTintList = null
                binding.ivWashStick.imageTintList = null
                binding.ivControlWater.imageTintList = null
            }
            4 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashTong.imageTintList = null
                binding.ivControlWater.imageTintList = null
                CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivWashStick)
            }
            5 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashStick.imageTintList = null
                binding.ivControlWater.imageTintList = null
                CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivWashTong)
            }
            6 -> {
                binding.ivWashPp.imageTintList = null
                binding.ivWashWoman.imageTintList = null
                binding.ivWashHot.imageTintList = null
                binding.ivWashTong.imageTintList = null
                binding.ivWashStick.imageTintList = null
                CameraV2Helpers.setTintColor(resources, R.color.green, binding.ivControlWater)
            }
        }

        // Messages are appended in bit order, each followed by a space. For example, faultCodesA
        // "41" adds the 0x40 message and then the 0x01 message. When no bit is set, the empty
        // builder clears tvError. Bits 0x80 and 0x20 of faultCodesA and bit 0x10 of faultCodesB
        // add no message.
        val errorBuilder = StringBuilder()
        if ((faultCodesA.toInt(16) and 0x40) == 0x40) {
            errorBuilder.append("水加热模块温度过高故障 ")
        }
        if ((faultCodesA.toInt(16) and 0x10) == 0x10) {
            errorBuilder.append("座圈传感器短路故障 ")
        }
        if ((faultCodesA.toInt(16) and 0x08) == 0x08) {
            errorBuilder.append("座圈传感器开路故障 ")
        }
        if ((faultCodesA.toInt(16) and 0x04) == 0x04) {
            errorBuilder.append("水加热模块通讯故障 ")
        }
        if ((faultCodesA.toInt(16) and 0x02) == 0x02) {
            errorBuilder.append("水加热模块流量故障 ")
        }
        if ((faultCodesA.toInt(16) and 0x01) == 0x01) {
            errorBuilder.append("水加热模块输出温度传感器短路故障 ")
        }

        if ((faultCodesB.toInt(16) and 0x80) == 0x80) {
            errorBuilder.append("水加热模块输出温度传感器开路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x40) == 0x40) {
            errorBuilder.append("水加热模块输入温度传感器短路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x20) == 0x20) {
            errorBuilder.append("水加热模块输入温度传感器开路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x08) == 0x08) {
            errorBuilder.append("烘干温度传感器短路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x04) == 0x04) {
            errorBuilder.append("烘干温度传感器开路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x02) == 0x02) {
            errorBuilder.append("烘干电机短路故障 ")
        }
        if ((faultCodesB.toInt(16) and 0x01) == 0x01) {
            errorBuilder.append("烘干电机开路故障 ")
        }
        binding.tvError.text = errorBuilder

        // If updateView runs while these lists are still empty, they are filled here so that the
        // indexing below does not hit an empty list.
        if (temperatureOptions.isEmpty()) {
            temperatureOptions = arrayListOf(getString(R.string.normal_temperature), "34℃", "36℃", "38℃", "40℃")
        }
        if (stickLevelOptions.isEmpty()) {
            stickLevelOptions = (1..5).map { getString(R.string.fan_speed_x, it) }
        }
        if (pressureLevelOptions.isEmpty()) {
            pressureLevelOptions = (1..4).map { getString(R.string.fan_speed_x, it) }
        }

        // Example: tempStatusByte "23" has high nibble 2, which shows "36℃" for the water, and low
        // nibble 3, which shows "38℃" for the seat.
        binding.tvTempWaterDate.text = temperatureOptions[(tempStatusByte.toInt(16) and 0xF0) shr 4]
        binding.tvTempSeatDate.text = temperatureOptions[tempStatusByte.toInt(16) and 0x0F]
        binding.tvTempWindDate.text = stickLevelOptions[(sprayStatusByte.toInt(16) and 0xF0) shr 4]
        binding.tvTempBodyDate.text = stickLevelOptions[seatStatusByte.toInt(16) and 0x0F]

        // The high nibble of the seat byte drives the stick seek bar, and the low nibble of the
        // spray byte drives the water pressure bar. For example, a seat byte "31" gives stick
        // level 3 and body label index 1. Both labels below index stickLevelOptions, so each level
        // must lie in 0 to 4.
        val stickLevel = (seatStatusByte.toInt(16) and 0xF0) shr 4
        val pressureLevel = sprayStatusByte.toInt(16) and 0x0F

        binding.sbStick.setProgress(stickLevel.toFloat())
        binding.sbWaterPressure.setProgress(pressureLevel.toFloat())

        binding.tvStick.text = getString(R.string.toilet_stick_set, stickLevelOptions[stickLevel])
        binding.tvWaterPressure.text = getString(R.string.toilet_water_pressure_set, stickLevelOptions[pressureLevel])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each view gets its own listener instance carrying an integer code. Across this method,
        // the codes 0 through 24 are each used exactly once.
        binding.ivWork.setOnClickListener(DeviceToiletClickListener(this, 0))
        binding.ivWashPp.setOnClickListener(DeviceToiletClickListener(this, 2))
        binding.ivWashWoman.setOnClickListener(DeviceToiletClickListener(this, 8))
        binding.ivWashTong.setOnClickListener(DeviceToiletClickListener(this, 9))
        binding.ivWashHot.setOnClickListener(DeviceToiletClickListener(this, 10))
        binding.ivMassagePower.setOnClickListener(DeviceToiletClickListener(this, 12))
        binding.ivMassageReturn.setOnClickListener(DeviceToiletClickListener(this, 13))
        binding.ivMassageBubble.setOnClickListener(DeviceToiletClickListener(this, 14))
        binding.ivStop.setOnClickListener(DeviceToiletClickListener(this, 15))
        binding.sbStick.setOnSeekChangeListener(ToiletSeekBarListener(this))
        binding.sbWaterPressure.setOnSeekChangeListener(DeviceToiletListener(this))
        binding.ivLight.setOnClickListener(DeviceToiletClickListener(this, 16))
        binding.ivEnergy.setOnClickListener(DeviceToiletClickListener(this, 11))
        binding.ivAutoFlush.setOnClickListener(DeviceToiletClickListener(this, 17))
        binding.ivAutoOpen.setOnClickListener(DeviceToiletClickListener(this, 18))
        binding.ivDeodorant.setOnClickListener(DeviceToiletClickListener(this, 19))
        binding.ivSitDamp.setOnClickListener(DeviceToiletClickListener(this, 20))
        binding.ivAutoTemp.setOnClickListener(DeviceToiletClickListener(this, 21))
        binding.ivAutoBubble.setOnClickListener(DeviceToiletClickListener(this, 22))
        binding.ivCover.setOnClickListener(DeviceToiletClickListener(this, 23))
        binding.ivSeat.setOnClickListener(DeviceToiletClickListener(this, 24))
        binding.ivControlWater.setOnClickListener(DeviceToiletClickListener(this, 1))
        binding.ivWashStick.setOnClickListener(DeviceToiletClickListener(this, 3))
        // The lists are filled here, after super.onCreate, from string resources. updateView fills
        // them again only if they are still empty.
        temperatureOptions = arrayListOf(getString(R.string.normal_temperature), "34℃", "36℃", "38℃", "40℃")
        stickLevelOptions = (1..5).map { getString(R.string.fan_speed_x, it) }
        pressureLevelOptions = (1..4).map { getString(R.string.fan_speed_x, it) }
        binding.cvTempWater.setOnClickListener(DeviceToiletClickListener(this, 4))
        binding.cvTempSeat.setOnClickListener(DeviceToiletClickListener(this, 5))
        binding.cvTempWind.setOnClickListener(DeviceToiletClickListener(this, 6))
        binding.cvTempBody.setOnClickListener(DeviceToiletClickListener(this, 7))
    }

    /**
     * This only shows a toast when no seat is reported installed; it neither throws nor returns
     * anything that would stop the caller.
     */
    fun warnSeatNotInstalled() {
        if (!seatInstalled) {
            showToast(getString(R.string.toilet_not_seat))
        }
    }

    /**
     * Refreshes the view from the current fields before sending, so any field changes the caller
     * has made show on screen at once. The device identifiers are passed as null when deviceBean
     * is null. Vibration comes only after SocketManager.sendCommand0DAlt returns.
     */
    fun sendCommand(command: String) {
        updateView()
        SocketManager.sendCommand0DAlt(deviceBean?.macaddress, deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum, deviceBean?.id, command)
        VibrateUtils.vibrate(this)
    }

    companion object
}
