/*
 * Toggles one of three sub-device switches over the socket: mode 0 picks channel "01", mode 1
 * picks "02", and any other mode picks "03". Each click sends the sub-device's MAC, type and
 * subnum, the name held in nameRef as read at click time, and that channel's current on flag from
 * the fragment. It then flips that flag.
 */
package iot.fragment

import android.view.View
import kotlin.jvm.internal.Ref
import zhy.iot.SocketManager
import zhy.iot.bean.SubDeviceAddBean

class SubDeviceToggleListener(
    private val fragment: ConfigEditMoreDeviceNameFragment,
    private val nameRef: Ref.ObjectRef<String>,
    private val mode: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (mode) {
            0 -> handleSwitch1()
            1 -> handleSwitch2()
            else -> handleSwitch3()
        }
    }
    
    private fun handleSwitch1() {
        val subDevice: SubDeviceAddBean? = fragment.subDevice
        // The flag sent is the state before the click, so with switch1On false the command carries
        // false and switch1On then becomes true. A null subDevice passes null fields to
        // SocketManager.
        if (fragment.switch1On) {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "01", null, true
            )
        } else {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "01", null, false
            )
        }
        // The flag is flipped after sending, so the next click sends the opposite value.
        fragment.switch1On = !fragment.switch1On
    }
    
    private fun handleSwitch2() {
        val subDevice: SubDeviceAddBean? = fragment.subDevice
        if (fragment.switch2On) {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "02", null, true
            )
        } else {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "02", null, false
            )
        }
        // Channel 2 follows the same order: send the current flag, then flip it.
        fragment.switch2On = !fragment.switch2On
    }
    
    private fun handleSwitch3() {
        val subDevice: SubDeviceAddBean? = fragment.subDevice
        if (fragment.switch3On) {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "03", null, true
            )
        } else {
            SocketManager.sendCommandWithFlag(
                subDevice?.mac, nameRef.element,
                subDevice?.type, subDevice?.subnum, "03", null, false
            )
        }
        fragment.switch3On = !fragment.switch3On
    }
}
