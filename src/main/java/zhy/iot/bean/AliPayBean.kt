/*
 * Immutable holder for a single order string; unlike the other beans here, it does not implement
 * Serializable.
 */
package zhy.iot.bean

data class AliPayBean(val orderStr: String)
