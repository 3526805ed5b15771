/*
 * Sends an on/off state for one of four channels of the owner's sub-device through SocketManager
 * when a toggle is tapped, then flips the owner's matching selected flag. actionIndex 0 to 2 picks
 * channels "01" to "03", and any other value picks "04". nameRef supplies the name sent with every
 * command.
 */
package iot.fragment

import android.view.View
import kotlin.jvm.internal.Ref
import zhy.iot.SocketManager

/**
 * 自定义点击监听器
 */
class SubDeviceToggleClickListener(private val owner: ConfigEditMoreDeviceName2Fragment,
                                   private val nameRef: Ref.ObjectRef<*>,
                                   private val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View){
        // Each branch sends the flag's value from before the toggle. For example, selected1 false
        // sends false for "01" and then becomes true, so after a tap the flag holds the opposite
        // of what was just sent.
        when(actionIndex) {
            0 -> {
                if (owner.selected1){
                    // A null subDevice sends nulls for mac, type and subnum. nameRef.element must
                    // be a String or null, or the cast throws.
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "01", null, true)
                }else{
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "01", null, false)
                }
                // The flip comes after the send, so the next tap on this channel sends the other
                // state.
                owner.selected1 = !owner.selected1
            }
            1 -> {
                if (owner.selected2){
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "02", null, true)
                }else{
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "02", null, false)
                }
                owner.selected2 = !owner.selected2
            }
            2 -> {
                if (owner.selected3){
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "03", null, true)
                }else{
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "03", null, false)
                }
                owner.selected3 = !owner.selected3
            }
            else -> {
                if (owner.selected4){
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "04", null, true)
                }else{
                    SocketManager.sendSubDeviceState(owner.subDevice?.mac, nameRef.element as String?, owner.subDevice?.type, owner.subDevice?.subnum, "04", null, false)
                }
                owner.selected4 = !owner.selected4
            }
        }
    }
}
