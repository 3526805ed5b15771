/*
 * Drives the screen for a night light with presence and light sensing. It splits a fixed-layout
 * hex status string into device fields and local caches, then shows the switch, brightness, colour
 * temperature, timers, delay, sensor readings, work mode and scene presets. onCreate fills the
 * label tables and hands each control a listener object built from this activity and an integer
 * code. onProtocolReceived stores the hex slices and updateView turns them into text, progress and
 * colours. sendCommand passes a payload of at least 28 characters to the socket sender and always
 * vibrates.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.LightSceneAdapter
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightSceneBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceNightLightBinding

class DeviceNightLightActivity : DeviceCommonActivity<ActivityDeviceNightLightBinding>(
    ActivityDeviceNightLightBinding::inflate
) {

    /**
     * Holds eleven entries after onCreate: index 0 is the open-immediately text and indexes 1 to
     * 10 are 1 to 10 seconds. updateView indexes it by the hex value of a timer field, so "05"
     * picks the 5-second entry.
     */
    @JvmField var timeOptions = arrayListOf<String>()

    // ── 标签映射 ────────────────────────────────────────────────────────────────
    @JvmField val modeLabels = linkedMapOf<String, String>()
    /**
     * Keys are four hex digits giving seconds, as the labels show: "003C" is 60 seconds (1 minute)
     * and "0E10" is 3600 seconds (1 hour).
     */
    @JvmField val delayLabels = linkedMapOf<String, String>()

    // ── 适配器与数据 ────────────────────────────────────────────────────────────
    val sceneAdapter = LightSceneAdapter()
    /**
     * Rebuilt in every updateView from the names in cwPresets. A preset whose name is null is
     * skipped, so positions here can drift from positions in cwPresets.
     */
    val sceneList = arrayListOf<LightSceneBean>()
    @JvmField val cwPresets = arrayListOf<LightCwPresetBean>()

    // ── 协议解析缓存 ────────────────────────────────────────────────────────────
    var humanStatus = ""
    var lightLevel = ""
    var modeCode = ""
    var delayCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already true while the base class runs its
        // setup.
        isLoading = true
        super.onCreate(savedInstanceState)

        // 初始化定时选项
        timeOptions = arrayListOf<String>().apply {
            for (i in 1..10) {
                add(getString(R.string.sec_x, "${i}"))
            }
        }
        timeOptions.add(0, getString(R.string.light_open_immediately))

        // 初始化模式标签
        modeLabels["00"] = "开关模式，人感与光感，自动色温亮度"
        modeLabels["01"] = "开关模式，人感，自动色温亮度"
        modeLabels["02"] = "开关模式，人感与光感，设定色温亮度"
        modeLabels["03"] = "开关模式，人感，设定色温亮度"
        modeLabels["04"] = "关闭感应"
        modeLabels["05"] = "测试模式(仅报有人)"
        modeLabels["06"] = "仅感应，不开关灯(报有人，超过设定时间后无人)"
        modeLabels["10"] = "打开后不关闭，人感与光感，自动色温亮度"
        modeLabels["11"] = "打开后不关闭，人感，自动色温亮度"
        modeLabels["12"] = "打开后不关闭，人感与光感，设定色温亮度"
        modeLabels["13"] = "打开后不关闭，人感，设定色温亮度"

        // 初始化延时标签
        delayLabels["000A"] = "10秒"
        delayLabels["0014"] = "20秒"
        delayLabels["001E"] = "30秒"
        delayLabels["003C"] = "1分钟"
        delayLabels["0078"] = "2分钟"
        delayLabels["012C"] = "5分钟"
        delayLabels["0258"] = "10分钟"
        delayLabels["0708"] = "30分钟"
        delayLabels["0E10"] = "1小时"

        // ── 事件绑定 ──────────────────────────────────────────────────────────
        // 主开关
        binding.checkSwitch.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 0))

        // 模式
        binding.cvModel.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 1))

        // 亮度与色温调节按钮
        binding.ivLightWeak.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 3))
        binding.ivLightWeak.setOnLongClickListener(NightLightLongClickListener(this@DeviceNightLightActivity, 0))
        binding.ivLightStrong.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 4))
        binding.ivLightStrong.setOnLongClickListener(NightLightLongClickListener(this@DeviceNightLightActivity, 1))
        binding.ivLightCwWeak.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 5))
        binding.ivLightCwWeak.setOnLongClickListener(NightLightLongClickListener(this@DeviceNightLightActivity, 2))
        binding.ivLightCwStrong.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 6))
        binding.ivLightCwStrong.setOnLongClickListener(NightLightLongClickListener(this@DeviceNightLightActivity, 3))

        // 色温色块
        binding.siCw1.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 7))

        binding.siCw2.setOnClickListener(
            NightLightClickListener(
                this@DeviceNightLightActivity,
                8
            )
        )
        binding.siCw3.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 9))
        binding.siCw4.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 10))
        binding.siCw5.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 11))

        // SeekBar 绑定
        binding.sbLight.setOnSeekChangeListener(NightLightSeekListener(this@DeviceNightLightActivity, 0)) // 亮度
        binding.sbLightCw.setOnSeekChangeListener(NightLightSeekListener(this@DeviceNightLightActivity, 1)) // 色温

        // 时间设置
        binding.cvOpenTime.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 12))
        binding.cvCloseTime.setOnClickListener(
            NightLightClickListener(
                this@DeviceNightLightActivity,
                13
            )
        )
        binding.cvLightTime.setOnClickListener(
            NightLightClickListener(
                this@DeviceNightLightActivity,
                14
            )
        )
        binding.cvTime.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 15))

        // RecyclerView
        binding.rvPresetData.layoutManager = GridLayoutManager(this@DeviceNightLightActivity, 4) // 4列
        binding.rvPresetData.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(20f),
                true,
                true
            )
        )
        binding.rvPresetData.adapter = sceneAdapter
        sceneAdapter.setOnItemClickListener(
            DeviceNightLightListener(
                this,
                0
            )
        ) // 场景点击

        // 预设
        binding.rlPreset.setOnClickListener(NightLightClickListener(this@DeviceNightLightActivity, 2))
    }

    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
        // Reads two hex characters per field at fixed offsets, and characters 12 to 14 are
        // skipped. Data shorter than 28 characters makes a substring call throw after the earlier
        // fields are already stored, so the cache can end up partly updated.
        deviceBean?.kgstatus = data.substring(6, 8)     // 主开关
        deviceBean?.turnon_time = data.substring(8, 10) // 开灯定时
        deviceBean?.turnoff_time = data.substring(10, 12)// 关灯定时
        deviceBean?.color_temp = data.substring(14, 16)  // 色温
        deviceBean?.brightness = data.substring(16, 18)  // 亮度
        humanStatus = data.substring(18, 20)             // 人体状态
        lightLevel = data.substring(20, 22)              // 光感数据
        modeCode = data.substring(22, 24)                // 工作模式
        delayCode = data.substring(24, 28)               // 延时时间
    }

    override fun updateView() {
        // Any exception, such as a non-hex field or the empty lightLevel before the first status
        // arrives, silently ends the update. Every later step is then skipped, including the
        // work-mode label at the end.
        try {
            // 1. 主开关
            val isOn = deviceBean?.kgstatus == "01"
            if (isOn) {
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

            // 2. 亮度
            deviceBean?.brightness?.let { bright ->
                if (bright.isNotEmpty()) {
                    // The brightness is hex, so "64" gives progress 100 and the text "100%".
                    binding.sbLight.setProgress(bright.toInt(16).toFloat())
                    binding.tvLightData.text = "${bright.toInt(16)}%"
                }
            }

            // 3. 色温
            deviceBean?.color_temp?.let { cct ->
                if (cct.isNotEmpty()) {
                    binding.sbLightCw.setProgress(cct.toInt(16).toFloat())
                    binding.tvLightCwData.text = "${cct.toInt(16)}%"

                    // The same hex level sets both the slider and the preview tint, for example
                    // "64" gives level 100.
                    val color = temperatureToColor(cct.toInt(16))
                    binding.nv.setBackgroundColor(color)
                }
            }

            // 4. 开灯定时
            deviceBean?.turnon_time?.let { onTime ->
                if (onTime.isNotEmpty()) {
                    val time = onTime.toInt(16)
                    // The bounds check drops codes of 11 ("0B") or higher, so the label keeps its
                    // previous text.
                    if (time < timeOptions.size) {
                        binding.tvOpenTimeDate.text = timeOptions[time]
                    }
                }
            }

            // 5. 关灯定时
            deviceBean?.turnoff_time?.let { offTime ->
                if (offTime.isNotEmpty()) {
                    val time = offTime.toInt(16)
                    if (time < timeOptions.size) {
                        binding.tvCloseTimeDate.text = timeOptions[time]
                    }
                }
            }

            // 6. 延时时间
            if (delayCode.isNotEmpty()) {
                binding.tvLightTimeDate.text = delayLabels[delayCode].orEmpty()
            }

            // 7. 场景预设 (JSON)，为空时使用默认预设
            sceneList.clear()
            cwPresets.clear()
            val cwJson = deviceBean?.cw_json
            if (!cwJson.isNullOrEmpty()) {
                // Re-reads cw_json from deviceBean rather than using the checked local. A
                // non-array JSON value throws, and the catch block below swallows it.
                JsonParser.parseString(deviceBean?.cw_json).asJsonArray.forEach {
                    val preset = Gson().fromJson(it, LightCwPresetBean::class.java)
                    cwPresets.add(preset)
                }
            } else {
                // The four built-in presets are used only when no JSON is stored. Each has an id,
                // a localized name and two hex values.
                cwPresets.add(LightCwPresetBean("1",getString(R.string.scene_morning),"28","64"))
                cwPresets.add(LightCwPresetBean("2",getString(R.string.scene_noon),"64","64"))
                cwPresets.add(LightCwPresetBean("3",getString(R.string.scene_sundown),"64","14"))
                cwPresets.add(LightCwPresetBean("4",getString(R.string.scene_nightlight),"14","14"))
            }
            for (p in cwPresets) {
                p.name?.let { sceneList.add(LightSceneBean(it)) }
            }
            sceneAdapter.setNewData(sceneList)

            // 8. 人体感应状态
            binding.tvBodyInductionData.text =
                if (humanStatus == "01") getString(R.string.is_human) else getString(R.string.no_human)

            // 9. 光感数据
            binding.tvLightInductionData.text = "${100 - (lightLevel.toInt(16) / 2.55).toInt()} %"

            // 10. 工作模式
            binding.tvModelDate.text = modeLabels[modeCode].orEmpty()
        } catch (_: Exception) {
        }
    }


    /**
     * 将色温档位换算为背景颜色，6C 与 6E 类型使用固定颜色
     */
     fun temperatureToColor(temperature: Int): Int {

        // Devices of type 6C and 6E get a fixed light grey and skip the curve below.
        if (deviceBean?.type == "6C"
            ||deviceBean?.type == "6E") {
            return Color.parseColor("#F3F3F3")
        }
        val minTemperature = 1400 // 最小色温 1400

        // 将色温档位映射为开尔文值
        val kelvin = minTemperature + (temperature * 120)
        val lowerKelvin = kelvin.coerceAtLeast(1000)
        val upperKelvin = lowerKelvin.coerceAtMost(40000)

        val r: Int  // Red component
        var g: Int  // Green component
        var b: Int  // Blue component

        // The curves work in hundreds of kelvin, with integer division. At 1400 K this is 14 and
        // at 13400 K it is 134. The value 66 is the switch point between the warm and cool
        // formulas.
        val temperatureInt = upperKelvin / 100

        // 计算红色通道
        r = if (temperatureInt >= 66) {
            // For 134, the base is 74, and 329.70 × 74^-0.1332 ≈ 185.8, so red is 185.
            val calculated = 329.698727446 * Math.pow(temperatureInt - 60.0, -0.1332047592)
            calculated.toInt().coerceIn(0, 255)
        } else {
            // 暖色温度下，红色分量保持在 255
            255
        }

        // 计算绿色通道
        g = if (temperatureInt <= 66) {
            // For 14, 99.47 × ln 14 − 161.12 ≈ 101.4, so green is 101 and the 1400 K tint is (255,
            // 101, 0).
            val calculated =
                99.4708025861 * kotlin.math.ln(temperatureInt.toDouble()) - 161.1195681661
            calculated.toInt().coerceIn(0, 255)
        } else {
            // For 134, 288.12 × 74^-0.0755 ≈ 208.2, so green is 208 and the 13400 K tint is (185,
            // 208, 255).
            val calculated = 288.1221695283 * Math.pow(temperatureInt - 60.0, -0.0755148492)
            calculated.toInt().coerceIn(0, 255)
        }

        // 计算蓝色通道
        b = when {
            temperatureInt >= 66 -> 255
            // At 19 or below, the logarithm branch would give a negative or undefined value, so
            // blue is fixed at 0.
            temperatureInt <= 19 -> 0
            else -> {
                val calculated =
                    138.5177312231 * kotlin.math.ln(temperatureInt.toDouble() - 10) - 305.0447927307
                calculated.toInt().coerceIn(0, 255)
            }
        }

        // 返回组合后的颜色
        return Color.argb(220, r, g, b)
    }

    /**
     * 发送控制指令
     */
    fun sendCommand(data: String) {
        // Shorter data sends nothing, but the vibration below still runs. The whole data goes out
        // as the payload.
        if (data.length >= 28) {
            // Every device field is read with a safe call, so a null deviceBean passes nulls to
            // sendCmd and does not stop the send.
            SocketManager.sender.sendCmd(
                deviceBean?.macaddress,
                "02",
                deviceBean?.zj_type,
                deviceBean?.type,
                deviceBean?.subnum,
                "0E",
                data,
                deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }

    companion object
}
