/*
 * Shows and controls one spot light (or light group) that has colour temperature (CW), RGB, music
 * and gradient modes, and turns the user's actions into device commands. onProtocolReceived copies
 * fixed hex fields of a status packet into deviceBean, and updateView turns that state into the
 * switch, sliders, timer labels, mode icons and preview swatch. Every time a model is present,
 * updateView calls setupSceneList, which swaps the preset grid's data and click listener to match
 * the current mode. onCreate builds the shared lists, reads saved light configs and subscribes to
 * sticky sub-device state events; outgoing actions go through sendCommand, which vibrates once per
 * command.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.vector.CommandJoiner
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import com.utils.VibrateUtils
import ipcamera.activity.ObserverDispatcher
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.listener2.Colors
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.LightSceneAdapter
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightRgbPresetBean
import zhy.iot.bean.LightSceneBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SpotLightConfigBean
import zhy.iot.databinding.ActivityDeviceSpotLightCwRgbBinding

class DeviceSpotLightCwRgbActivity :
    DeviceCommonActivity<ActivityDeviceSpotLightCwRgbBinding>(ActivityDeviceSpotLightCwRgbBinding::inflate) {

    companion object {
        /**
         * Opens DeviceGroupLightCwRgbActivity when group_category is exactly "light" and this
         * activity otherwise; either way the bean travels as the "DEVICE_BEAN" extra.
         */
        fun startActivity(context: Context, bean: DeviceBean) {
            val intent =
                if (bean.group_category == "light") Intent(
                    context,
                    DeviceGroupLightCwRgbActivity::class.java
                ) else Intent(
                    context, DeviceSpotLightCwRgbActivity::class.java
                )
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }

        /** Maps a colour temperature level to an approximate ARGB preview colour. */
        fun colorTempToArgb(ctVal: Int): Int {
            // The level is scaled to a temperature in kelvin: level 0 gives 1400 K and level 100
            // gives 13400 K, so the 1000 to 40000 K clamps only act on levels below -3 or above
            // 321.
            var temp = 1400 + ctVal * 120
            if (temp < 1000) temp = 1000
            if (temp > 40000) temp = 40000
            // Integer division turns kelvin into hundreds of kelvin, e.g. 7400 K becomes 74; the
            // 66 and 19 thresholds below are in these units.
            temp /= 100
            val r: Int
            // Worked example: level 50 gives temp 74, so red is 329.698727446 * 14^-0.1332047592,
            // about 232, green is about 236, and blue is 255. Level 0 gives temp 14, so red is
            // 255, green is about 101 and blue is 0.
            if (temp <= 66) {
                r = 255
            } else {
                val tr = 329.698727446 * (temp - 60).toDouble().pow(-0.1332047592)
                r = min(255, max(0, tr.toInt()))
            }
            val g: Int
            if (temp <= 66) {
                g = min(255, max(0, (99.4708025861 * ln(temp.toDouble()) - 161.1195681661).toInt()))
            } else {
                g =
                    min(255, max(0, (288.1221695283 * (temp - 60).toDouble().pow(-0.0755148492)).toInt()))
            }
            val b: Int
            if (temp >= 66) {
                b = 255
            } else if (temp <= 19) {
                b = 0
            } else {
                b = min(
                    255, max(0, (138.5177312231 * ln((temp - 10).toDouble()) - 305.0447927307).toInt())
                )
            }
            // Alpha 0xDC (220 of 255) draws the preview slightly transparent; each channel has
            // already been clamped to 0..255.
            return Color.argb(0xDC, r, g, b)
        }
    }

    /**
     * "01" for a light group and "00" otherwise; appended to colour commands and recomputed in
     * onCreate and updateView.
     */
    @JvmField var groupFlag = "00"
    /**
     * One adapter serves all four modes; setupSceneList replaces both its data and its item click
     * listener whenever the mode changes.
     */
    val sceneAdapter = LightSceneAdapter()
    /**
     * Working list handed to the adapter in CW, RGB and music modes; it is cleared and refilled
     * each time, so the adapter keeps the same list object.
     */
    val displayScenes = ArrayList<LightSceneBean>()
    val cwPresets = ArrayList<LightCwPresetBean>()
    val rgbPresets = ArrayList<LightRgbPresetBean>()
    val musicScenes = ArrayList<LightSceneBean>()
    val gradientScenes = ArrayList<LightSceneBean>()
    val spotLightConfigs = ArrayList<SpotLightConfigBean>()
    /**
     * Index equals the hex gear value reported by the device: index 0 is the immediate label and
     * 1..6 are the gear labels built in onCreate.
     */
    var gearLabels = ArrayList<String>()
    /**
     * Hex scene code used only in gradient mode; the default "05" selects the first gradient
     * scene.
     */
    var currentSceneCode = "05"

    /**
     * The packet is read as a hex string at fixed positions: chars 6-8 switch state, 8-10 turn-on
     * gear, 10-12 turn-off gear, 14-16 colour temperature, 16-18 brightness, 18-24 RGB colour,
     * 24-26 mode. A packet shorter than 28 chars makes substring throw before the fields are all
     * copied.
     */
    override fun onProtocolReceived(packetId: String, data: ProtocolBean) {
        // Each field is updated only when deviceBean is non-null; the values stay strings and are
        // parsed as hex later in updateView.
        deviceBean?.apply { kgstatus = packetId.substring(6, 8) }
        deviceBean?.apply { turnon_time = packetId.substring(8, 10) }
        deviceBean?.apply { turnoff_time = packetId.substring(10, 12) }
        deviceBean?.apply { color_temp = packetId.substring(14, 16) }
        deviceBean?.apply { brightness = packetId.substring(16, 18) }
        deviceBean?.apply { color = packetId.substring(18, 24) }
        deviceBean?.apply { model = packetId.substring(24, 26) }
        packetId.substring(26, 28)
    }

    /**
     * The whole refresh is inside one try: a bad hex value or a malformed preset JSON throws, the
     * stack trace is printed, and any widgets not yet updated keep their old state.
     */
    override fun updateView() {
        try {
            // Kept in step with the bean so that commands sent after this refresh carry the right
            // group flag.
            groupFlag = if (deviceBean?.is_light_group == "1") "01" else "00"

            // Only "01" counts as on; any other value, null included, shows the off state and
            // clears the quick colour selection.
            if (deviceBean?.kgstatus == "01") {
                binding.checkSwitch.isSelected = true
                binding.checkSwitch.imageTintList =
                    android.content.res.ColorStateList.valueOf(Colors.TEAL)
                binding.tvStateData.setText(getString(R.string.open))
                binding.tvStateData.setTextColor(Colors.TEAL)
            } else {
                binding.checkSwitch.isSelected = false
                binding.checkSwitch.imageTintList = null
                binding.tvStateData.setText(getString(R.string.close))
                binding.tvStateData.setTextColor(Colors.GRAY)
                clearSelectedModes()
            }

            deviceBean?.apply {
                if (!brightness.isNullOrEmpty()) {
                    // Brightness is a hex byte, so "64" shows the slider at 100 and the label
                    // "100%".
                    binding.sbLight.setProgress(
                        brightness!!.toInt(16).toFloat())
                    binding.tvLightData.text = "${brightness!!.toInt(16)}%"
                }
            }
            // Timer labels are indexed by the hex gear value
            deviceBean?.apply {
                if (!turnon_time.isNullOrEmpty()) {
                    // The size check skips gear values past the end of gearLabels, e.g. "07" with
                    // 7 labels, and leaves the old text in place.
                    if (turnon_time!!.toInt(16) < gearLabels.size)
                        binding.tvOpenTimeDate.text = gearLabels[turnon_time!!.toInt(16)]
                }
            }
            deviceBean?.apply {
                if (!turnoff_time.isNullOrEmpty()) {
                    if (turnoff_time!!.toInt(16) < gearLabels.size)
                        binding.tvCloseTimeDate.text = gearLabels[turnoff_time!!.toInt(16)]
                }
            }
            deviceBean?.apply {
                // Nothing in the mode section runs when model is null or empty, so the preset grid
                // and mode icons keep their previous state.
                if (model != null && model!!.isNotEmpty()) {
                    setupSceneList()

                    // Reset the mode icon tints
                    binding.ivCw.imageTintList = null
                    binding.ivRgb.imageTintList = null
                    binding.ivGradient.imageTintList = null
                    binding.ivRhythm.imageTintList = null

                    // "01"/"11" is CW, "02"/"12" is RGB, "03"/"13" is music and "04"/"14" is
                    // gradient; any other model leaves all four icons untinted and the groups
                    // unchanged.
                    when (model) {
                        "01", "11" -> {
                            if (!color_temp.isNullOrEmpty()) {
                                // Colour temperature "32" parses to 50, so the slider and label
                                // show 50 and the swatch shows colorTempToArgb(50), about (232,
                                // 236, 255).
                                binding.sbLightCw.setProgress(color_temp!!.toInt(16).toFloat())
                                binding.tvLightCwData.text = "${color_temp!!.toInt(16)}%"

                                val previewColor = colorTempToArgb(color_temp!!.toInt(16))
                                binding.ivRgbHint.setBackgroundColor(previewColor)
                            }
                            binding.gpLight.visibility = View.VISIBLE
                            binding.gpLightCw.visibility = View.VISIBLE
                            binding.gpColor.visibility = View.GONE
                            binding.gpTime.visibility = View.VISIBLE
                            binding.cvPreset.visibility = View.VISIBLE
                            binding.ivPresetTitle.visibility = View.VISIBLE
                            binding.tvPresetTitleData.visibility = View.VISIBLE
                            binding.tvModelData.text = getString(R.string.cw_mode)
                            binding.ivCw.imageTintList =
                                android.content.res.ColorStateList.valueOf(Colors.TEAL)
                            binding.gpAdvance.visibility = View.GONE
                        }
                        "12", "02" -> {
                        deviceBean?.apply {
                              if (!color.isNullOrEmpty()) {
                                 // applyRgbColor selects the matching quick colour button and sets
                                 // the picker, label and swatch from the six-digit hex.
                                 applyRgbColor(color)
                              }
                            }
                            binding.gpLight.visibility = View.VISIBLE
                            binding.gpLightCw.visibility = View.GONE
                            binding.gpColor.visibility  = View.VISIBLE
                            binding.gpTime.visibility = View.VISIBLE
                            binding.cvPreset.visibility  = View.VISIBLE
                            binding.ivPresetTitle.visibility = View.VISIBLE
                            binding.tvPresetTitleData.visibility = View.VISIBLE
                            binding.tvModelData.text        = getString(R.string.rgb_mode)
                            binding.ivRgb.imageTintList  = android.content.res.ColorStateList.valueOf(
                                Colors.TEAL
                            )
                            binding.gpAdvance.visibility  = View.GONE
                        }
                        "03", "13" -> {
                            // Music and gradient modes hide the brightness, CW, colour and timer
                            // groups but keep the preset card without its title, so the grid of
                            // scenes is the only control shown.
                            binding.gpLight.visibility           = View.GONE
                            binding.gpLightCw.visibility           = View.GONE
                            binding.gpColor.visibility          = View.GONE
                            binding.gpTime.visibility       = View.GONE
                            binding.cvPreset.visibility         = View.VISIBLE
                            binding.ivPresetTitle.visibility      = View.GONE
                            binding.tvPresetTitleData.visibility            = View.GONE
                            binding.tvModelData.text       = getString(R.string.music_mode)
                            binding.ivRhythm.imageTintList      = android.content.res.ColorStateList.valueOf(
                                    Colors.TEAL)
                            binding.gpAdvance.visibility = View.GONE
                            binding.ivRgbHint
                                .setBackgroundColor(Color.parseColor("#F3F3F3"))
                        }
                        "04", "14" -> {
                            binding.gpLight.visibility           = View.GONE
                            binding.gpLightCw.visibility           = View.GONE
                            binding.gpColor.visibility          = View.GONE
                            binding.gpTime.visibility       = View.GONE
                            binding.cvPreset.visibility         = View.VISIBLE
                            binding.ivPresetTitle.visibility      = View.GONE
                            binding.tvPresetTitleData.visibility            = View.GONE
                            binding.tvModelData.text       = getString(R.string.scene_mode)
                            binding.ivGradient.imageTintList      = android.content.res.ColorStateList.valueOf(
                                    Colors.TEAL)
                            binding.gpAdvance.visibility = View.GONE
                            binding.ivRgbHint
                                .setBackgroundColor(Color.parseColor("#F3F3F3"))
                        }

                    }
                    return
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Clears the selection of all quick colour buttons
    fun clearSelectedModes() {
        binding.cibRed.isSelected     = false
        binding.cibBlue.isSelected    = false
        binding.cibBlueLife.isSelected = false
        binding.cibGreen.isSelected  = false
        binding.cibPick.isSelected    = false
        binding.cibWhite.isSelected    = false
        binding.cibYellow.isSelected = false
    }

    // Selects the quick colour button matching the RGB hex hue and updates the preview swatch
    fun applyRgbColor(hexRRGGBB: String?) {
        // Returns before touching any view, so a missing colour leaves the picker, label, buttons
        // and swatch as they were.
        if(hexRRGGBB.isNullOrEmpty()){
            return
        }
        // parseColor throws IllegalArgumentException unless the input is six or eight hex digits;
        // from updateView that is caught by its try.
        val color = Color.parseColor("#" + hexRRGGBB)
        binding.cp2.setInitialColor(color)
        binding.tvColorData.text = "#$hexRRGGBB"

        clearSelectedModes()
        // The comparison is exact, so only the upper-case string selects white and the light grey
        // swatch; other whites fall through to the hue bands.
        if (hexRRGGBB == "FFFFFF"){
            binding.ivRgbHint.setBackgroundColor(Color.parseColor("#F3F3F3"))
            binding.cibWhite.isSelected = true
            return
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(Color.parseColor("#"+hexRRGGBB), hsv)
        val h = hsv[0]  // 0-360
        // The hue bands below never overlap and each hue in 0..360 selects one button: red covers
        // above 330 and 0 to 30, then yellow, green, cyan, blue and pink follow in 60-degree bands
        // ending at 330.
        if (h < 360  && h > 330) {
            binding.cibRed.isSelected = true
        }
        // A grey or lower-case white has hue 0, so it lands in the red band here.
        if (h.toDouble() in 0.0 ..30.0 ) {
            binding.cibRed.isSelected = true
        }
        if (h > 30 && h <= 90 ) {
            binding.cibYellow.isSelected = true
        }
        if (h > 90 && h <= 150) {
            binding.cibGreen.isSelected = true
        }
        if (h > 150 && h <= 210) {
            binding.cibBlueLife.isSelected = true
        }
        if (h > 210 && h <= 270) {
            binding.cibBlue.isSelected = true
        }
        // Worked example: "FF55BB" has hue about 324, so cibPick is selected, and its saturation
        // of about 0.67 keeps the exact colour as the swatch.
        if (h > 270 && h <= 330) {
            binding.cibPick.isSelected = true
        }
        // Highly saturated colours are previewed with saturation capped at 0.85
        if (hsv[1] > 0.85) {
            // Value is also forced to 1.0, so for "1110FF" (hue about 240, saturation about 0.94)
            // the swatch is a full-brightness blue at 0.85 saturation, not the exact colour.
            val vividColor = Color.HSVToColor(floatArrayOf(h, 0.85f, 1.0f))
            binding.ivRgbHint.setBackgroundColor(vividColor)
        }else{
            binding.ivRgbHint.setBackgroundColor(Color.parseColor("#"+hexRRGGBB))
        }

    }

    // Fills the preset grid for the current mode
    fun setupSceneList() {
        // Called from updateView each time a model is present, so preset JSON is reparsed and the
        // adapter listener reset on every status refresh.
        deviceBean?.apply {
            if (model != null && model!!.isNotEmpty()) {
                when (model) {
                    "01", "11" -> {
                        displayScenes.clear()
                        // The built-in presets from onCreate are replaced only when cw_json is
                        // non-empty; a non-array JSON makes asJsonArray throw.
                        if (!deviceBean?.cw_json.isNullOrEmpty()) {
                            val array =
                                JsonParser.parseString(deviceBean?.cw_json ?: "").asJsonArray
                            cwPresets.clear()
                            for (jsonElement in array) {
                                val bean = Gson().fromJson(jsonElement, LightCwPresetBean::class.java)
                                cwPresets.add(bean)
                            }
                        }
                        // Presets with a null name get no grid cell, so grid positions can differ
                        // from cwPresets indices.
                        for (body in cwPresets) {
                            body?.name?.let { displayScenes.add(LightSceneBean(it)) }
                        }
                        sceneAdapter.setNewData(displayScenes)
                        // The integer given to SpotLightClickListener follows the mode branch: 0
                        // for CW, 1 for RGB, 2 for music and 3 for gradient.
                        sceneAdapter.setOnItemClickListener(SpotLightClickListener(this@DeviceSpotLightCwRgbActivity,0))
                        // The preset card gets click code 17 in CW mode and 18 in RGB mode; music
                        // and gradient modes do not reassign it, so it keeps whichever listener
                        // was set last.
                        binding.rlPreset.setOnClickListener(
                            SpotLightCwRgbClickListener(
                                this@DeviceSpotLightCwRgbActivity,
                                17
                            )
                        )
                    }

                    "12", "02" -> {
                        displayScenes.clear()
                        if (!deviceBean?.rgb_json.isNullOrEmpty()) {
                            val array =
                                JsonParser.parseString(deviceBean?.rgb_json ?: "").asJsonArray
                            rgbPresets.clear()
                            for (jsonElement in array) {
                                val bean =
                                    Gson().fromJson(jsonElement, LightRgbPresetBean::class.java)
                                rgbPresets.add(bean)
                            }
                        }
                        for (body in rgbPresets) {
                            body.name?.let { displayScenes.add(LightSceneBean(it)) }
                        }
                        sceneAdapter.setNewData(displayScenes)
                        sceneAdapter.setOnItemClickListener(SpotLightClickListener(this@DeviceSpotLightCwRgbActivity,1))
                        binding.rlPreset.setOnClickListener(
                            SpotLightCwRgbClickListener(
                                this@DeviceSpotLightCwRgbActivity,
                                18
                            )
                        )
                    }

                    "03", "13" -> {
                        // Music mode shows the four built-in music scenes first, then one
                        // icon-less cell per saved light config, labelled with its tip.
                        displayScenes.clear()
                        musicScenes.forEach { it.select = false }
                        for (body in musicScenes) {
                            displayScenes.add(body)
                        }
                        for (body in spotLightConfigs) {
                            body.let { displayScenes.add(LightSceneBean(it.tip)) }
                        }
                        sceneAdapter.setNewData(displayScenes)
                        sceneAdapter.setOnItemClickListener(SpotLightClickListener(this@DeviceSpotLightCwRgbActivity,2))
                    }

                    "04", "14" -> {
                        // Gradient mode hands gradientScenes itself to the adapter, so the
                        // selection flags set here are what the grid shows.
                        gradientScenes.forEach { it.select = false }
                        // Scene codes start at 0x05; clamp the index to the 8 gradient scenes
                        val code = currentSceneCode.toInt(16)-5
                        // Worked example: "05" gives index 0, "0C" gives 7, "10" gives 11 and is
                        // capped to 7, and "03" gives -2 and is raised to 0.
                        val index = if (code<0) 0 else code

                        // Needs all eight gradient scenes added in onCreate to exist; a shorter
                        // list makes this index throw.
                        gradientScenes[if (index > 7) 7 else index].select = true
                        sceneAdapter.setNewData(gradientScenes)
                        sceneAdapter.setOnItemClickListener(SpotLightClickListener(this@DeviceSpotLightCwRgbActivity,3))
                    }
                }
            }
        }
    }

    /**
     * The device's mac address, type values, sub-number and id are forwarded with the body, then
     * the phone vibrates once for each command sent.
     */
    fun sendCommand(body: String) {
        SocketManager
            .sendCommand0E(deviceBean?.macaddress, deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum, deviceBean?.id, body)
        VibrateUtils.vibrate(this)
    }

    // Updates the preview swatch for the given RGB hex and sends the colour command
    fun applyColorAndSend(hex: String) {
        // The swatch logic matches applyRgbColor, but no quick colour button changes, so the
        // caller must keep the selection in step.
        if (hex == "FFFFFF"){
            binding.ivRgbHint.setBackgroundColor(Color.parseColor("#F3F3F3"))
        }else{
            val hsv = FloatArray(3)
            Color.colorToHSV(Color.parseColor("#"+hex), hsv)
            if (hsv[1]>0.85){
                val vividColor = Color.HSVToColor(floatArrayOf(hsv[0], 0.85f, 1.0f))
                binding.ivRgbHint.setBackgroundColor(vividColor)
            }else{
                binding.ivRgbHint.setBackgroundColor(Color.parseColor("#"+hex))
            }
        }
        // For hex "FF0000" with groupFlag "00" the body is "02080100EEEE0000EEFF000000F2", 28
        // characters; hex must be six digits for this layout to hold.
        sendCommand("0208" + "0100EEEE" + "0000EE" + "$hex$groupFlag" + "F2")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Six gear labels plus the immediate label inserted at index 0 give seven entries, so gear
        // value "00" maps to the immediate label and "01".."06" to the gears.
        gearLabels = ArrayList((1..6).map { getString(R.string.gear_x, it.toString()) })
        gearLabels.add(0, getString(R.string.light_open_immediately))

        if (deviceBean?.is_light_group == "1") {
            binding.ivLogo.visibility = View.VISIBLE
            binding.ivLogo.setImageResource(R.drawable.device_spotlight_mesh_big)
        }
        // Set before any listener is wired, so the first command already carries the group flag.
        groupFlag = if (deviceBean?.is_light_group == "1") "01" else "00"

        // Each SpotLightCwRgbClickListener gets a distinct integer code for the control it is
        // attached to; the codes are not in button order, e.g. cibBlueLife uses 1 and cibRed uses
        // 24.
        binding.checkSwitch.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,0))
        binding.ivLightWeak.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,2))
        // Long-click codes 0..3 go to the brightness down, brightness up, CW down and CW up
        // buttons, while seek codes 0 and 1 go to the brightness and CW sliders.
        binding.ivLightWeak.setOnLongClickListener(SpotLightLongClickListener(this@DeviceSpotLightCwRgbActivity,0))

        binding.ivLightStrong.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,12))
        binding.ivLightStrong.setOnLongClickListener(SpotLightLongClickListener(this@DeviceSpotLightCwRgbActivity,1))
        binding.ivLightCwWeak.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,13))
        binding.ivLightCwWeak.setOnLongClickListener(SpotLightLongClickListener(this@DeviceSpotLightCwRgbActivity,2))
        binding.ivLightCwStrong.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,14))
        binding.ivLightCwStrong.setOnLongClickListener(SpotLightLongClickListener(this@DeviceSpotLightCwRgbActivity,3))
        binding.sbLight.setOnSeekChangeListener(DeviceSpotLightCwRgbListener(this@DeviceSpotLightCwRgbActivity,0))
        binding.siCw1.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,15))
        binding.siCw2.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,11))
        binding.siCw3.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,16))
        binding.siCw4.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,19))
        binding.siCw5.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,20))
        binding.sbLightCw
            .setOnSeekChangeListener(DeviceSpotLightCwRgbListener(this@DeviceSpotLightCwRgbActivity,1))
        binding.cvOpenTime.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,21))
        binding.cvCloseTime.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,22))
        binding.cvAdvance.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,23))
        binding.cibRed.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,24))
        binding.cibBlue.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,25))
        binding.cibBlueLife.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,1))
        binding.cibGreen.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,3))
        binding.cibPick.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,4))
        binding.cibWhite
            .setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,5))
        binding.cibYellow.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,6))
        binding.ivCw.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,7))
        binding.ivRgb.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,8))
        binding.ivGradient.setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,9))
        binding.ivRhythm
            .setOnClickListener(SpotLightCwRgbClickListener(this@DeviceSpotLightCwRgbActivity,10))

        // Picker callbacks use ColorChangeListener with code 2; applyRgbColor only sets the
        // picker's initial colour.
        binding.cp2.setColorListener(
            ColorChangeListener(this@DeviceSpotLightCwRgbActivity,2)
        )

        // Subscribe to the sub-device state events
        LiveEventBusCore.get()
            .with(
                CommandJoiner.join(
                    "SubDevState",
                    deviceBean?.macaddress,
                    deviceBean?.type,
                    deviceBean?.subnum,
                    "04"
                ),
                Any::class.java
            )
            .observeSticky(this@DeviceSpotLightCwRgbActivity, ObserverDispatcher(this@DeviceSpotLightCwRgbActivity,16))

        // RecyclerView
        binding.rvPresetData.layoutManager = GridLayoutManager(this@DeviceSpotLightCwRgbActivity, 4)
        // Gives the four-column preset grid 20 dp spacing, converted to pixels for the current
        // screen density.
        binding.rvPresetData.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(20f),
                DensityUtils.dp2px(20f),
                true,
                true
            )
        )
        // The same adapter is used for every mode; setupSceneList later swaps its data.
        binding.rvPresetData.adapter = sceneAdapter


        // Saved light configs: entries separated by '#', fields by '|'
        val lightConfig = SpUtils.getString2(null, "LightConfig") ?: ""
        // Example: "Party|FF0000|2#Calm|00FF00|1" yields two configs; a missing saved value
        // becomes "" and yields none.
        val lightConfigList = lightConfig.split("#")
        for (config in lightConfigList) {
            // Empty pieces, such as one after a trailing '#', are skipped.
            if (config.isNotEmpty()) {
                // Fields past the third are ignored, but an entry with fewer than three throws
                // outside any try and stops onCreate.
                val configs = config.split("|")
                val tip = configs[0]
                val color = configs[1]
                val sense = configs[2]
                // Saved configs are added to the music-mode grid after the built-in music scenes.
                val lightConfig = SpotLightConfigBean(tip, color, sense)
                spotLightConfigs.add(lightConfig)
            }
        }

        // CW presets
        var body = LightCwPresetBean("1", getString(R.string.scene_morning), "14", "64");
        // Default CW presets; setupSceneList clears them only when the device supplies a non-empty
        // cw_json.
        cwPresets.add(body)
        body = LightCwPresetBean("2", getString(R.string.scene_sundown), "64", "14");
        cwPresets.add(body)
        body = LightCwPresetBean("3", getString(R.string.scene_business), "64", "64");
        cwPresets.add(body)
        body = LightCwPresetBean("4", getString(R.string.scene_nightlight), "14", "14");
        cwPresets.add(body)

        // RGB presets
        var bodyRgb = LightRgbPresetBean("1", getString(R.string.scene_romantic), "37", "FF55BB");
        // Default RGB presets, each with a six-digit hex colour; they are replaced the same way
        // when rgb_json is non-empty.
        rgbPresets.add(bodyRgb)
        bodyRgb = LightRgbPresetBean("2", getString(R.string.scene_ocean), "5A", "1110FF");
        rgbPresets.add(bodyRgb)
        bodyRgb = LightRgbPresetBean("3", getString(R.string.scene_grass), "3C", "41FF27");
        rgbPresets.add(bodyRgb)
        bodyRgb = LightRgbPresetBean("4", getString(R.string.scene_lemon), "5A", "DCFF2D");
        rgbPresets.add(bodyRgb)

        // Music mode scenes
        var musicBody = LightSceneBean(getString(R.string.m_dj), R.drawable.iv_music_dj)
        // Four built-in music scenes with icons; setupSceneList clears their selection each time
        // music mode is shown.
        musicScenes.add(musicBody)
        musicBody = LightSceneBean(getString(R.string.m_popular), R.drawable.iv_music_popular)
        musicScenes.add(musicBody)
        musicBody = LightSceneBean(getString(R.string.m_light), R.drawable.iv_music_light)
        musicScenes.add(musicBody)
        musicBody = LightSceneBean(getString(R.string.m_live), R.drawable.iv_music_live)
        musicScenes.add(musicBody)

        // Gradient mode scenes
        var graBody = LightSceneBean(getString(R.string.g_flowing), R.drawable.iv_flowing)
        // Order matters: setupSceneList maps scene codes 0x05 to 0x0C onto these eight entries, so
        // the first is code 05 and the last is 0C.
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_colorful), R.drawable.iv_colorful)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_warm), R.drawable.iv_warm)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_breathing), R.drawable.iv_breathing)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_romantic), R.drawable.iv_romantic)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_ocean), R.drawable.iv_ocean)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_green), R.drawable.iv_green)
        gradientScenes.add(graBody)
        graBody = LightSceneBean(getString(R.string.g_sunset), R.drawable.iv_sunset)
        gradientScenes.add(graBody)

    }



}
