/*
 * Pairs a nullable title with a nullable data string, both mutable.
 */
package zhy.iot.bean

data class SwitchStateBean(
    var title: String?,
    var data: String?
)
