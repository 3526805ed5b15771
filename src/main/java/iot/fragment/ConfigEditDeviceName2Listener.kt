package iot.fragment

/**
 * The host of ConfigEditDeviceName2Fragment: it gets the name typed for the added device.
 */
interface ConfigEditDeviceName2Listener {
    fun onMessage(name: String)
}
