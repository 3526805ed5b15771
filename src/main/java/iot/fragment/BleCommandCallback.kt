package iot.fragment

/**
 * The host of NetConfigSuccessFragment: it gets the name typed for the newly configured device,
 * to add it ([onReceiveData]) or to add it once more under that name when the first try failed
 * ([onCommandError]).
 */
interface BleCommandCallback {
    fun onReceiveData(name: String)

    fun onCommandError(name: String)
}
