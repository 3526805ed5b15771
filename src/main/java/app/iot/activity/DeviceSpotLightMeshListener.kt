/*
 * Handles pull-to-refresh and row taps on the spotlight mesh master-deletion screen. A refresh
 * sends a fixed command through the activity. A tap flips the tapped device's dev_state between
 * "00" and "01" in tempList and redraws the whole list.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceSpotLightMeshListener(private val activity: DeviceSpotLightMeshDelMasterActivity) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener{
    override fun onRefresh() {
        activity.sendCommand("500100")
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The position i indexes tempList directly, so the adapter must be showing that same list.
        val deviceBean: DeviceBean = activity.tempList[i]
        if (deviceBean.online == "0") {
            activity.showToastRes(R.string.device_offline)
        }
        // Toggle the selection state
        if (deviceBean.dev_state == "00") {
            deviceBean.dev_state = "01"
        } else if (deviceBean.dev_state == "01") {
            deviceBean.dev_state = "00"
        }
        activity.adapter.notifyDataSetChanged()
    }
}
