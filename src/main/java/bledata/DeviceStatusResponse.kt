package bledata

/**
 * A device's answer about its Wi-Fi during Bluetooth setup: its mode (1 station, 2 access point,
 * 3 both), the station's link state (0 connected with an address, 1 not connected, 3 connected
 * without an address) and network, and its own access point's settings. Unknown numbers are -1.
 */
class DeviceStatusResponse {
    var opMode = -1
    var stationState = -1
    var reasonCode = -1
    var rssi = -1000
    var maxRetry = -1
    var stationBssid: String? = null
    var stationSsid: String? = null
    var stationPassword: String? = null
    var softApSecurity = -1
    var softApSsid: String? = null
    var softApPassword: String? = null
    var softApChannel = -1
    var softApMaxConnection = -1
    var softApCurrentConnection = -1
}
