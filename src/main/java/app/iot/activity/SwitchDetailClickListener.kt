package app.iot.activity

import android.view.View
import kotlin.jvm.internal.Ref
import zhy.iot.bean.DeviceBean

class SwitchDetailClickListener(private val activity : DeviceSwitchDetail2Activity, private val elementRef:Ref.ObjectRef<*>, private val mode:Int): View.OnClickListener {

    /**
     * Every mode opens the same detail screen. The ref is read at click time, so the value last
     * assigned to it is used. A null or non-DeviceBean element throws.
     */
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val element = elementRef.element as DeviceBean
                DeviceSwitchDetail2Activity.start(activity, element)
            }
            1 -> {
                val element = elementRef.element as DeviceBean
                DeviceSwitchDetail2Activity.start(activity, element)
            }
            2 -> {
                val element = elementRef.element as DeviceBean
                DeviceSwitchDetail2Activity.start(activity, element)
            }
            else -> {
                val element = elementRef.element as DeviceBean
                DeviceSwitchDetail2Activity.start(activity, element)
            }
        }
    }
}
