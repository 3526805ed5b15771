/*
 * Handles the sub-device list of `MacSubDeviceActivity`. A tap opens the detail screen that
 * `DeviceFactory` picks by the item's device type, and pull-to-refresh reloads the list, then
 * sends a command for the parent device.
 */
package app.iot.activity

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter

import app.ui.listener.CommandResult
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceFactory

class SubDeviceListListener(val activity: MacSubDeviceActivity) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item must be a `CommandResult` with a non-null `deviceBean`; otherwise the cast or
        // `!!` throws.
        DeviceFactory.getDevice((activity.items[position] as CommandResult).deviceBean?.type)
            .onClickToDetail(activity, (activity.items[position] as CommandResult).deviceBean!!)
    }

    override fun onRefresh() {
        activity.loadSubDevices()
        SocketManager.sendCommand(
            activity.deviceBean?.macaddress,
            activity.deviceBean?.type,
            activity.deviceBean?.id
        )
    }
}
