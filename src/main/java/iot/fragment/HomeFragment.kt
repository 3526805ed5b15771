/*
 * Shows a device list inside a swipe-refresh layout and fetches the home data from the server each
 * time the fragment resumes. initView runs once to set up the list, its spacing, the refresh
 * colours and the click handlers. loadDevices builds a signed request carrying the user id and
 * subscribes HomeDataObserver to the response. The subscription is bound to this fragment through
 * autoDisposeSingle.
 */
package iot.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.iot.activity.ScreenActionClickListener
import app.iot.activity.CheckedTextToggleListener
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.autoDisposeSingle
import zhy.iot.R
import zhy.iot.adapter.DeviceItem
import zhy.iot.adapter.DeviceItemAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentHomeBinding

/**
 * Describe:(设备列表界面)
 */
@Deprecated(" replace to HomeFirmv3Fragment")
class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    var emptyView: View? = null
    val adapter = DeviceItemAdapter()
    var devices = ArrayList<DeviceItem>()

    override fun initView(view: View) {
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
        // The refresh spinner cycles through these three colours; pulling down is handled by
        // HomeItemListener, which is given this fragment.
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(HomeItemListener(this))
        binding.rv.layoutManager = LinearLayoutManager(attachedContext)
        // dp2px turns 12 dp into pixels for the screen density, so the gap scales with the device;
        // the same value fills both spacing arguments.
        val spacing = DensityUtils.dp2px(12f)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacing,
                spacing,
                false,
                false,
            )
        )
        binding.rv.adapter = adapter
        binding.ivMsg.setOnClickListener(ScreenActionClickListener(this, 21))
        // Inflated once with no parent; its add button gets a listener only if the layout contains
        // one, since findViewById may return null.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_device, null)
        emptyView?.let {
            it.findViewById<Button?>(R.id.bt_add)?.setOnClickListener(CheckedTextToggleListener(11))
        }
    }

    fun loadDevices() {
        // The list is marked non-clickable before the request is sent.
        binding.rv.isClickable = false
        // A new service proxy is created from the shared Retrofit instance on every call.
        val iotApiService = NetClient.instance.retrofit.create(
            IotApiService::class.java
        )
        // The user id is the only parameter added before signing.
        val signedParams = SignedParams()
        signedParams.putParam("userid", BaseApplication.userId)
        iotApiService.getHomeInfo(signedParams.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(HomeDataObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initView refetches the list every time the fragment returns
        // to the foreground.
        loadDevices()
    }

    var position = 0

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

}
