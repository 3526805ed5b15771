/*
 * Shows and controls a single cold/warm light: it routes launches, renders device state, maps
 * colour temperature to a tint, and sends control commands. Incoming protocol strings are sliced
 * into fields on deviceBean, and updateView then reads those fields to refresh the switch,
 * sliders, delay labels and presets. Controls are wired once in onCreate to shared listener
 * classes, each given an integer code. The device's cw_json, or four built-in entries, feeds
 * presetBeans, and sceneBeans is derived from it for the adapter. delayOptions must be filled in
 * onCreate before updateView can label turn-on/turn-off delays.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import ipcamera.activity.ObserverDispatcher
import kotlin.math.ln
import kotlin.math.pow
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.LightSceneAdapter
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightSceneBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceLightCw2Binding

class DeviceLightCw2Activity : DeviceCommonActivity<ActivityDeviceLightCw2Binding>(ActivityDeviceLightCw2Binding::inflate) {
    /**
     * Shows sceneBeans in a four-column grid; item clicks go to LightCwSelectListener with code 2.
     */
    val sceneAdapter = LightSceneAdapter()
    /**
     * Holds only the presets that have a name, so an index here can point to a different entry in
     * presetBeans once any preset lacks a name.
     */
    val sceneBeans = ArrayList<LightSceneBean>()
    /**
     * Rebuilt on every updateView, either from cw_json or from the four defaults.
     */
    val presetBeans = ArrayList<LightCwPresetBean>() // 完整预设列表
    /**
     * Stays empty until onCreate fills it with 11 entries: index 0 is "open immediately" and index
     * n (1 to 10) is n seconds. A received delay byte is used directly as the index.
     */
    @JvmField var delayOptions = ArrayList<String>() // 延时选项文本列表

    companion object {
        // A bean whose group_category is "light" opens the group activity instead. Either way the
        // bean travels under the "DEVICE_BEAN" extra.
        fun startActivity(context: Context, bean: DeviceBean) {
            val intent = if (bean.group_category == "light") {
                Intent(context, DeviceGroupLightCwRgbActivity::class.java)
            } else {
                Intent(context, DeviceLightCw2Activity::class.java)
            }
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Fixed character offsets into the hex frame: 6..8 switch, 8..10 turn-on delay, 10..12
     * turn-off delay, 14..16 colour temperature, 16..18 brightness. Characters 12..14 are skipped.
     * A string shorter than 18 characters throws StringIndexOutOfBoundsException here.
     */
    override fun onProtocolReceived(tp: String, protocolBean: ProtocolBean) {
        deviceBean?.apply {
            kgstatus = tp.substring(6, 8)
            turnon_time = tp.substring(8, 10)
            turnoff_time = tp.substring(10, 12)
            color_temp = tp.substring(14, 16)
            brightness = tp.substring(16, 18)
        }
    }

    override fun updateView() {
        // Any exception, such as a non-hex brightness or malformed cw_json, silently ends the
        // refresh at that step, so the controls after it keep their old values.
        try {
            if ((deviceBean?.version?.length ?: 0) > 4){
                // Characters 2..4 of version are read as a decimal number, not hex. For "0125xx"
                // that gives 25, which passes both gates below.
                val versionH=deviceBean?.version?.substring(2,4)?.toInt()?:0
                if (versionH>=24){
                   binding.gpOpenCloseTime.visibility=View.VISIBLE
                }
                // 0x19 is 25, one above the open/close-time gate, so every version that reaches
                // the advanced-set check also shows the time group.
                if (versionH>=0x19){
                    if (deviceBean?.zj_type=="74"){
                       // A missing mac, cached device or version only skips the advanced-set
                       // check; the switch, slider, delay and preset refresh below still run.
                       val dvsion=deviceBean?.macaddress?.let { DeviceCache.getInstance().findDeviceByMac(it) }?.version
                        try {
                            // 转换为Long进行比较
                            if (dvsion != null && dvsion.toLong()>=740125L){
                                binding.gpAdvSet.visibility =View.VISIBLE
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Only the exact string "01" counts as on; null or any other value shows the closed
            // state.
            if (deviceBean?.kgstatus == "01") {
                binding.checkSwitch.setSelected(true)
                binding.checkSwitch.imageTintList= ColorStateList.valueOf(Colors.TEAL)
                binding.tvStateData.text=getString(R.string.open)
                binding.tvStateData.setTextColor(Colors.TEAL)
            } else {
                binding.checkSwitch.setSelected(false)
                binding.checkSwitch.imageTintList=null
                binding.tvStateData.text=getString(R.string.close)
                binding.tvStateData.setTextColor(Colors.GRAY)
            }
            val brightnessStr = deviceBean?.brightness
            if (!brightnessStr.isNullOrEmpty()) {
                // The stored byte is hex, so "32" becomes 50 for both the slider and the "50%"
                // label.
                binding.sbLight.setProgress(brightnessStr.toInt(16).toFloat())
                binding.tvLightData.text = "${brightnessStr.toInt(16)}%"
            }
            val colorTempStr = deviceBean?.color_temp
            if (!colorTempStr.isNullOrEmpty()) {
                binding.sbLightCw.setProgress(colorTempStr.toInt(16).toFloat())
                binding.tvLightCwData.text = "${colorTempStr.toInt(16)}%"
                // 根据色温更新背景颜色
                val color = colorTempToColor(colorTempStr.toInt(16))
                binding.nv.setBackgroundColor(color)
            }
            val turnOnTimeStr = deviceBean?.turnon_time
            turnOnTimeStr?.let {
                if (it.isNotEmpty()) {
                    val turnOnValue = it.toInt(16)
                    // Without this bound, a delay byte of 0x0B or higher would index past the 11
                    // options. The label then keeps its previous text.
                    if (turnOnValue < delayOptions.size) {
                        binding.apply { tvOpenTimeDate.text=delayOptions[turnOnValue] }
                    }
                }
            }
            val turnOffTimeStr = deviceBean?.turnoff_time
            turnOffTimeStr?.let {
                if (it.isNotEmpty()) {
                    val turnOffValue = it.toInt(16)
                    if (turnOffValue < delayOptions.size) {
                        binding.apply { tvCloseTimeDate.text=delayOptions[turnOffValue] }
                    }
                }
            }
            sceneBeans.clear()
            presetBeans.clear()
            // A null or empty cw_json falls back to four presets whose two values are hex strings:
            // "64" is 100 and "14" is 20.
            if (deviceBean?.cw_json.isNullOrEmpty()) {
                // 默认四个预设
                presetBeans.add(LightCwPresetBean("1", getString(R.string.scene_morning), "28", "64"))
                presetBeans.add(LightCwPresetBean("2", getString(R.string.scene_noon), "64", "64"))
                presetBeans.add(LightCwPresetBean("3", getString(R.string.scene_sundown), "64", "14"))
                presetBeans.add(LightCwPresetBean("4", getString(R.string.scene_nightlight), "14", "14"))
            } else {
                // cw_json must be a JSON array; an object or bad text throws and ends the refresh
                // through the outer catch.
                val jsonArray = JsonParser.parseString(deviceBean?.cw_json).asJsonArray
                for (item in jsonArray) {
                    val presetBean = Gson().fromJson(item, LightCwPresetBean::class.java)
                    presetBeans.add(presetBean)
                }
            }
            // 用于UI展示的名字列表
            presetBeans.forEach {
                it.name?.let { name ->
                    sceneBeans.add(LightSceneBean(name))
                }
            }
            // The same sceneBeans list is cleared and refilled on each call before being handed to
            // the adapter again.
            sceneAdapter.setNewData(sceneBeans)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 将色温值(0-100)转换为对应的颜色
     * 0为暖光(橘黄色)，100为冷光(白色)
     */
    fun colorTempToColor(temp: Int): Int {
        // Types 6C and 6E return a fixed light grey, matching onCreate, which hides their
        // colour-temperature card.
        if (deviceBean?.type=="6C"||deviceBean?.type=="6E"){
            return  Color.parseColor("#F3F3F3")
        }

        // 0 maps to 1400 K and 100 maps to 13400 K, so the clamp only matters for inputs outside
        // 0..100.
        var kelvin = 1400 + temp * 120  // 将0-100映射为色温K值
        // 确保温度在1000K到40000K范围内
        kelvin = kelvin.coerceIn(1000, 40000)

        // Integer division: 7400 K gives 74. The branches below compare this value against 66.
        val kelvin100 = kelvin / 100  // 色温除以100

        // 计算红色（Red）
        var red : Int
        // At kelvin100 = 74 (input 50), red = 329.70 × 14^-0.1332 ≈ 232, green ≈ 236 and blue =
        // 255, giving a slightly cool white.
        if (kelvin100 > 66) {
            red = (329.698727446 * (kelvin100 - 60).toDouble().pow(-0.1332047592)).toInt()
            red = red.coerceIn(0, 255)  // 确保值在0-255之间
        } else {
            red = 255
        }
        // 计算绿色（Green）
        var green  = if (kelvin100 <= 66) {
            // log(kelvin100) 需要转换为双精度浮点数以确保计算准确
            kelvin100.toDouble().let {
                (99.4708025861 * ln(it) - 161.1195681661).toInt()
            }
        } else {
            // 当kelvin100大于66时，绿色分量使用幂次函数
            (288.1221695283 * (kelvin100 - 60).toDouble().pow(-0.0755148492)).toInt()
        }
        // 确保绿色分量在0-255范围内
        green = green.coerceIn(0, 255)
        // 计算蓝色（Blue）
        var blue = if (kelvin100 < 66) {
            // At input 0, kelvin100 is 14, so blue is 0, red is 255 and green ≈ 99.47 × ln 14 −
            // 161.12 ≈ 101, giving orange.
            if (kelvin100 > 19) {
                (138.5177312231 * ln((kelvin100 - 10).toDouble())- 305.0447927307).toInt()
            } else {
                0
            }
        } else {
            // 当kelvin100大于等于66时，蓝色分量直接设为255
            255
        }
        // 确保蓝色分量在0-255范围内
        blue = blue.coerceIn(0, 255)
        // 220 of 255 leaves the background slightly translucent rather than fully opaque.
        val alphaHex = 220 // Alpha通道值，固定不透明度
        return Color.argb(alphaHex, red, green , blue)
    }

    /**
     * Sends a 0C command with the device's identity fields and the given type, then vibrates as
     * feedback.
     */
    fun sendCommand(type: String) {
        SocketManager.sendCommand0C(
            deviceBean?.macaddress,
            deviceBean?.zj_type,
            deviceBean?.type,
            deviceBean?.subnum,
            deviceBean?.id,
            type
        )
        VibrateUtils.vibrate(this)
    }

    fun sendCwCommand(tp: String) {
        // Payloads shorter than 8 characters are dropped without sending, but the vibration below
        // still happens.
        if (tp.length >= 8) {
            SocketManager.sendCmd(
                deviceBean?.macaddress,
                "03",
                deviceBean?.zj_type,
                deviceBean?.type,
                deviceBean?.subnum,
                "04",
                tp,
                deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already true while the base class creates the
        // screen.
        isLoading = true
        super.onCreate(savedInstanceState)
        // 初始化延时选项数据 生成1-10秒的延时选项
        val options = mutableListOf<String>()
        for (i in 1..10) {
            options.add(getString(R.string.sec_x, i.toString()))
        }
        // Built as 1 to 10 seconds first; the immediate option is then inserted at the front so it
        // becomes index 0.
        delayOptions = ArrayList(options)
        delayOptions.add(0, getString(R.string.light_open_immediately))

        // Types 6C and 6E show the logo and hide both the colour-temperature and preset cards.
        when (deviceBean?.type) {
            "6C" -> {
                binding.apply {ivLogo.visibility= View.VISIBLE
                    cvLightCw.visibility=View.GONE
                    cvPreset.visibility=View.GONE}
            }
            "6E" -> {
                binding.apply {ivLogo.visibility= View.VISIBLE
                    cvLightCw.visibility=View.GONE
                    cvPreset.visibility=View.GONE }
            }
        }
        // Only type "60" starts with the open/close-time group visible. updateView can still
        // reveal it later through the version gate.
        if (deviceBean?.type == "60") {
            binding.gpOpenCloseTime.visibility= View.VISIBLE
        } else {
            binding.gpOpenCloseTime.visibility=View.GONE
        }
        // Each control gets its own integer code, which the shared listener classes use to pick
        // the action. The codes are not in view order: siCw1 uses 8 and siCw2 uses 7.
        binding.checkSwitch.setOnClickListener(LightCw2ClickListener(this,0))
        binding.ivLightWeak.setOnClickListener(LightCw2ClickListener(this,2))
        binding.ivLightWeak.setOnLongClickListener(LightCw2LongClickListener(this,0))
        binding.ivLightStrong.setOnClickListener(LightCw2ClickListener(this,4))
        binding.ivLightStrong.setOnLongClickListener(LightCw2LongClickListener(this,1))
        binding.ivLightCwWeak.setOnClickListener(LightCw2ClickListener(this,5))
        binding.ivLightCwWeak.setOnLongClickListener(LightCw2LongClickListener(this,2))
        binding.ivLightCwStrong.setOnClickListener(LightCw2ClickListener(this,6))
        binding.ivLightCwStrong.setOnLongClickListener(LightCw2LongClickListener(this,3))
        binding.siCw1.setOnClickListener(LightCw2ClickListener(this,8))
        binding.siCw2.setOnClickListener(LightCw2ClickListener(this,7))
        binding.siCw3.setOnClickListener(LightCw2ClickListener(this,9))
        binding.siCw4.setOnClickListener(LightCw2ClickListener(this,10))
        binding.siCw5.setOnClickListener(LightCw2ClickListener(this,11))
        // 滑块监听
        binding.sbLight.setOnSeekChangeListener(DeviceLightCw2SeekBarListener(this,0))
        binding.sbLightCw.setOnSeekChangeListener(DeviceLightCw2SeekBarListener(this,1))
        // 开/关延时与定时卡片点击
        binding.cvOpenTime.setOnClickListener(LightCw2ClickListener(this,12))
        binding.cvCloseTime.setOnClickListener(LightCw2ClickListener(this,13))
        binding.cvTime.setOnClickListener(LightCw2ClickListener(this,14))
        //预设场景
        binding.rvPresetData.layoutManager = GridLayoutManager(this, 4)
        // Adds 20 dp spacing between the preset cells in the four-column grid.
        binding.rvPresetData.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(20f),DensityUtils.dp2px(20f),true,true))
        binding.rvPresetData.adapter = sceneAdapter
        sceneAdapter.setOnItemClickListener(LightCwSelectListener(this, 2))
        binding.rlPreset.setOnClickListener(LightCw2ClickListener(this,15))
        binding.cvKeepState.setOnClickListener(LightCw2ClickListener(this,1))
        binding.cvChangeCw.setOnClickListener(LightCw2ClickListener(this,3))
        // Sent once on every creation; its 8 characters pass the length check in sendCwCommand, so
        // it also vibrates.
        sendCwCommand("90FF0000")
        // The event key joins the mac, type and subnum, and a null field becomes the text "null"
        // in it. The observer is bound to this activity's lifecycle and dispatches with code 14.
        LiveEventBusCore.get().with("LightAdvanceSet" + deviceBean?.macaddress + deviceBean?.type+deviceBean?.subnum, Any::class.java).observe(this, ObserverDispatcher(this,14))
    }
}
