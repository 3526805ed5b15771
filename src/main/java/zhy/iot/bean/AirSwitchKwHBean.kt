/*
 * Pairs a date string with a kwh value, also kept as a string.
 */
package zhy.iot.bean

data class AirSwitchKwHBean(
    val date: String,
    val kwh: String
)
