package iot.fragment

/**
 * The host of the remote's tab pages (number pad and menu): a page hands each pressed key code to
 * it, and the host sends that key to the remote.
 */
interface IrControlCallback {
    fun sendKey(keyCode: String)
}
