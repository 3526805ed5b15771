package zhy.iot.bean

/**
 * A device found nearby while adding devices: the name it advertises (a Wi-Fi SSID or a BLE name,
 * with its type code at characters 7-8) and how it is set up: 5 over Wi-Fi, 7 over BLE.
 */
data class NearDeviceBean(
    val deviceScanName: String,
    val configType: Int
)
