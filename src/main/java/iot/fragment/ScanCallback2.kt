package iot.fragment

/**
 * The host of AddSubDeviceFragment: the user stopped waiting for the sub-device
 * ([onFragmentInteraction2]), or the gateway reported the paired sub-device
 * ([onFragmentInteraction3], the reply's fields and the device type).
 */
interface ScanCallback2 {
    fun onFragmentInteraction2()

    fun onFragmentInteraction3(bodyMap: Map<String, String>?, deviceType: String)
}
