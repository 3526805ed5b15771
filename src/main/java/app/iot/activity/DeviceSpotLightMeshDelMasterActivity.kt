/*
 * Shows a two-column grid of mesh devices for the DeviceBean passed in the "DEVICE_BEAN" extra.
 * Pull-to-refresh and item clicks go to DeviceSpotLightMeshListener. onCreate builds deviceList
 * from the device cache and observes "DeviceMesh" events for the device's type, bound to this
 * activity's lifecycle. Each onResume sends the command "500100" through SocketManager, so the
 * request repeats whenever the screen returns to the front.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DelMeshAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceSpotLightMeshDelMasterBinding

class DeviceSpotLightMeshDelMasterActivity : BaseBindingActivity<ActivityDeviceSpotLightMeshDelMasterBinding>(ActivityDeviceSpotLightMeshDelMasterBinding::inflate) {

    /**
     * Null when the extra is missing or is not a DeviceBean; every later use goes through device?.
     * and is skipped in that case.
     */
    internal var device: DeviceBean? = null

    companion object


    var mViewEmpty: View? = null

    val adapter = DelMeshAdapter()

    val tempList = ArrayList<DeviceBean>()

    /**
     * Starts empty and is replaced in onCreate by the filtered cache snapshot. It is not refreshed
     * when the cache changes later.
     */
    var deviceList: ArrayList<DeviceBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast as? turns a missing or wrong-typed extra into null instead of throwing.
        device = (intent.getSerializableExtra("DEVICE_BEAN") ?: null) as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, "管理设备主机", null)

        //下拉刷新颜色
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // A separate DeviceSpotLightMeshListener instance from the one set for item clicks, so the
        // two share no listener state.
        binding.srl.setOnRefreshListener(DeviceSpotLightMeshListener(this))

        binding.rv.layoutManager =
            GridLayoutManager(this, 2)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(12f),
                DensityUtils.dp2px(12f),
                true,
                true
            )
        )
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(DeviceSpotLightMeshListener(this))

        binding.btMeshDel.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(this, 24))

        // Inflated with no parent and handed to the adapter as the view shown while the list has
        // no items.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        mViewEmpty?.let { adapter.setEmptyView(it) }

        // Keeps a device only if its type is "2B" or "2D" and is_light_group is not "1". For
        // example, type "2B" with is_light_group "0" or null is kept, while type "2B" with "1" or
        // type "2C" is dropped.
        val lightDevices = DeviceCache.getInstance().devicesById.filter {
            val deviceBean = it.value
            (deviceBean.type == "2B" || deviceBean.type == "2D") && deviceBean.is_light_group != "1"
        }
        deviceList = lightDevices.values.toMutableList() as ArrayList<DeviceBean>
        //监听 DeviceMesh 事件
        CameraV2Helpers.getEvent("DeviceMesh", device?.type, LiveEventBus.Default).observe(this, ObserverDispatcher(this, 17))
    }



    /**
     * Passes the device's macaddress, zj_type, type, subnum and id along with the command. Does
     * nothing when device is null.
     */
    fun sendCommand(command: String) {
        device?.let {
            SocketManager.sendCommand(it.macaddress, it.zj_type, it.type, it.subnum, it.id, command)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on every return to the foreground.
        sendCommand("500100")
    }
}
