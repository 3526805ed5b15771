/*
 * Holds a nullable title and img string, with data-class equality and copy.
 */
package zhy.iot.bean

data class DeviceGuideBean(
    var title: String?,
    var img: String?
)
