/*
 * Manages the devices already linked to a main device for multi-control. onCreate wires the title
 * bar, the pull-to-refresh view, the grid and the click handlers, using listener objects that take
 * this activity. onResume calls loadDevices on every return to the foreground. That request's
 * reply goes to MultiControlEditObserver, so the list is refetched rather than kept across visits.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DelDevicceGroupAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceMultiControlEditBinding

class DeviceMultiControlEditActivity : BaseBindingActivity<ActivityDeviceMultiControlEditBinding>(ActivityDeviceMultiControlEditBinding::inflate) {
    
    @JvmField var device: DeviceBean? = null  // 当前主设备
    @JvmField var pendingDevice: DeviceBean? = null
    val devices = ArrayList<DeviceBean>()
    val adapter = DelDevicceGroupAdapter()
    var mViewEmpty: View? = null
    
    companion object {
        const val DEVICE_BEAN = "DEVICE_BEAN"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under "DEVICE_BEAN", which differs from the "BEAN" key used by
        // DeviceMultiControlActivity. If the extra is absent, loadDevices sends device?.id as
        // null.
        device = intent.getSerializableExtra(DEVICE_BEAN).let { if(it is DeviceBean) it else null }
        
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.device_multi_control_manage, null)
        // The right-hand "add" text uses DeviceMultiControlEditClickListener index 0. The bottom
        // button uses index 1 of the same listener class.
        TitleBarUtils.setRightTextRes(this, R.string.add, DeviceMultiControlEditClickListener(this, 0))
        // 注册刷新回调监听器
        binding.d.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue);
        // The refresh listener and the item click listener are separate DeviceMultiControlEditListener
        // instances.
        binding.d.setOnRefreshListener(DeviceMultiControlEditListener(this))
        // 设备列表
        binding.c.layoutManager = GridLayoutManager(this, 2)
        // Adds 12dp spacing in both directions between grid cells.
        binding.c.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f),
                true,
                true
            )
        )
        binding.c.adapter = adapter
        adapter.setOnItemClickListener(DeviceMultiControlEditListener(this))
        binding.b.setOnClickListener(DeviceMultiControlEditClickListener(this, 1))
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
    }
    
    /**
     * This also runs right after onCreate, so the first load happens here and not in onCreate.
     */
    override fun onResume() {
        super.onResume()
        loadDevices()
    }
    
    /**
     * Each call starts a new request with userid and deviceid. Overlapping calls are not
     * prevented, and each reply reaches MultiControlEditObserver with index 1.
     */
    fun loadDevices(){
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("deviceid", device?.id)
        apiService.getLinkedDeviceList(params.buildSignedParams())
            .autoDispose(this)
            .subscribe(MultiControlEditObserver(this, 1))
    }
}
