package app.camera.device

/**
 * One network of a camera's Wi-Fi scan; bEnd is "1" on the last network of the scan. Numbers
 * arrive as text.
 */
data class WifiScanResult(
    val deviceId: String?,
    val ssid: String?,
    val mac: String?,
    val security: String?,
    val dbm0: String?,
    val dbm1: String?,
    val mode: String?,
    val channel: String?,
    val bEnd: String?
)
