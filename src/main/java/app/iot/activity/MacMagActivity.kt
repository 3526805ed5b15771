/*
 * Lists the user's devices in a RecyclerView with pull-to-refresh and fetches the list again each
 * time the screen resumes. loadMacList signs user params with req_type "6", calls getDeviceList
 * through a Retrofit IotApiService, and hands the response to MacMagListObserver. The request is
 * wrapped by AppLinkUtils.autoDisposeSingle with this activity before subscribing. emptyView holds
 * an inflated "no device" placeholder that setMViewEmpty can replace.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultChecker
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.MacMagAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityMacMagBinding

class MacMagActivity : BaseBindingActivity<ActivityMacMagBinding>(ActivityMacMagBinding::inflate) {

    /**
     * Inflated with no parent in onCreate and not attached here.
     */
    var emptyView: View? = null
    val adapter = MacMagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        val title = getString(R.string.mac_manager)
        TitleBarUtils.setTitle(this, title, null)

        binding.srl.apply {
            setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
            // Pull-to-refresh is handled by MacListClickListener, which is given this activity.
            setOnRefreshListener(MacListClickListener(this@MacMagActivity))
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@MacMagActivity)
            addItemDecoration(
                RecyclerViewSpacingItemDecoration(
                    DensityUtils.dpToPx(10f),
                    DensityUtils.dpToPx(10f), false, false))
            adapter = this@MacMagActivity.adapter
        }
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        emptyView?.findViewById<TextView>(R.id.empty_tv)?.text = getString(R.string.tip_no_device_mac)
    }

    override fun onResume() {
        super.onResume()
        // Resume also follows the first onCreate, so this is where the first load happens, and
        // changes made on other screens show on return.
        loadMacList()
    }
    fun loadMacList() {
        val reqParams = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        AppLinkUtils.autoDisposeSingle(
            reqParams
                .getDeviceList(ResultChecker.buildUserParams(BaseApplication.session, signedParams, "userid", "req_type", "6")),
            this)
            .subscribe(MacMagListObserver(this))
    }

    fun setMViewEmpty(view: View?) {
        emptyView = view
    }
}
