/*
 * Holds six nullable String fields; even state_time and alarm are kept as text.
 */
package zhy.iot.bean

data class SensorDetailBean(
    var deviceid: String?,
    var dev_state: String?,
    var title: String?,
    var macaddress: String?,
    var state_time: String?,
    var alarm: String?
)
