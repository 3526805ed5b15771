/*
 * Shows and edits an air switch's protection thresholds (over-voltage, under-voltage,
 * over-current, over-power) and its error-push setting. onCreate sends a status query, and device
 * frames then arrive as hex strings in onProtocolReceived. That method picks a branch from the two
 * characters at index 8 and copies hex fields into this activity's string properties. updateView
 * turns those hex strings into integers for the seek bars and labels. sendData sets
 * awaitingResponse, and only after that do set replies show a toast; the seek and card listeners
 * receive this activity plus an index.
 */
package app.iot.activity

import android.os.Bundle
import com.utils.VibrateUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceAirSwitchAdvanceBinding

/**
 * 空开高级设置
 */
class DeviceAirSwitchAdvanceActivity : DeviceCommonActivity<ActivityDeviceAirSwitchAdvanceBinding>(ActivityDeviceAirSwitchAdvanceBinding::inflate) {
    /**
     * Thresholds are four hex digits. The defaults read by updateView are "0028" = 40 A, "07d0" =
     * 2000 W, "00F0" = 240 V and "00B4" = 180 V.
     */
    @JvmField var current:String = "0028"
    @JvmField var power :String="07d0"
    @JvmField var overVoltage:String = "00F0"
    @JvmField var lessVoltage:String = "00B4"
    /**
     * Two hex digits; updateView maps values 0–3 to a push-mode label.
     */
    var errorCode:String = "00"
    /**
     * Set to true by sendData, so acknowledgement frames only produce toasts after a command has
     * been sent from this screen.
     */
    var awaitingResponse = false

    companion object {}

    /**
     * A substring that runs past the frame's end throws, and the empty catch swallows it, so short
     * frames leave every field unchanged.
     */
    override fun onProtocolReceived(sourceProtocol: String, protocolBean: ProtocolBean) {
        try {
            val body = sourceProtocol.substring(8, 10)

            // Full status reply. Over-voltage is at 10–14, current at 14–18, power at 18–22,
            // under-voltage at 26–30 and the error code at 36–38. The frame must be at least 38
            // characters long, or nothing is stored.
            if (body == "10") {
                setLoading(false)
                overVoltage = sourceProtocol.substring(10, 14)
                current = sourceProtocol.substring(14, 18)
                power = sourceProtocol.substring(18, 22)
                sourceProtocol.substring(22, 26)
                lessVoltage = sourceProtocol.substring(26, 30)
                sourceProtocol.substring(30, 34)
                errorCode = sourceProtocol.substring(36, 38)
            }

            // 设置过压保护
            if (body == "01") {
                // Set acknowledgement. The value is stored only if chars 10–12 and the status at
                // 16–18 are both "01", with the new value at 12–16. A status of "02" reports
                // failure whatever chars 10–12 hold.
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        overVoltage = sourceProtocol.substring(12, 16)
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }

            // 设置过流保护
            if (body == "02") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        current = sourceProtocol.substring(12, 16)
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }

            // 设置功率保护
            if (body == "03") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        power = sourceProtocol.substring(12, 16)
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }

            // Acknowledged like the other set replies, but no field is updated.
            if (body == "04") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        sourceProtocol.substring(12, 16)
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }

            // 设置欠压保护
            if (body == "06") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        lessVoltage = sourceProtocol.substring(12, 16)
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }

            // Only a toast, with no value stored.
            if (body == "07") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    if (sourceProtocol.substring(16, 18) == "01") {
                        showSetSuccess()
                    }
                }
                if (sourceProtocol.substring(16, 18) == "02") {
                    showSetFailed()
                }
            }
            // The value is two characters at 12–14. There is no status check, so this branch never
            // reports failure.
            if (body == "08") {
                if (sourceProtocol.substring(10, 12) == "01") {
                    errorCode = sourceProtocol.substring(12, 14)
                    showSetSuccess()
                }
            }
        } catch (_: Exception) {
        }
    }

    // 更新数据
    override fun updateView() {
        // Each string is parsed as base 16, for example "00F0" becomes 240, shown as "240V" and
        // used as progress 240. A non-hex value throws and skips every later update.
        try {
            val V = overVoltage.toInt(16)
            binding.tvOverVoltageData.text = V.toString() + "V"
            binding.sbOverVoltage.progress = V

            val L_V = lessVoltage.toInt(16)
            binding.tvLessVoltageData.text = L_V.toString() + "V"
            binding.sbLessVoltage.progress = L_V

            val I = current.toInt(16)
            binding.tvOverCurrentData.text = I.toString() + "A"
            binding.sbOverCurrent.progress = I

            val P = power.toInt(16)
            binding.tvOverPowerData.text = P.toString() + "W"
            binding.sbOverPower.progress = P

            val code = errorCode.toInt(16)
            // Codes above 3 leave the label as it was.
            when (code) {
                0 -> binding.tvErrorPushDate.text = getString(R.string.electric_error_push1)
                1 -> binding.tvErrorPushDate.text = getString(R.string.electric_error_push2)
                2 -> binding.tvErrorPushDate.text = getString(R.string.electric_error_push3)
                3 -> binding.tvErrorPushDate.text = getString(R.string.electric_error_push4)
                else -> {}
            }
        } catch (_: Exception) {
        }
    }

    fun showSetFailed() {
        if (awaitingResponse) {
            val msg = getString(R.string.set_fail)
            showToast(msg)
        }
    }

    fun showSetSuccess() {
        if (awaitingResponse) {
            val msg = getString(R.string.set_success)
            showToast(msg)
        }
    }

    /**
     * Only characters 18–20 of data go out, with command "0A". Shorter input sends nothing, but
     * the method still arms awaitingResponse and vibrates.
     */
    fun sendData(data: String) {
        awaitingResponse = true
        // 发送命令
        if (data.length >= 20) {
            SocketManager.sendCmd(
                    deviceBean?.macaddress,
                    "02",
                    deviceBean?.zj_type,
                    deviceBean?.type,
                    deviceBean?.subnum,
                    "0A",
                    data.substring(18, 20),
                    deviceBean?.id
                )
        }
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it already holds true while the base class's onCreate
        // runs.
        isTitleShown=true
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.save_set, null)
        TitleBarUtils.hideRightIcons(this)
        // Status query. Its reply is expected as a body "10" frame, which clears the loading state
        // set at the end of onCreate.
        SocketManager.sendCmdWithoutCheck(
            deviceBean?.macaddress,
            "00",
            deviceBean?.type,
            deviceBean?.type,
            "00",
            "07",
            "02000100100000",
            deviceBean?.id
        )

        // Indices 0–3 select over-voltage, under-voltage, over-current and over-power, and card
        // indices 0–1 select error push and power check.
        binding.sbOverVoltage.setOnSeekChangeListener(AirSwitchAdvanceSeekListener(this, 0))
        binding.sbLessVoltage.setOnSeekChangeListener(AirSwitchAdvanceSeekListener(this, 1))
        binding.sbOverCurrent.setOnSeekChangeListener(AirSwitchAdvanceSeekListener(this, 2))
        binding.sbOverPower.setOnSeekChangeListener(AirSwitchAdvanceSeekListener(this, 3))
        binding.cvErrorPush.setOnClickListener(AirSwitchAdvanceCardClickListener(this, 0))
        binding.cvPowerCheck.setOnClickListener(AirSwitchAdvanceCardClickListener(this, 1))

        // 设置加载
        setLoading(true)
    }
}
