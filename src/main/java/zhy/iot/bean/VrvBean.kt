/*
 * Groups a nullable title, a position, a nullable DeviceBean and a mutable isAdd flag.
 */
package zhy.iot.bean

data class VrvBean(
    var title: String?,
    var position: Int,
    var deviceBean: DeviceBean?,
    var isAdd: Boolean
)
