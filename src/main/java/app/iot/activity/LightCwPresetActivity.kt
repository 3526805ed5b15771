/*
 * Lets the user view, rename and save the preset scenes of one light device. onCreate fills
 * presets from the device's cw_json array, or with four built-in scenes when that string is null
 * or empty. It hands the list to both row adapters, and the device type decides which adapter the
 * RecyclerView shows. Save, delete and row clicks go to listener objects that hold this activity
 * and a code. savePresets sends the current list back as JSON through setLightPreset with type
 * "1".
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import ipcamera.util.DialogClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LightCwPresetAdapter
import zhy.iot.adapter.LightCwRgbPresetAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.databinding.ActivityLightCwPresetBinding

class LightCwPresetActivity : BaseBindingActivity<ActivityLightCwPresetBinding>(ActivityLightCwPresetBinding::inflate) {
    /**
     * Read from the DEVICE_BEAN extra in onCreate. If it is missing, the default scenes and the
     * non-RGB adapter are used.
     */
    var deviceBean: DeviceBean? = null
    val presetAdapter = LightCwPresetAdapter()
    val rgbPresetAdapter = LightCwRgbPresetAdapter()
    @JvmField val presets = ArrayList<LightCwPresetBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // 初始化标题栏
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.preset_scene), null)
        // The title-bar save action uses code 0 of LightCwPresetClickListener, and the delete
        // button below uses code 1.
        TitleBarUtils.setRightTextRes(this, R.string.save, LightCwPresetClickListener(this, 0))
        // 初始化列表适配器
        presetAdapter.device = deviceBean
        rgbPresetAdapter.device = deviceBean
        // 创建列表
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(12f), DensityUtils.dp2px(0f), true, true))
        // Types "2B" and "2D" get the RGB row adapter, while every other type and a null device
        // get the plain one. Both adapters are still filled and given listeners below.
        if ("2B" == deviceBean?.type || "2D" == deviceBean?.type) {
            binding.rv.adapter = rgbPresetAdapter
        } else {
            binding.rv.adapter = presetAdapter
        }
        // 初始化列表数据
        if (deviceBean?.cw_json != null && deviceBean?.cw_json!!.isNotEmpty()) {
            for (item in JsonParser.parseString(deviceBean?.cw_json).asJsonArray) {
                presets.add(Gson().fromJson(item, LightCwPresetBean::class.java))
            }
        } else {
            // Fallback scenes with ids 1 to 4, each with a localized name and two numeric strings.
            presets.add(LightCwPresetBean("1", getString(R.string.scene_morning), "28", "64"))
            presets.add(LightCwPresetBean("2", getString(R.string.scene_noon), "64", "64"))
            presets.add(LightCwPresetBean("3", getString(R.string.scene_sundown), "64", "14"))
            presets.add(LightCwPresetBean("4", getString(R.string.scene_nightlight), "14", "14"))
        }
        // Under type erasure the cast only changes the static type, so the adapters take presets
        // as MutableList<Any>.
        @Suppress("UNCHECKED_CAST")
        presetAdapter.setNewData(presets as MutableList<Any>)
        @Suppress("UNCHECKED_CAST")
        rgbPresetAdapter.setNewData(presets as MutableList<Any>)
        presetAdapter.setOnItemChildClickListener(LightCwPresetItemClickListener(this, 0))
        rgbPresetAdapter.setOnItemChildClickListener(LightCwPresetItemClickListener(this, 1))
        // 初始化删除按钮
        binding.btDel.setOnClickListener(LightCwPresetClickListener(this, 1))
    }

    /**
     * position indexes presets, so a value outside the list throws. The positive button passes
     * edName, this activity and position to DialogClickListener with code 7.
     */
    fun showEditNameDialog(position: Int) {
        val inflate = layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val edName = inflate.findViewById<EditText>(R.id.ed_name)
        edName.setHint(R.string.p_edit_name)
        // Prefills the current name so the user edits it rather than retyping it.
        edName.setText(presets[position].name)
        MaterialAlertDialogBuilder(this)
            .setCancelable(true)
            .setTitle(getString(R.string.name))
            .setView(inflate)
            .setPositiveButton(getString(R.string.is_yes), DialogClickListener(edName, this, position, 7))
            .setNegativeButton(getString(R.string.is_cancel), DialogClickListener(10))
            .create().show()
        // Focus is requested after show() so the field is ready for input once the dialog is up.
        edName.requestFocus()
    }

    fun savePresets() {
        // A repeated tap that comes too fast is dropped, so one press sends one request.
        if (DoubleClickChecker.isFastDoubleClick())
            return
        var cw_json = ""
        // An empty list sends cw_json as an empty string rather than "[]". Four presets would go
        // out as a four-element JSON array.
        if (presets.isNotEmpty()) {
            cw_json = Gson().toJson(presets)
        }
        val iotApi = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val sp = SignedParams()
        CameraV2Helpers.putUserIdParam(BaseApplication.Companion, sp, "userid")
        sp.putParam("deviceid", deviceBean?.id)
        // This screen sends type "1" with cw_json, and LightRgbPresetActivity sends "2" with
        // rgb_json through the same setLightPreset call.
        val params = CameraV2Helpers.putParamsAndBuild(sp, "type", "1", "cw_json", cw_json)
        // The reply goes to ActivityObserver with code 1, and the subscription is bound to this
        // activity's lifecycle.
        AppLinkUtils.bindLifecycle(iotApi.setLightPreset(params, BaseApplication.apiV), this)
            .subscribe(ActivityObserver(this, 1))
    }

    companion object {
        /**
         * Puts deviceBean under DEVICE_BEAN, the key that onCreate reads back.
         */
        fun start(context: Context, deviceBean: DeviceBean?) {
            CameraV2Helpers.startActivityWithExtra(context, LightCwPresetActivity::class.java, "DEVICE_BEAN", deviceBean)
        }
    }
}
