/*
 * Mutable data holder of five nullable strings, compared and hashed by value as a data class.
 */
package zhy.iot.bean

data class ControlButtonBean(
    var numOfRow: String?,
    var columns: String?,
    var columnsPosition: String?,
    var name: String?,
    var cmd: String?
)
