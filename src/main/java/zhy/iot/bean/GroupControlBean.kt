/*
 * Pairs an id with an on/off flag, both mutable.
 */
package zhy.iot.bean

data class GroupControlBean(var id: String, var isOn: Boolean)
