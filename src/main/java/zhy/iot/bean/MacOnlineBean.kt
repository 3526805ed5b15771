/*
 * Pairs fixed mac and type with a mutable isOnline, which also counts in equals.
 */
package zhy.iot.bean

data class MacOnlineBean(val mac: String?, val type: String?, var isOnline : Boolean)
