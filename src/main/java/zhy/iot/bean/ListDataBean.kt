/*
 * Wraps one nullable device list, null by default rather than empty.
 */
package zhy.iot.bean

import java.util.ArrayList

data class ListDataBean(
    var device: ArrayList<DeviceBean>? = null
)
