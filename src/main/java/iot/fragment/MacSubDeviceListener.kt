/*
 * Handles a swipe-to-refresh by asking the host DeviceLocalMacActivity to report devices. A row
 * tap opens the detail screen chosen by DeviceFactory for that row's device type.
 */
package iot.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.bean.DeviceFactory

class MacSubDeviceListener(
    val fragment: MacSubDeviceFragment
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    override fun onRefresh() {
        // With no listener, the refresh does nothing. The listener is cast to
        // DeviceLocalMacActivity, so it must be one.
        if (fragment.listener != null) {
            (fragment.listener as DeviceLocalMacActivity).reportDevice()
        }
    }

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // The device handler is picked by type, and opening the detail screen is left to that
        // handler.
        val iotDeviceBase = DeviceFactory.getDevice(
            fragment.items[position].deviceBean?.type
        )
        iotDeviceBase.onClickToDetail(
            fragment.attachedContext,
            fragment.items[position].deviceBean!!
        )
    }
}
