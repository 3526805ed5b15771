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
                val a = activity
                // Runs only when no device is bound; otherwise the tap does nothing.
                if (!a.hasBoundDevice) {
                    a.binding.f.text = ""
                    a.device = null
                    a.binding.b.visibility = View.GONE
                    a.binding.d.visibility = View.GONE
                    a.binding.g.visibility = View.GONE
                    // Every entry is reset to "00", so no device stays marked "01" once the grid
                    // is rebuilt.
                    for (deviceBean in a.devices) {
                        deviceBean.dev_state = "00"
                    }
                    // The grid uses two columns and gets its data and adapter again after the
                    // reset.
                    a.binding.e.layoutManager = GridLayoutManager(a, 2)
                    val clickAdapter = a.deviceAdapter
                    @Suppress("UNCHECKED_CAST")
                    clickAdapter.setNewData(a.devices as MutableList<Any>)
                    a.binding.e.adapter = clickAdapter
                }
            }
            else -> {
                val a = activity
                val device = a.device
                val deviceMap = a.deviceMap
                val deviceList = a.deviceList
                if (device == null) {
                    a.showToast("请先选择主机")
                } else {
                    // deviceList and deviceMap are rebuilt from cachedList on each tap, so an
                    // earlier selection does not remain.
                    deviceList.clear()
                    deviceMap.clear()
                    for (deviceBean in a.cachedList) {
                        if (deviceBean.dev_state == "01") {
                            deviceList.add(deviceBean)
                            val mac = deviceBean.macaddress
                            // A device with a null macaddress still goes into deviceList but not
                            // deviceMap. Equal addresses share one map key.
                            mac?.let { deviceMap[mac] = "" }
                        }
                    }
                    // The command is sent only if a device is selected and at least one cachedList
                    // entry has dev_state "01".
                    if (deviceList.isEmpty()) {
                        a.showToast("请先选择从机")
                    } else {
                        a.sendCommand("100101")
                    }
                }
            }
        }
    }
}
