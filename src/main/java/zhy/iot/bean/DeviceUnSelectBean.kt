/*
 * Pairs a possibly null DeviceBean with a selection flag that starts out false.
 */
package zhy.iot.bean

data class DeviceUnSelectBean(
    var isSelect: Boolean = false,
    var deviceBean: DeviceBean?,
)
