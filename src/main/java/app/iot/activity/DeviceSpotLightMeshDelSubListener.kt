/*
 * Handles row taps and pull-to-refresh for DeviceSpotLightMeshDelSubActivity. A tap flips an
 * online sub-device's dev_state between "00" and "01" in memory and redraws the list. A refresh
 * asks the activity to request the sub-devices again.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceSpotLightMeshDelSubListener(private val activity: DeviceSpotLightMeshDelSubActivity,) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            val deviceBean = items[position] as DeviceBean
            if (deviceBean.online == "0") {
                showToastRes(R.string.device_offline)
                return
            }
            // Any dev_state other than "00" or "01" stays unchanged, but the list is still
            // redrawn.
            if (deviceBean.dev_state == "00") {
                deviceBean.dev_state = "01"
            } else if (deviceBean.dev_state == "01") {
                deviceBean.dev_state = "00"
            }
            adapter.notifyDataSetChanged()

        }
    }

    override fun onRefresh() {
        activity.requestSubDevices()
    }
}
