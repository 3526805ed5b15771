package iot.fragment

/**
 * The host of NetConfigTwoFragment: the user confirmed the device is ready for configuration.
 */
interface ListRefreshCallback {
    fun onConfirm()
}
