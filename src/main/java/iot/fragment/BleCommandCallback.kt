package iot.fragment

/**
 * The host of NetConfigSuccessFragment, given the name shown for the configured device: the user
 * opens its naming ([onReceiveData]) or is done with it ([onCommandError]).
 */
interface BleCommandCallback {
    fun onReceiveData(name: String)

    fun onCommandError(name: String)
}
