/*
 * Loads the sub-devices of one device and lets the user pick some of them to delete. onCreate
 * reads the DeviceBean extra, fills the list, then calls loadSubDevices. The title bar's right
 * text and the delete button share BatchDeleteSubDeviceClickListener, told apart by codes 0 and 1.
 * loadSubDevices sends a signed device-list request for the device's mac address, and
 * BatchDeleteDeviceObserver receives the result. The selection state lives in allSelected and
 * selectedDevices, which @JvmField exposes as plain fields.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceUnSelect2Adapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceUnSelectBean
import zhy.iot.databinding.ActivityBatchDeleteSubDeviceBinding

class BatchDeleteSubDeviceActivity : BaseBindingActivity<ActivityBatchDeleteSubDeviceBinding>(ActivityBatchDeleteSubDeviceBinding::inflate) {

    companion object {
        const val KEY_DEVICE = "DEVICE_BEAN"
    }

    var device: DeviceBean? = null
    @JvmField var allSelected = false

    @JvmField val selectedDevices: ArrayList<DeviceUnSelectBean> = ArrayList()

    @JvmField val adapter = DeviceUnSelect2Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.batch_delete), null)
        TitleBarUtils.setRightText(this, getString(R.string.all_select), BatchDeleteSubDeviceClickListener(this, 0))
        // If the extra is missing or is not a DeviceBean, device stays null and the request below
        // sends a null macaddress.
        device = intent.getSerializableExtra(KEY_DEVICE) as? DeviceBean

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // device must be assigned before this call, because loadSubDevices reads its mac address.
        loadSubDevices()

        binding.btDelete.setOnClickListener(BatchDeleteSubDeviceClickListener(this, 1))
    }

    fun loadSubDevices() {
        setLoading(false)

        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val body = SignedParams()
        // It uses the same "req_type" value "4" as the list request in ChangeRateActivity.
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, body, "userid", "req_type", "4")
        body.putParam("macaddress", device?.macaddress)
        service.getDeviceList(body.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(BatchDeleteDeviceObserver(this))
    }

}
