package iot.fragment

/**
 * The host of AddSubDeviceFragment: the user stopped waiting for the sub-device
 * ([onFragmentInteraction2]).
 */
interface AddSubDeviceHost {
    fun onFragmentInteraction2()
}
