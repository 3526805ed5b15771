/*
 * Lists SOS alert records for a care device. onCreate reads the device from the "DEVICE_BEAN"
 * extra, then sets up the title, pull-to-refresh colors, list spacing, an empty view with
 * SOS-specific text, and item click handlers. onResume calls loadAlerts, so the list is requested
 * again each time the activity returns to the foreground; the response goes to an
 * ActivityResultObserver created with code 12. If the extra is missing, the request is sent with a
 * null deviceid.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.ActivityResultObserver
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.adapter.ChatAlertAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareAlertListBinding

class DeviceCareAlertListActivity :
    BaseBindingActivity<ActivityDeviceCareAlertListBinding>(ActivityDeviceCareAlertListBinding::inflate) {

    /**
     * The companion object has no body; device below is an instance property of the activity, not
     * a companion member.
     */
    companion object
    private var device: DeviceBean? = null

    val alertAdapter: ChatAlertAdapter = ChatAlertAdapter()

    var mViewEmpty: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? yields null instead of throwing when the extra is absent or is not a DeviceBean.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_sos_record, null)
        binding.srl.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue
        )
        binding.srl.setOnRefreshListener(DeviceCareAlertItemListener(this))
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(10F),
                DensityUtils.dpToPx(10F),
                false,
                false
            )
        )
        binding.rv.adapter = alertAdapter
        // Inflated without a parent and kept in mViewEmpty; nothing in this class attaches it to
        // the list.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_msg, null).apply {
            findViewById<TextView?>(R.id.empty_tv)?.text = getString(R.string.tip_empty_sos_record)
        }
        // Item click, child click and refresh handling all use DeviceCareAlertItemListener, each
        // as a separate instance.
        alertAdapter.setOnItemClickListener(DeviceCareAlertItemListener(this))
        alertAdapter.setOnItemChildClickListener(DeviceCareAlertItemListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, so device is already set by
        // then.
        this.loadAlerts()
    }

    fun loadAlerts() {
        // Creates a new service proxy on each call and signs only the user id and device id.
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getDevAlertList(SignedParams().apply {
                put("userid", BaseApplication.session.userId)
                put("deviceid", device?.id)
            }.build())
            .autoDisposeSingle(this)
            .subscribe(ActivityResultObserver(this, 12))
    }

}
