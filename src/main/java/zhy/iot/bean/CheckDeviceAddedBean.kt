/*
 * Holds a mutable Int added flag and a nullable user; neither has a default.
 */
package zhy.iot.bean

data class CheckDeviceAddedBean(var added: Int, var user: String?)
