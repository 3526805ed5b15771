/*
 * Shows, in a two-column grid, the cached devices that could join a multi-control link with the
 * main device passed in the intent. The cache list is narrowed by a fixed set of type codes, then
 * group switches, virtual devices and the main device itself are dropped. The remaining beans have
 * dev_state reset and are handed to the adapter. If a main device exists, its detail is also
 * requested, and the reply goes to DeviceMultiControlObserver.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AddDeviceGroupAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceMultiControlBinding

class DeviceMultiControlActivity : BaseBindingActivity<ActivityDeviceMultiControlBinding>(ActivityDeviceMultiControlBinding::inflate) {
    
    val adapter = AddDeviceGroupAdapter()
    var mViewEmpty: View? = null
    var device: DeviceBean? = null  // 当前主设备
    var pendingDevice: DeviceBean? = null
    /**
     * The same list instance is later passed to adapter.setNewData, so it is filled before the
     * adapter sees it.
     */
    var devices = ArrayList<DeviceBean>()   // 显示设备
    
    companion object {
        const val DEVICE_BEAN = "BEAN"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the key "BEAN". A missing extra or one that is not a DeviceBean leaves device
        // null, which skips the detail request and excludes only beans whose id is null.
        device = intent.getSerializableExtra(DEVICE_BEAN).let { if(it is DeviceBean) it else null }
        
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.device_multi_control_add, null)
        
        // 设备列表
        binding.c.layoutManager = GridLayoutManager(this, 2)
        binding.c.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f),
                true,
                true
            )
        )
        // Inflated without a parent and given to the adapter as its empty view, which shows when
        // devices has no entries.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        // 获取设备数据
        val deviceDatas = DeviceCache.getInstance().getAllDevices()
        val list = ArrayList<DeviceBean>()
        for (deviceData in deviceDatas) {
            // Exact, case-sensitive match against 21 type codes, so a type of "3a" would not pass
            // even though "3A" does.
            if (deviceData.type == "01" 
                || deviceData.type == "16" 
                || deviceData.type == "06"
                || deviceData.type == "07"
                || deviceData.type == "13"
                || deviceData.type == "19"
                || deviceData.type == "03"
                || deviceData.type == "67"
                || deviceData.type == "39"
                || deviceData.type == "3A"
                || deviceData.type == "3B"
                || deviceData.type == "17"
                || deviceData.type == "35"
                || deviceData.type == "61"
                || deviceData.type == "64"
                || deviceData.type == "44"
                || deviceData.type == "45"
                || deviceData.type == "7C"
                || deviceData.type == "7B"
                || deviceData.type == "36"
                || deviceData.type == "7D"
                ) {
                // These beans are skipped even when their type is in the list above.
                if(deviceData.is_light_group == "switch" || deviceData.virtual == "2"){
                    continue
                }
                // 排除当前设备
                if (deviceData.id != device?.id) list.add(deviceData)
            }
        }
        // For example, cache [A(type "01", id 5), B(type "01", id 7)] with main device id 5 leaves
        // devices = [B].
        devices.clear()
        devices.addAll(list)
        for (data in devices){
            // Each listed bean gets dev_state "00" before the adapter receives it.
            data.dev_state = "00"
        }
        // The detail call runs only when a main device was passed. Its subscription is bound to
        // this activity through autoDispose, and the result goes to DeviceMultiControlObserver
        // with index 1.
        if(device != null) {
            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
            params.putParam("deviceid", device?.id)
            apiService.getDeviceDetail(params.buildSignedParams())
                .autoDispose(this)
                .subscribe(DeviceMultiControlObserver(this, 1))
        }
        // The button is hidden only when nothing is listed at creation. Nothing in this method
        // shows it again.
        if (devices.isEmpty()) {
            binding.b.visibility = View.GONE
        }
        adapter.setNewData(devices)
        binding.c.adapter = adapter
        adapter.subtitleGone = true
        // Item clicks are routed back to this activity through CallbackRouter with index 28.
        adapter.setOnItemClickListener(CallbackRouter(this, 28))
        adapter.setEmptyView(mViewEmpty)
        
        // The button click goes to this activity with index 23.
        binding.b.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(this, 23))
    }


}
