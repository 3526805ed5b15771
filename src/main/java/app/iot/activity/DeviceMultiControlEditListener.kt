/*
 * Handles pull-to-refresh and item taps on the device list of DeviceMultiControlEditActivity. A
 * tap makes a single selection: the tapped device's dev_state flips between "00" and "01", and
 * every other device is set to "00". The tapped device then becomes pendingDevice, and the whole
 * adapter redraws.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceMultiControlEditListener(
    private val activity: DeviceMultiControlEditActivity
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    override fun onRefresh() {
        activity.loadDevices()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentDevice = activity.devices[position] as DeviceBean
        // An offline device is still toggled and made pending; the toast only warns.
        if (currentDevice.online == "0") {
            activity.showToastRes(R.string.device_offline)
        }
        for (item in activity.devices) {
            val deviceBean = item as DeviceBean
            if (deviceBean.id == currentDevice.id) {
                // A dev_state other than "00" or "01" is left unchanged, yet the device still
                // becomes pendingDevice.
                if (currentDevice.dev_state == "00") {
                    currentDevice.dev_state = "01"
                } else if (currentDevice.dev_state == "01") {
                    currentDevice.dev_state = "00"
                }
            } else {
                deviceBean.dev_state = "00" // 单选
            }
        }
        activity.pendingDevice = currentDevice
        activity.adapter.notifyDataSetChanged()
    }
}
