/*
 * Handles two clicks on the spotlight mesh screen. Action 0, only while no device is bound, clears
 * the chosen host and shows every device in a two-column grid with its state reset to "00". Any
 * other action needs a chosen host, rebuilds deviceList and deviceMap from the cached devices in
 * state "01" and sends command "100101" when at least one is found.
 */
package app.iot.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class SpotLightMeshClickListener(
    val activity: DeviceSpotLightMeshActivity,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                if (!activity.hasBoundDevice) {
                    activity.binding.f.text = ""
                    activity.device = null
                    activity.binding.b.visibility = View.GONE
                    activity.binding.d.visibility = View.GONE
                    activity.binding.g.visibility = View.GONE
                    for (deviceBean in activity.devices) {
                        deviceBean.dev_state = "00"
                    }
                    activity.binding.e.layoutManager = GridLayoutManager(activity, 2)
                    val clickAdapter = activity.deviceAdapter
                    @Suppress("UNCHECKED_CAST")
                    clickAdapter.setNewData(activity.devices as MutableList<Any>)
                    activity.binding.e.adapter = clickAdapter
                }
            }
            else -> {
                val device = activity.device
                val deviceMap = activity.deviceMap
                val deviceList = activity.deviceList
                if (device == null) {
                    activity.showToast("请先选择主机")
                } else {
                    // Both are cleared first so each click reflects only the current cached
                    // states.
                    deviceList.clear()
                    deviceMap.clear()
                    for (deviceBean in activity.cachedList) {
                        if (deviceBean.dev_state == "01") {
                            deviceList.add(deviceBean)
                            val mac = deviceBean.macaddress
                            // A device with a null macaddress still goes into deviceList but gets
                            // no deviceMap entry; values are always empty strings.
                            mac?.let { deviceMap[mac] = "" }
                        }
                    }
                    if (deviceList.isEmpty()) {
                        activity.showToast("请先选择从机")
                    } else {
                        activity.sendCommand("100101")
                    }
                }
            }
        }
    }
}
