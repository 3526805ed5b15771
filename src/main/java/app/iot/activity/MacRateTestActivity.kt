/*
 * Loads every device that shares the passed device's MAC address and lists them for a channel
 * test. The request adds req_type "4" and the device's macaddress to signed user params, and
 * MacRateTestSubscriber receives the result. The public @JvmField fields hold the test state and
 * are reachable by the listener and subscriber classes, each of which is given this activity. All
 * four buttons share MacRateTestClickListener, and an integer tells them apart.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultChecker
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.WifiPasswordWatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceUnSelectAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceUnSelectBean
import zhy.iot.databinding.ActivityMacRateTestBinding

class MacRateTestActivity : BaseBindingActivity<ActivityMacRateTestBinding>(ActivityMacRateTestBinding::inflate) {
    companion object
    /**
     * Null when the "DEVICE_BEAN" extra is missing or of another type; the macaddress parameter is
     * then null too.
     */
    @JvmField var device: DeviceBean? = null
    @JvmField var counter: Int = 0
    @JvmField var index: Int = 0
    @JvmField val unselectedAdapter = DeviceUnSelectAdapter()
    @JvmField val results = arrayListOf<DeviceUnSelectBean>()
    @JvmField var devices = arrayListOf<DeviceBean>()
    /**
     * Starts at 10 for each new activity.
     */
    @JvmField var sampleCount = 10
    @JvmField var startTime = 0L
    @JvmField var endTime = 0L
    @JvmField var running = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@MacRateTestActivity)
            addItemDecoration(RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f), false, false))
        }

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, "频道测试", null)
        // The right title text uses code 0, and the start, copy and clear buttons below use 1, 2
        // and 3.
        TitleBarUtils.setRightText(this, "反选", MacRateTestClickListener(this, 0))
        binding.rv.apply {
            adapter = unselectedAdapter
            // The list itself is not clickable; taps on rows are left to the adapter's item views.
            isClickable = false
        }
        // 加载所有设备(MAC相同)
        val reqParams = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        // putUserParams fills signedParams in place, and macaddress is added before
        // buildSignedParams runs, so it is part of the built request.
        ResultChecker.putUserParams(BaseApplication.session, signedParams, "userid", "req_type", "4")
        signedParams.putParam("macaddress", device?.macaddress)

        AppLinkUtils.autoDisposeSingle(
            reqParams
                .getDeviceList(signedParams.buildSignedParams()), this)
            .subscribe(MacRateTestSubscriber(this))

        // The time field's input is watched by a WifiPasswordWatcher created with this activity
        // and 6.
        binding.edTime.addTextChangedListener(WifiPasswordWatcher(this, 6))
        binding.btStart.setOnClickListener(MacRateTestClickListener(this, 1))
        binding.btCopy.setOnClickListener(MacRateTestClickListener(this, 2))
        binding.btClear.setOnClickListener(MacRateTestClickListener(this, 3))
    }
}
