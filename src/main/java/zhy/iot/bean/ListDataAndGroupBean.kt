/*
 * Wraps nullable device and group lists, both null by default rather than empty.
 */
package zhy.iot.bean

import java.util.ArrayList

data class ListDataAndGroupBean(
    var device: ArrayList<DeviceBean>? = null,
    var grouplist: ArrayList<GroupBean>? = null,
)
