/*
 * Shows the sub-devices that belong to the device passed in by the caller, in a two-column grid
 * with pull-to-refresh. onCreate reads that device from the "DEVICE_BEAN" extra and sets up the
 * title bar, list and buttons. Each onResume and each pull-to-refresh calls loadSubDevices.
 * loadSubDevices sends a signed device-list request filtered by the device's macaddress and hands
 * the answer to ActivityObserver with code 4.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityMacSubDeviceBinding

class MacSubDeviceActivity : BaseBindingActivity<ActivityMacSubDeviceBinding>(ActivityMacSubDeviceBinding::inflate) {

    /**
     * Inflated once in onCreate without a parent view and held here.
     */
    var mViewEmpty: View? = null
    val adapter = DeviceItemNewAdapter()
    @JvmField var deviceBean: DeviceBean? = null

    /**
     * Kept as a list of Any, so it can hold entries of more than one kind.
     */
    val items = ArrayList<Any>()

    override fun onResume() {
        super.onResume()
        loadSubDevices()
    }

    /**
     * The list is made non-clickable before the request starts. The request is bound to this
     * activity through autoDisposeSingle, so it is disposed with the activity's lifecycle.
     * req_type "4" selects this kind of query, while MainActivity uses "6".
     */
    fun loadSubDevices() {
        binding.rv.isClickable = false
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params =  SignedParams()
        // 公共参数：userid、req_type
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, params, "userid", "req_type", "4")
        // deviceBean is read at call time. It must already be set, and onCreate sets it before the
        // first onResume.
        params.putParam("macaddress", this.deviceBean?.macaddress)
        val observable = apiService.getDeviceList(params.buildSignedParams())
        AppLinkUtils.autoDisposeSingle(observable, this)
            .subscribe(ActivityObserver(this, 4))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // This is null when the extra is missing or is not a DeviceBean. The safe cast means a
        // wrong type gives null instead of throwing.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)

        binding.srl.setOnRefreshListener { loadSubDevices() }
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        // Adds 12 dp spacing between the grid cells.
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp(12f), DensityUtils.dp(12f), true, true))
        TitleBarUtils.setDefaultBackListener(this)
        // Despite its name, the variable holds the device title. It falls back to the screen's
        // string resource when deviceBean or its title is null.
        val macaddress = deviceBean?.title ?: this.getString(R.string.activity_mac_sub_device)
        TitleBarUtils.setTitle(this, macaddress, null)
        // The same listener class serves both the title-bar icon (code 0) and the add button (code
        // 1); the code tells the two cases apart.
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, MacSubDeviceClickListener(this,0))
        // Set before the adapter is attached.
        adapter.showGroupName = true
        binding.rv.adapter = adapter
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        binding.btAdd.setOnClickListener(MacSubDeviceClickListener(this, 1))
    }

    companion object
}
