package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The member list of a device group: pulling reloads it, a tap marks or unmarks a member ("01"
 * marked) for removal by the delete button.
 */
class GroupMeshEditListener(
    private val activity: DeviceGroupMeshEditActivity
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    override fun onRefresh() {
        activity.loadGroupDevices()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = activity.deviceList.getOrNull(position) ?: return
        bean.dev_state = if (bean.dev_state == "01") "00" else "01"
        adapter.notifyItemChanged(position)
    }
}
