/*
 * Lists the devices the user has hidden. The list is fetched from the server with req_type "5" on
 * every resume and on pull-to-refresh. The response goes to HideDeviceSubscriber, which is given
 * this activity and so can reach adapter, devices and emptyView. The RecyclerView shows the list
 * through DeviceHideAdapter in a vertical linear layout with even spacing. emptyView is built here
 * with a no-hidden-devices message, and setMViewEmpty can replace it.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceHideAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean as DeviceItemBean
import zhy.iot.databinding.ActivityDeviceHideBinding

class DeviceHideActivity : BaseBindingActivity<ActivityDeviceHideBinding>(ActivityDeviceHideBinding::inflate) {
        /**
         * Created along with the activity, so it already exists when onCreate attaches it and when
         * any response arrives.
         */
        val adapter = DeviceHideAdapter()
        @JvmField var devices: ArrayList<DeviceItemBean>? = null
        var emptyView: View? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            TitleBarUtils.setDefaultBackListener(this)

            TitleBarUtils.setTitle(this, getString(R.string.activity_hind_device), null)
            binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
            binding.srl.setOnRefreshListener {
                // 获取已隐藏设备列表
                loadHiddenDevices()
            }

            binding.rv.layoutManager = LinearLayoutManager(this)
            // 10 dp is converted to pixels once and passed as both spacing values.
            val spacing = DensityUtils.dpToPx(10f)
            binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing,
                spacing, false, false))
            binding.rv.adapter = adapter

            // Inflated with no parent, so the view is not attached here and the layout_ attributes
            // on the root of empty_msg are not applied.
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_msg, null)
            emptyView?.findViewById<TextView>(R.id.empty_tv)?.text = getString(R.string.tip_no_device_hind)
        }

        override fun onResume() {
            super.onResume()
            loadHiddenDevices()
        }

        /**
         * Both onResume and the refresh gesture call this, so two requests can be in flight at
         * once; each is disposed with this activity.
         */
        fun loadHiddenDevices(){
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            service.getDeviceList(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "req_type", "5"))
                .autoDisposeSingle(this)
                .subscribe(HideDeviceSubscriber(this))
        }

    /**
     * Replaces the inflated empty view; passing null clears it.
     */
    fun setMViewEmpty(view: View?) {
        emptyView = view
    }
}
