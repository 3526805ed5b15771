/*
 * Lists a device's emergency alert-group members with ChatContactsSosAdapter, using the same setup
 * as the chat-group list: contacts and deviceBean are read once in initView, and child-view clicks
 * are dispatched with code 9. On attach it keeps the host as a ConfigListenerMarker when the host
 * implements it. Two request methods build SignedParams with the session user and group id and
 * send them through IotApiService. sendAlertToMember calls delAlertGroupMember with an
 * alert_member_id and reports to DeleteResultObserver. sendDeviceAlert calls leaveAlertGroup with
 * a deviceid and reports to ControlResultObserver. Each Single is wrapped with this fragment
 * through autoDisposeSingle before subscribing.
 */
package iot.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import app.iot.activity.DispatchListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.ChatContactsSosAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.AlertGroupMemberBean as DeviceAlertMember
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentSosChatGroupBinding
import java.util.UUID

@StabilityInferred(parameters = 0)
class DeviceCareChatSosGroupFragment : BaseBindingFragment<FragmentSosChatGroupBinding>(FragmentSosChatGroupBinding::inflate){
    companion object{
    }

    private val mViewID = UUID.randomUUID().toString()
    /**
     * Set only in onAttach, and only when the host context implements ConfigListenerMarker;
     * otherwise it stays null.
     */
    internal var listener: ConfigListenerMarker?=null
    private var emptyView: View?= null
    @JvmField var deviceBean:DeviceBean?=null
    @JvmField var contacts:ArrayList<DeviceAlertMember>? = null
    val adapter: ChatContactsSosAdapter= ChatContactsSosAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigListenerMarker) {
            listener = context
        }
    }

    override fun initView(view: View) {

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.swipeRefreshLayout.isEnabled = false

        binding.recyclerView.layoutManager = LinearLayoutManager(attachedContext)

        val gapConst: Int = DensityUtils.dp2px(1.0f)

        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacingItemDecoration(gapConst, gapConst, false, false)
        )
        binding.recyclerView.adapter = adapter

        adapter.setNewData(contacts)
        // The listener receives clicks on views inside a row rather than on the whole row, tagged
        // with code 9.
        adapter.onItemChildClickListener = DispatchListener(this,9)

        deviceBean?.id
        if (deviceBean != null) {
            // An admin value of exactly 1 hides the actions; a null role keeps them.
            if (deviceBean?.dev_role?.admin == 1) {
                adapter.hideActions = true
            }
        }

        // The view is inflated with no parent and handed to the adapter below, showing the
        // emergency-contact empty message.
        emptyView = LayoutInflater.from(attachedContext)
            .inflate(R.layout.empty_msg, null)
        if (emptyView != null) {
            val txt_empty: TextView? = emptyView!!.findViewById<TextView>(R.id.empty_tv)
            if (txt_empty != null) {
                txt_empty.text = getString(R.string.tip_empty_emergency_contact)
            }
        }

        if (null != emptyView) {
            adapter.emptyView = emptyView as View
        }
    }

    /**
     * Sends no alert; it requests delAlertGroupMember, the removal of one member from the group,
     * and null ids are passed on unchanged.
     */
    fun sendAlertToMember(im_group_id: String?, alert_member_id: String?) {
        val userService = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val params = SignedParams()
        // The shortcut receives the session, the params and the keys "userid" and "im_group_id"
        // along with the group id value.
        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", im_group_id)
        params.putParam("alert_member_id", alert_member_id)

        // buildSignedParams turns the collected parameters into the request payload, and the
        // response is handled by DeleteResultObserver, which is given this fragment.
        AppLinkUtils.autoDisposeSingle(userService.delAlertGroupMember(params.buildSignedParams()), this)
            .subscribe(
                DeleteResultObserver(
                    this
                )
            )
    }

    /**
     * Requests leaveAlertGroup for the given device and group, and the outcome goes to
     * ControlResultObserver.
     */
    fun sendDeviceAlert(im_group_id: String?, deviceid: String?) {

        val userService = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val params = SignedParams()
        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", im_group_id)
        // The device is sent under "deviceid", while the other method sends "alert_member_id" at
        // this point.
        params.putParam("deviceid", deviceid)

        AppLinkUtils.autoDisposeSingle(userService.leaveAlertGroup(params.buildSignedParams()), this)
            .subscribe(
                ControlResultObserver(
                    this
                )
            )
    }
}
