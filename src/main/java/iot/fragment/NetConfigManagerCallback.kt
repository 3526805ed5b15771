package iot.fragment

/**
 * The host of NetConfigThreeBleFragment: it ends the Bluetooth configuration, when the user stops
 * it ([cancelConfig]) or when it fails ([showConfigFail], with the reason).
 */
interface NetConfigManagerCallback {
    fun cancelConfig()

    fun showConfigFail(msg: String?)
}
