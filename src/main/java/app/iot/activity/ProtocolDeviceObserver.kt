/*
 * Observes device updates for the VRV list screen. Type 0 handles a protocol status bean and
 * refreshes the slots, and any other type handles on/off events.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.AppLinkUtils
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean

class ProtocolDeviceObserver(
    private val activity: DeviceVrvListActivity,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {

        when (type) {
            0 -> {
                val bean = o as ProtocolBean
                activity.setLoading(false)
                try {
                    // Takes the 16 characters at indices 6 to 21. If the string is too short, the
                    // exception is caught and statusText keeps its old value; if data is null,
                    // statusText becomes null.
                    activity.statusText = bean.data?.substring(6, 22)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs with whatever statusText holds, even after a failed substring.
                activity.updateVrvSlots(activity.statusText)
            }

            else -> {
                val bean = o as OnOffBean
                // Events whose timestamp has expired are ignored.
                if (AppLinkUtils.isTimestampExpired(bean.changeTime)) {
                    return
                }
                if (activity.deviceBean?.macaddress == bean.mac) {
                    // Loading is cleared only for this screen's device and only when state is 0.
                    if (bean.state == 0) activity.setLoading(false)
                }

                if (activity.deviceBean?.macaddress == bean.mac) {
                    bean.state
                }
            }
        }
    }
}
