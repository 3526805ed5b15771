/*
 * Screen for adding a virtual doorbell. onCreate sets up the title bar and routes clicks from
 * seven views to DoorbellClickListener, each with its own index from 0 to 6. loadDeviceType
 * fetches the user's devices of a chosen kind from the server and passes them to
 * AddVirtualDoorbellSubscriber.
 */
package app.iot.activity

import android.os.Bundle
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityAddVirtualDoorbellBinding

class AddVirtualDoorbellActivity :
    BaseBindingActivity<ActivityAddVirtualDoorbellBinding>(ActivityAddVirtualDoorbellBinding::inflate) {
    var selectedDevice: DeviceBean? = null
    var pendingDevice: DeviceBean? = null
    var device: DeviceBean? = null


    /**
     * 按类型加载设备
     */
    fun loadDeviceType(type: Int) {
        // The number maps to a dev_type filter, for example 2 gives "56" and 1 gives
        // "switch,button"; DEFAULT_TYPE 0, like any unlisted value, falls to else and gives
        // "switch".
        val devType = when (type) {
            3 -> "switch"
            2 -> "56"
            1 -> "switch,button"
            else -> {
                "switch"
            }
        }
        val ser = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // The request carries userid and dev_type, and the result goes to
        // AddVirtualDoorbellSubscriber along with the original type number.
        ser.getDevicesByType(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "dev_type", devType))
            .autoDisposeSingle(this)
            .subscribe(AddVirtualDoorbellSubscriber(this, type))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.add_virtual_doorbell), null)

        binding.btAdd.setOnClickListener(DoorbellClickListener(this,0))
        binding.imageView.setOnClickListener(DoorbellClickListener(this,1))
        binding.tvTip1.setOnClickListener(DoorbellClickListener(this,2))
        binding.imageView3.setOnClickListener(DoorbellClickListener(this,3))
        binding.tvTip2.setOnClickListener(DoorbellClickListener(this,4))
        binding.imageView5.setOnClickListener(DoorbellClickListener(this,5))
        binding.tvTip3.setOnClickListener(DoorbellClickListener(this,6))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
