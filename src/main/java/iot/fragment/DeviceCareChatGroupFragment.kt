/*
 * Lists a device's chat-group contacts in a RecyclerView backed by ChatContactsAdapter. The caller
 * must assign contacts and deviceBean before initView runs, because initView hands contacts to the
 * adapter once and reads the device role once. Row clicks go to a DispatchListener, and an
 * inflated empty-state view with a chat-group message appears when the list has no items.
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
import zhy.iot.R
import zhy.iot.adapter.ChatContactsAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ImMemberBean as DeviceMember
import zhy.iot.databinding.FragmentSosChatGroupBinding
import java.util.UUID

@StabilityInferred(parameters = 0)
class DeviceCareChatGroupFragment : BaseBindingFragment<FragmentSosChatGroupBinding>(FragmentSosChatGroupBinding::inflate){
    companion object{
    }

    private val mViewID = UUID.randomUUID().toString()
    val adapter: ChatContactsAdapter = ChatContactsAdapter()
    @JvmField var deviceBean:DeviceBean?=null
    private var emptyView:View?=null
    @JvmField var contacts:ArrayList<DeviceMember>?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun initView(view: View) {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // The refresh layout gets colors but stays disabled, so a pull gesture never starts a
        // refresh.
        binding.swipeRefreshLayout.isEnabled = false

        binding.recyclerView.layoutManager = LinearLayoutManager(attachedContext)

        // One dp converted to pixels is used for both spacing arguments of the decoration.
        val gapConst: Int = DensityUtils.dp2px(1.0f)

        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacingItemDecoration(gapConst, gapConst, false, false)
        )

        binding.recyclerView.adapter = adapter

        // contacts is read only here, so assigning the field again later does not reach the
        // adapter unless setNewData is called again.
        adapter.setNewData(contacts)

        // Whole-row clicks go to DispatchListener with this fragment and code 8; the SOS group
        // fragment uses code 9 with child clicks.
        adapter.onItemClickListener = DispatchListener(this,8)

        deviceBean?.id
        if (deviceBean != null) {
            // Only an admin value of exactly 1 hides the row actions; a null role or any other
            // value leaves them shown.
            if (deviceBean?.dev_role?.admin == 1) {
                adapter.hideActions = true
            }
        }

        // The view is inflated with no parent, so it stays detached until the adapter places it as
        // its empty view.
        emptyView = LayoutInflater.from(attachedContext)
            .inflate(R.layout.empty_msg, null)
        if (emptyView != null) {
            val txt_empty = emptyView!!.findViewById<TextView>(R.id.empty_tv)
            if (txt_empty != null) {
                txt_empty.text = getString(R.string.tip_empty_chat_group)
            }
        }
        if (null != emptyView) {
            adapter.emptyView = emptyView as View
        }
    }

}
