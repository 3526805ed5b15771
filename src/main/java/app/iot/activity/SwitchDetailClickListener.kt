/*
 * A click handler that opens DeviceSwitchDetail2Activity from the given activity for a stored
 * device; it branches on the mode value passed at construction.
 */
package app.iot.activity

import android.view.View
import zhy.iot.bean.DeviceBean

class SwitchDetailClickListener(private val activity : DeviceSwitchDetail2Activity, private val element: DeviceBean?, private val mode:Int): View.OnClickListener {

    /**
     * Every mode opens the same detail screen, for the channel's device. A null device throws.
     */
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                DeviceSwitchDetail2Activity.start(activity, element!!)
            }
            1 -> {
                DeviceSwitchDetail2Activity.start(activity, element!!)
            }
            2 -> {
                DeviceSwitchDetail2Activity.start(activity, element!!)
            }
            else -> {
                DeviceSwitchDetail2Activity.start(activity, element!!)
            }
        }
    }
}
