/*
 * Handles the buttons of the "device already added" dialogs in Bluetooth config. Kind 0 continues
 * by posting NetConfigBleRunnable with kind 2 after 800 ms. Every other kind sends the device
 * settings when param3 is 4 and then finishes the config.
 */
package iot.fragment

import android.content.DialogInterface

import zhy.iot.SocketManager
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.databinding.FragmentNetConfigThreeBinding

class NetConfigThreeBleDialogClickListener(
    private val fragment: NetConfigThreeBleFragment,
    private val deviceName: String?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // Uses the same 800 ms delay as the not-added path, but passes kind 2 instead of 1.
            0 -> {
                (fragment.binding!! as FragmentNetConfigThreeBinding).contentView.postDelayed(
                    NetConfigBleRunnable(fragment, deviceName,2),
                    800
                )
            }

            1 -> {
                // Settings go to the device only in config type 4; config is finished either way.
                if (fragment.param3 == 4) {
                    SocketManager.sendSetting(deviceName, fragment.param4)
                }
                (fragment.listener as NetConfigManagerActivity?)?.finishConfig()
            }

            else -> {
                // The else branch does the same as kind 1, and it also covers kind 2 from the
                // single-button dialog.
                if (fragment.param3 == 4) {
                    SocketManager.sendSetting(deviceName, fragment.param4)
                }
                (fragment.listener as NetConfigManagerActivity?)?.finishConfig()
            }
        }
    }

}
