package app.camera.device

/**
 * The Wi-Fi a camera is set to, as its SDK reports it; numbers arrive as text and any field may be
 * null.
 */
data class WifiParams(
    val deviceId: String?,
    val ssid: String?,
    val channel: String?,
    val authType: String?,
    val key1: String?,
    val wpaPsk: String?
)
