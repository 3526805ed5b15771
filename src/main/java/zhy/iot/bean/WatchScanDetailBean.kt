/*
 * Carries four nullable strings (model, ble, version, imei) with no defaults.
 */
package zhy.iot.bean

data class WatchScanDetailBean(
    val model: String?,
    val ble: String?,
    val version: String?,
    val imei: String?
)
