package ipcamera.util

/**
 * Wakes battery cameras (type 59) that sleep between uses: two clients of the wake-up server, one
 * for cameras on Wi-Fi and one for those on a mobile network, report each camera they hear of;
 * the last report per DID is kept in [lastStates] and handed to the [listeners] of that DID.
 * Take [lock] to read or change either map.
 */
object DeviceWakeUpServer {
    private const val WIFI_PORT = 7630
    private const val MOBILE_PORT = 7631

    @JvmField
    val lock = Any()

    @JvmField
    val listeners = HashMap<String, MutableList<(String, LanDevice) -> Unit>>()

    @JvmField
    val lastStates = HashMap<String, LanDevice>()

    val wifiServer by lazy { WakeupServer(WIFI_PORT, "CameraWakeWifi", ::onDeviceUpdated) }
    val mobileServer by lazy { WakeupServer(MOBILE_PORT, "CameraWakeMobile", ::onDeviceUpdated) }

    private fun onDeviceUpdated(device: LanDevice) {
        val targets = synchronized(lock) {
            lastStates[device.did] = device
            listeners[device.did]?.toList().orEmpty()
        }
        for (listener in targets) listener(device.did, device)
    }
}
