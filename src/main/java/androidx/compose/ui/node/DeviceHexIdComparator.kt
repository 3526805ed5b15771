package androidx.compose.ui.node

import zhy.iot.bean.DeviceBean

/**
 * The order of the devices on each room page of the local condition scene screen (kind 9), the
 * same as on its run screen: by id read as hex, so "F" (15) comes before "10" (16); ids that do
 * not parse come first.
 */
class DeviceHexIdComparator(@JvmField val kind: Int) : Comparator<DeviceBean> {
    private val order = compareBy<DeviceBean> { it.id?.toIntOrNull(16) }

    override fun compare(a: DeviceBean, b: DeviceBean): Int = order.compare(a, b)
}
