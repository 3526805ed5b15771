/*
 * Shows one infrared device from the DeviceBean passed in the launching intent. onCreate reads
 * that bean, sets up the title bar, click handlers, refresh layout and list, and subscribes to
 * sticky "OnOffLine" events. Each onResume calls loadData with the bean's id, which sends two
 * independent requests, device detail and key list, each bound to this activity's lifecycle
 * through autoDisposeSingle and handled by its own observer.
 */
package app.iot.activity

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.ObserverDispatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import app.listener2.CallbackRouter
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.InfraredListAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceInfraredDetailBinding

@StabilityInferred(parameters = 0)
class DeviceInfraredDetailActivity : BaseBindingActivity<ActivityDeviceInfraredDetailBinding>(ActivityDeviceInfraredDetailBinding::inflate) {
    val adapter = InfraredListAdapter()
    var deviceBean: DeviceBean? = null
    var page: String = "1"

    /**
     * str is the device id. Both requests are sent back to back with no ordering between them, so
     * either observer may run first.
     */
    fun loadData(str: String) {
        run {
            val apiService: IotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            // This request gets its parameters from putUserIdAndBuild with the session, while the
            // key list request below puts userid and mainid into its own SignedParams.
            autoDisposeSingle(apiService.getDeviceDetail(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(
                    BaseApplication.session, SignedParams(), "userid", "deviceid", str
                )
            ), this).subscribe(DeviceDetailObserver(this))
        }
        run {
            val apiService2: IotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val signedParams = SignedParams()
            signedParams.putParam("userid", BaseApplication.userId)
            signedParams.putParam("mainid", str)
            autoDisposeSingle(apiService2.getHwKeyList(
                signedParams.buildSignedParams()
            ), this).subscribe(InfraredDetailObserver(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val obj = this.intent.getSerializableExtra("DEVICE_BEAN")
        // An extra that is absent or is not a DeviceBean becomes null; then no subtitle is set and
        // onResume sends no requests.
        deviceBean = if (obj is DeviceBean) obj else null

        TitleBarUtils.setDefaultBackListener(this)
        this.deviceBean ?.let { deviceBean ->
            val str = deviceBean.title
            if (str != null) {
                TitleBarUtils.setSubTitle(this, str, null)
            }
        }
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, InfraredDetailClickListener(this, 0))
        binding.b.setOnClickListener(InfraredDetailClickListener(this, 1))
        binding.c.setOnClickListener(InfraredDetailClickListener(this, 2))
        binding.e.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue
        )
        binding.e.setOnRefreshListener(CallbackRouter(this, 23))
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(10.0f),
                DensityUtils.dpToPx(10.0f),
                false,
                false
            )
        )
        binding.d.adapter = this.adapter
        // observeSticky with this activity as lifecycle owner hands over the last posted
        // "OnOffLine" event as soon as it subscribes, then later events, only while the activity
        // is active.
        LiveEventBusCore.get().with("OnOffLine", Any::class.java).observeSticky(this, ObserverDispatcher(this, 13))
    }


    override fun onResume() {
        super.onResume()
        // Loading here repeats both requests each time the screen returns to the foreground, not
        // just once after onCreate; a bean with a null id sends nothing.
        deviceBean ?. let { bean ->
            val id = bean.id
            if (id != null) {
                loadData(id)
            }
        }
    }

    companion object
}
