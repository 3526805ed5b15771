/*
 * Wraps one nullable WatchScanDetailBean under the dev_info property.
 */
package zhy.iot.bean

data class WatchScanBean(
    val dev_info: WatchScanDetailBean?
)
