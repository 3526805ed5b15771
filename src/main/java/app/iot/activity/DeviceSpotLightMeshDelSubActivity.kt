/*
 * Lists the sub-devices of the mesh master passed in the "DEVICE_BEAN" extra, in a two-column
 * grid. The title-bar right text and the delete button both use DelSubClickListener, with index 0
 * and 1 respectively. Refresh and item clicks go to DeviceSpotLightMeshDelSubListener. The list
 * comes from the server in requestSubDevices, called on each onResume, and
 * SpotLightSubDeviceObserver receives the response.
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
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DelMeshAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceSpotLightMeshDelSubBinding

class DeviceSpotLightMeshDelSubActivity : BaseBindingActivity<ActivityDeviceSpotLightMeshDelSubBinding>(ActivityDeviceSpotLightMeshDelSubBinding::inflate) {

    internal var device: DeviceBean? = null

    companion object


    var mViewEmpty: View? = null

    val adapter = DelMeshAdapter()



    val items = ArrayList<DeviceBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null if the extra is absent or not a DeviceBean. Later uses read it with device?.
        device = (intent.getSerializableExtra("DEVICE_BEAN") ?: null) as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, "管理设备从机", null)
        TitleBarUtils.setRightTextRes(this, R.string.add, DelSubClickListener(this,0))

        // Looks up the master's cached entry by MAC address to show its title. If device is null
        // or nothing matches, bean is null and the text is set to null.
        val bean: DeviceBean? = DeviceCache.getInstance().findDeviceByMac(device?.macaddress)
        binding.tvMaster.text = bean?.title
        //下拉刷新颜色
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(DeviceSpotLightMeshDelSubListener(this))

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

        adapter.setOnItemClickListener(DeviceSpotLightMeshDelSubListener(this))

        binding.btMeshDel.setOnClickListener(DelSubClickListener(this,1))
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)


        //监听 DeviceMesh 事件
        CameraV2Helpers.getEvent("DeviceMesh", device?.type, LiveEventBus.Default).observe(this, ObserverDispatcher(this, 18))
    }


    /**
     * Builds a fresh Retrofit service on each call. It signs a parameter set holding the session
     * user id under "userid" and the device's macaddress, then requests the light-group devices
     * with those signed params.
     */
    fun requestSubDevices(){
        val iApi = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val paramBuilder = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, paramBuilder, "userid")
        paramBuilder.putParam("macaddress",device?.macaddress)


        // The Single is wrapped together with this activity before subscribing, so the request is
        // tied to this screen.
        AppLinkUtils.autoDisposeSingle(
            iApi.getLightGroupDevicesWithToken(paramBuilder.buildSignedParams()),
            this
        )
            .subscribe(SpotLightSubDeviceObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloads the sub-device list every time the screen comes back to the foreground, as well
        // as on first show.
        requestSubDevices()
    }




}
