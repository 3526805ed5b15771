/*
 * Drives the care alert list. Pull-to-refresh reloads alerts through the activity, and taps on a
 * row or on a row's child view look up the CareAlertListBean at that position.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.bean.CareAlertListBean

class DeviceCareAlertItemListener(private val activity: DeviceCareAlertListActivity) :
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            val alert: CareAlertListBean = alertAdapter.data[position] as CareAlertListBean
            // A child view only acts on alerts whose status and error are both "0", opening the
            // handling screen for the activity's device; for other alerts it does nothing.
            if (alert.status == "0" && alert.error == "0") {
                DeviceCareAlertHandleActivity.start(activity, device)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            val alert: CareAlertListBean = alertAdapter.data[position] as CareAlertListBean
            if (alert.status == "0" && alert.error == "0") {
                DeviceCareAlertHandleActivity.start(activity, device)
            } else {
                // Any other alert opens its log, with the device and the alert id passed as
                // extras.
                val intent = Intent(activity, DeviceCareAlertLogActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                intent.putExtra("ALERT_ID", alert.alert_id)
                activity.startActivity(intent)
            }
        }
    }

    override fun onRefresh() {
        activity.loadAlerts()
    }
}
