/*
 * Holds four nullable String fields, with value equality and copy from data class.
 */
package zhy.iot.bean

data class SensorAlarmBean(
    var title: String?,
    var content: String?,
    var deviceid: String?,
    var dev_type: String?
)
