/*
 * Pairs a mac with a type; empty defaults allow building it without arguments.
 */
package zhy.iot.bean

data class BleConfigData(
    val mac: String = "",
    val type: String = ""
)
