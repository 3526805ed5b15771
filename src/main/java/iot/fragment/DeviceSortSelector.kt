package iot.fragment

import zhy.iot.bean.DeviceBean

/**
 * A key that the device list is sorted by while the "SwitchSort" setting is on: [kind] 3 is the
 * online state, any other kind the isPr flag.
 */
class DeviceSortSelector(private val kind: Int) : (DeviceBean) -> Comparable<*>? {
    override fun invoke(bean: DeviceBean): Comparable<*>? = if (kind == 3) bean.online else bean.isPr
}
