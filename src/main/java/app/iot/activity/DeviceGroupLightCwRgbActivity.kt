/*
 * Shows and controls a light group. onProtocolReceived copies fixed hex fields from a device
 * packet into deviceBean, and updateView redraws the switch, color chips, brightness, color
 * temperature, on/off timer labels and scene grid from those fields. onCreate builds the timer
 * labels, wires every control to listener objects that each carry this activity and a numeric
 * code, loads spot light configs from preferences and requests the group's member devices.
 * applyColorHex maps a hex color onto the picker and one of seven chips, and sendColorCommand
 * wraps a color into the JSON list passed to queryUserDevices.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listener2.Colors
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import ipcamera.activity.ActivityResultObserver
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LightSceneAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightSceneBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SpotLightConfigBean
import zhy.iot.databinding.ActivityDeviceGroupLightCwRgbBinding

/**
 * 灯光组控制页面
 * 支持开关、颜色、亮度、色温及预设场景控制
 */
class DeviceGroupLightCwRgbActivity : DeviceCommonActivity<ActivityDeviceGroupLightCwRgbBinding>(ActivityDeviceGroupLightCwRgbBinding::inflate) {



    /**
     * Grid adapter whose items are the scene names that updateView derives from presets.
     */
    val sceneAdapter = LightSceneAdapter()
    val scenes = ArrayList<LightSceneBean>()
    /**
     * Filled by updateView from deviceBean.cw_json, or with four built-in presets when that JSON
     * is null or empty.
     */
    val presets = ArrayList<LightCwPresetBean>()
    /**
     * Filled once in onCreate from the "LightConfig" preference string.
     */
    val spotLightConfigs = ArrayList<SpotLightConfigBean>()
    /**
     * Label list indexed by the turn-on and turn-off time bytes: index 0 is the immediate-on label
     * and indexes 1 to 6 are gears 1 to 6.
     */
    var gearLabels = ArrayList<String>()

    companion object {  const val DEFAULT_INDEX = 0 }

    /**
     * Every field is two hex characters per byte, so the packet needs at least 26 characters or
     * substring throws; characters 12 to 14 are not read.
     */
    override fun onProtocolReceived(pkt: String, protocolBean: ProtocolBean) {
        // 按固定偏移从十六进制报文中解析各状态字段
        deviceBean?.kgstatus = pkt.substring(6, 8)

        deviceBean?.turnon_time = pkt.substring(8, 10)

        deviceBean?.turnoff_time = pkt.substring(10, 12)

        deviceBean?.color_temp = pkt.substring(14, 16)

        deviceBean?.brightness = pkt.substring(16, 18)

        // Three bytes, six hex characters in RRGGBB order, later passed to applyColorHex.
        deviceBean?.color = pkt.substring(18, 24)

        deviceBean?.model = pkt.substring(24, 26)
    }

    /**
     * Everything runs inside one try block, so a bad hex value or malformed cw_json prints a stack
     * trace and stops the refresh, leaving later views as they were.
     */
    override fun updateView() {
        val sl = scenes
        val pl = presets
        try {

            // Only "01" counts as on; any other value, including a null deviceBean, shows the off
            // state and clears the color chips.
            if (deviceBean?.kgstatus == "01") {
                binding.checkSwitch.isSelected = true;
                binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL);
                binding.tvStateData.text = getString(R.string.open);
                binding.tvStateData.setTextColor(Colors.TEAL);
            } else {
                binding.checkSwitch.isSelected = false;
                binding.checkSwitch.imageTintList = null;
                binding.tvStateData.text = getString(R.string.close);
                binding.tvStateData.setTextColor(Colors.GRAY);
                clearColorSelection();
            }


            if (deviceBean?.color?.isNotEmpty() == true) applyColorHex(deviceBean?.color!!)
            val brightHex = deviceBean?.brightness
            if (brightHex != null) {
                if (brightHex.isNotEmpty()) {
                    // Parsed as base 16, so "64" gives progress 100 and the label "100%".
                    val brightness = brightHex.toInt(16)
                    binding.sbLight.setProgress(brightness)
                    binding.tvLightData.text = "${brightness.toString()}%"
                }
            }



            val ctHex = deviceBean?.color_temp
            if (ctHex != null) {
                if (ctHex.isNotEmpty()) {
                    // Same hex rule as brightness: "32" sets the color temperature bar to 50 and
                    // shows "50%".
                    val temp = ctHex.toInt(16)
                    binding.sbLightCw.setProgress(temp)
                    binding.tvLightCwData.text = "${temp.toString()}%"
                }
            }


            val onIdx = deviceBean?.turnon_time
            if (onIdx != null) {
                if (onIdx.isNotEmpty()) {
                    // "00" selects the immediate-on label and "03" selects gear 3; an index of 7
                    // or more leaves the text unchanged.
                    val on_time_index = onIdx.toInt(16)
                    if (on_time_index < gearLabels.size) binding.tvOpenTimeDate.text = gearLabels[on_time_index]
                }
            }



            val offIdx = deviceBean?.turnoff_time
            if (offIdx != null) {
                if (offIdx.isNotEmpty()) {
                    val off_time_index = offIdx.toInt(16)
                    if (off_time_index < gearLabels.size) binding.tvCloseTimeDate.text = gearLabels[off_time_index]
                }
            }


            // sl and pl are the scenes and presets fields themselves, cleared on every refresh so
            // repeated updates don't append duplicates.
            sl.clear();
            pl.clear();
            if (deviceBean?.cw_json != null && deviceBean?.cw_json?.isNotEmpty() == true) {
                // cw_json must be a JSON array; each element is mapped to a LightCwPresetBean by
                // Gson.
                val ja = JsonParser.parseString(deviceBean?.cw_json).asJsonArray;
                for (j in ja) {
                    val p = Gson().fromJson(j, LightCwPresetBean::class.java);
                    pl.add(p);
                }
            } else {

                // Fallback presets with ids 1 to 4, used only when cw_json is null or empty.
                pl.add(LightCwPresetBean("1", getString(R.string.scene_morning), "40", "100"));
                pl.add(LightCwPresetBean("2", getString(R.string.scene_noon), "100", "100"));
                pl.add(LightCwPresetBean("3", getString(R.string.scene_sundown), "100", "20"));
                pl.add(LightCwPresetBean("4", getString(R.string.scene_nightlight), "20", "20"));
            }

            // Presets with a null name add no scene, so a scene's position can differ from its
            // preset's position in presets.
            for (p in pl) {
                p.name?.let { sl.add(LightSceneBean(it)) }
            }
            sceneAdapter.setNewData(sl);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Deselects all seven color chips; used before selecting one and when the light is off.
     */
    fun clearColorSelection() {
        binding.cibRed.isSelected = false;
        binding.cibBlue.isSelected = false;
        binding.cibBlueLife.isSelected = false;
        binding.cibGreen.isSelected = false;
        binding.cibPick.isSelected = false;
        binding.cibWhite.isSelected = false;
        binding.cibYellow.isSelected = false
    }

    /**
     * The check window grows with the group size: groupCount times 300, so a group of 4 gives
     * 1200; the result comes from DoubleClickChecker keyed by the device id.
     */
    fun isGroupTimeoutExpired(): Boolean {
        var groupCount = 1
        try {

            deviceBean?.dev_group_count?.let {
                // A missing or non-numeric count leaves groupCount at 1, because toInt's exception
                // is swallowed below.
                groupCount = it.toInt()
            }
        } catch (e: Exception) {

        }
        val baseTimeout = groupCount * 300L
        return DoubleClickChecker.isDoubleClickById(baseTimeout, deviceBean?.id)
    }

    fun applyColorHex(hex: String?) {
        if (hex.isNullOrEmpty()) return
        // Color.parseColor throws on a string that is not valid hex, and that exception propagates
        // to the caller.
        binding.cp2.setInitialColor(Color.parseColor("#$hex"))
        binding.tvColorData.text = "#$hex"
        clearColorSelection()
        // Only exact upper-case "FFFFFF" selects the white chip; other colors are bucketed by hue.
        if (hex == "FFFFFF") {
            binding.cibWhite.isSelected = true
            return
        }

        val hsv = FloatArray(3)
        Color.colorToHSV(Color.parseColor("#$hex"), hsv)

        val hue = hsv[0]

        // Hue is split into six 60-degree buckets, with red wrapping around 0: "00FF00" has hue
        // 120 and selects green, hue exactly 30 is red and exactly 330 is the pick chip.
        if ((hue < 360 && hue > 330) || (0.0 <= hue && hue <= 30.0)) binding.cibRed.isSelected = true
        if (hue > 30 && hue <= 90) binding.cibYellow.isSelected = true
        if (hue > 90 && hue <= 150) binding.cibGreen.isSelected = true
        if (hue > 150 && hue <= 210) binding.cibBlueLife.isSelected = true
        if (hue > 210 && hue <= 270) binding.cibBlue.isSelected = true
        if (hue > 270 && hue <= 330) binding.cibPick.isSelected = true

    }

    /**
     * Produces a one-element list such as [{"deviceid":"12","attrs":{"color":"FF0000"}}] and hands
     * its JSON to queryUserDevices.
     */
    fun sendColorCommand(color: String?) {
        val attrs = mapOf("color" to color.toString())
        val list = listOf(
            mapOf(
                "deviceid" to deviceBean?.id.toString(),
                "attrs" to attrs
            )
        )
        val paramsJson = Gson().toJson(list)
        queryUserDevices(paramsJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The integer given to each listener tells it which control fired; the same listener class
        // serves many views with different codes.
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, LightCwRgbClickListener(this, 0));
        // Builds labels for gears 1 to 6, then inserts the immediate-on label at index 0, so
        // positions match the hex indexes read in updateView.
        gearLabels = (1..6).map { getString(R.string.gear_x, it.toString()) }.toMutableList() as ArrayList<String>;
        gearLabels.add(0, getString(R.string.light_open_immediately));

        // Only an is_light_group value of "1" shows the mesh spotlight logo.
        if (deviceBean?.is_light_group == "1") {
            binding.ivLogo.setVisibility(View.VISIBLE);
            binding.ivLogo.setImageResource(R.drawable.device_spotlight_mesh_big);
        }

        binding.checkSwitch.setOnClickListener(LightCwRgbClickListener(this, 2));
        binding.ivLightWeak.setOnClickListener(LightCwRgbClickListener(this, 7));
        // Long clicks on the four brightness and color temperature step buttons use codes 0 to 3
        // of a separate listener class.
        binding.ivLightWeak.setOnLongClickListener(DeviceGroupLightLongClickListener(this, 0));

        binding.ivLightStrong.setOnClickListener(LightCwRgbClickListener(this, 8));
        binding.ivLightStrong.setOnLongClickListener(DeviceGroupLightLongClickListener(this, 1));

        binding.ivLightCwWeak.setOnClickListener(LightCwRgbClickListener(this, 10));
        binding.ivLightCwWeak.setOnLongClickListener(DeviceGroupLightLongClickListener(this, 2));

        binding.ivLightCwStrong.setOnClickListener(LightCwRgbClickListener(this, 11));
        binding.ivLightCwStrong.setOnLongClickListener(DeviceGroupLightLongClickListener(this, 3));

        binding.sbLight.setOnSeekChangeListener(DeviceGroupLightCwRgbSeekListener(this, 0));
        binding.siCw1.setOnClickListener(LightCwRgbClickListener(this, 9));
        binding.siCw2.setOnClickListener(LightCwRgbClickListener(this, 12));
        binding.siCw3.setOnClickListener(LightCwRgbClickListener(this, 13));
        binding.siCw4.setOnClickListener(LightCwRgbClickListener(this, 14));
        binding.siCw5.setOnClickListener(LightCwRgbClickListener(this, 15));

        binding.sbLightCw.setOnSeekChangeListener(DeviceGroupLightCwRgbSeekListener(this, 1));

        binding.cvOpenTime.setOnClickListener(LightCwRgbClickListener(this, 16));
        binding.cvCloseTime.setOnClickListener(LightCwRgbClickListener(this, 17));
        binding.cibRed.setOnClickListener(LightCwRgbClickListener(this, 18));
        binding.cibBlue.setOnClickListener(LightCwRgbClickListener(this, 19));
        binding.cibBlueLife.setOnClickListener(LightCwRgbClickListener(this, 1));
        binding.cibGreen.setOnClickListener(LightCwRgbClickListener(this, 3));
        binding.cibPick.setOnClickListener(LightCwRgbClickListener(this, 4));
        binding.cibWhite.setOnClickListener(LightCwRgbClickListener(this, 5));
        binding.cibYellow.setOnClickListener(LightCwRgbClickListener(this, 6));

        binding.cp2.setColorListener(ColorChangeListener(this, 0));

        // Four-column grid with 20 dp spacing for the scene names.
        binding.rvPresetData.setLayoutManager(GridLayoutManager(this, 4))
        binding.rvPresetData.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(20f),
                true,
                true
            )
        )
        binding.rvPresetData.adapter=sceneAdapter
        sceneAdapter.onItemClickListener = DeviceGroupLightCwRgbListener(this, 0);
        val spotRaw = SpUtils.getString(null, "LightConfig");
        // Entries are separated by "#" and fields by "|", so "a|b|c#d|e|f" yields two configs;
        // empty segments are skipped, and an entry with fewer than three fields throws.
        for (sc in (spotRaw ?: "").split("#")) {
            if (sc.isNotEmpty()) {
                val p = sc.split("|");
                spotLightConfigs.add(SpotLightConfigBean(p[0], p[1], p[2]));
            }
        }
        // The same seek listener class with code 2 also serves as the offline observer.
        offlineObserver = DeviceGroupLightCwRgbSeekListener(this, 2);

        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.session)
        params.putParam("group_deviceid", deviceBean?.id)
        // Signed request with userid and group_deviceid; the subscription is tied to this
        // activity's lifecycle and its result goes to ActivityResultObserver with code 18.
        AppLinkUtils.bindLifecycle(api.getDevGroupDevice(params.buildSignedParams()), this)
            .subscribe(ActivityResultObserver(this, 18));

    }
}
