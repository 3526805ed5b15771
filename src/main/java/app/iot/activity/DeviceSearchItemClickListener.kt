/*
 * Routes taps on DeviceSearchActivity's lists. With action 0 it filters the device list to the
 * tapped type and retitles the screen with the type name and the item count. With any other action
 * it opens the detail page of the tapped device.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import ipcamera.util.CameraV2Helpers
import app.ui.listener.CommandResult
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class DeviceSearchItemClickListener(
    private val activity: DeviceSearchActivity,
    private val action: Int
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (action) {
            0 -> {
                val typeAdapter = activity.typeAdapter
                val deviceItemAdapter = activity.deviceItemAdapter

                // A null type becomes the empty string, which the check below treats as the
                // all-devices entry.
                typeAdapter.selectedType = (typeAdapter.data[position] as DeviceBean).type ?: ""
                typeAdapter.notifyDataSetChanged()

                if (typeAdapter.selectedType == "") {
                    deviceItemAdapter.setNewData(activity.getDeviceItemNewList())
                    // The title is the all-devices label followed by the count in full-width
                    // brackets, for example "（12）" for twelve items.
                    CameraV2Helpers.setFormattedText(activity.getString(R.string.all_device), "（", activity.getDeviceItemNewList().size, "）", activity.binding.tvTitle)
                } else {
                    // Keeps only the devices whose type equals the tapped entry's type, in
                    // deviceList order. Each one is wrapped in a CommandResult that carries its
                    // type.
                    val deviceBeans = ArrayList<DeviceBean>()
                    for (deviceBean in activity.deviceList) {
                        if (deviceBean.type == (typeAdapter.data[position] as DeviceBean).type) {
                            deviceBeans.add(deviceBean)
                        }
                    }
                    val newDeviceList = ArrayList<CommandResult?>()
                    for (deviceBean in deviceBeans) {
                        newDeviceList.add(CommandResult(deviceBean, deviceBean.type))
                    }
                    deviceItemAdapter.setNewData(newDeviceList)
                    CameraV2Helpers.setFormattedText(DeviceFactory.getDevice(typeAdapter.selectedType).getName(activity), "（", newDeviceList.size, "）", activity.binding.tvTitle)
                }

                deviceItemAdapter.notifyDataSetChanged()
            }
            else -> {
                val item = activity.deviceItemAdapter.data[position] as CommandResult
                val device = DeviceFactory.getDevice(item.deviceBean?.type)
                // The tapped item must hold a non-null deviceBean, because the !! throws
                // otherwise. Its type chooses the DeviceFactory device that opens the detail
                // screen.
                device.onClickToDetail(activity, (activity.deviceItemAdapter.data[position] as CommandResult).deviceBean!!)
            }
        }
    }
}
