/*
 * Lets the user view and save the RGB preset scenes of one light device. onCreate loads presets
 * from the device's rgb_json array or, when that is null or empty, from four built-in scenes, and
 * shows them through one LightRgbPresetAdapter. Row child clicks go to ActivityCallbackRouter with
 * code 24. The save and delete buttons go to LightRgbPresetClickListener with codes 0 and 1.
 * savePresets serializes the list and posts it through setLightPreset with type "2".
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LightRgbPresetAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightRgbPresetBean
import zhy.iot.databinding.ActivityLightRgbPresetBinding

class LightRgbPresetActivity : BaseBindingActivity<ActivityLightRgbPresetBinding>(ActivityLightRgbPresetBinding::inflate) {
    /**
     * Null if the DEVICE_BEAN extra is missing or of another type, and then the default scenes are
     * loaded.
     */
    var deviceBean: DeviceBean? = null
    val presetAdapter = LightRgbPresetAdapter()
    @JvmField val presets = ArrayList<LightRgbPresetBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // 初始化标题栏
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.preset_scene), null)
        TitleBarUtils.setRightTextRes(this, R.string.save, LightRgbPresetClickListener(this, 0))
        // 初始化列表适配器
        presetAdapter.device = deviceBean
        // 创建列表
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(12f), DensityUtils.dp2px(0f), true, true))
        binding.rv.adapter = presetAdapter
        // 初始化列表数据
        if (deviceBean?.rgb_json != null && deviceBean?.rgb_json!!.isNotEmpty()) {
            for (item in JsonParser.parseString(deviceBean?.rgb_json).asJsonArray) {
                presets.add(Gson().fromJson(item, LightRgbPresetBean::class.java))
            }
        } else { 
            // Fallback scenes with ids 1 to 4, each with a localized name and two further string
            // values.
            presets.add(LightRgbPresetBean("1", getString(R.string.scene_romantic), "37", "FF55BB"))
            presets.add(LightRgbPresetBean("2", getString(R.string.scene_ocean), "5A", "1110FF"))
            presets.add(LightRgbPresetBean("3", getString(R.string.scene_grass), "3C", "41FF27"))
            presets.add(LightRgbPresetBean("4", getString(R.string.scene_lemon), "5A", "DCFF2D"))
        }
        @Suppress("UNCHECKED_CAST")
        presetAdapter.setNewData(presets as MutableList<Any>)
        // Row child clicks use the general ActivityCallbackRouter with code 24 rather than a
        // preset-specific listener.
        presetAdapter.setOnItemChildClickListener(ActivityCallbackRouter(this, 24))
        // 初始化删除按钮
        binding.btDel.setOnClickListener(LightRgbPresetClickListener(this, 1))
    }

    fun savePresets() {
        // A repeated tap that comes too fast is dropped, so one press sends one request.
        if (DoubleClickChecker.isFastDoubleClick())
            return
        var rgb_json = ""
        // With no presets, rgb_json goes out as an empty string. Otherwise it is a JSON array with
        // one object per preset.
        if (presets.isNotEmpty()) {
            rgb_json = Gson().toJson(presets)
        }
        val iotApi = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val sp = SignedParams()
        CameraV2Helpers.putUserIdParam(BaseApplication.Companion, sp, "userid")
        sp.putParam("deviceid", deviceBean?.id)
        // Type "2" goes with the rgb_json key, while the cw preset screen sends "1" with cw_json
        // through the same endpoint.
        val params = CameraV2Helpers.putParamsAndBuild(sp, "type", "2", "rgb_json", rgb_json)
        // The reply goes to ActivityObserver with code 2, and the subscription is bound to this
        // activity's lifecycle.
        AppLinkUtils.bindLifecycle(iotApi.setLightPreset(params, BaseApplication.apiV), this)
            .subscribe(ActivityObserver(this, 2))
    }

    /**
     * Empty, so there is no start helper here, and callers must put the DeviceBean under
     * DEVICE_BEAN themselves for onCreate to find it.
     */
    companion object {
    }
}
