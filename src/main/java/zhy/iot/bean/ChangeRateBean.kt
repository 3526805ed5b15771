/*
 * Pairs a DeviceBean with a mutable change state and support flag.
 */
package zhy.iot.bean

data class ChangeRateBean(
    var changeState: Int = 0,
    var isSupport: Boolean = true,
    val bean: DeviceBean
)
