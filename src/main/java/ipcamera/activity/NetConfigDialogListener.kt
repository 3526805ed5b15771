/*
 * Dialog button handler for the network configuration screen; the action number picks the
 * behaviour. Actions 0 and 4 wait 200 ms and then reconnect to the device. In reset mode they use
 * the password stored under "CameraPwd" plus the device id, and otherwise the default password.
 * Every other action finishes the activity.
 */
package ipcamera.activity

import android.content.DialogInterface
import app.camera.device.NativeCameraHelper
import com.utils.SpUtils

/**
 * 对话框
 */

class NetConfigDialogListener(val activity: VstcNetConfigActivity, val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                try {
                    // The sleep blocks the thread that delivers the dialog click. An exception
                    // from the sleep or the connect is only printed, so the dialog still closes as
                    // usual.
                    Thread.sleep(200)
                    if (activity.isReset) {
                        NativeCameraHelper.connectDevice(
                            activity.deviceDid,
                            SpUtils.getString(null, "CameraPwd" + activity.deviceDid)
                        )
                    } else {
                        NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                try {
                    Thread.sleep(200)
                    if (activity.isReset) {
                        NativeCameraHelper.connectDevice(
                            activity.deviceDid,
                            SpUtils.getString(null, "CameraPwd" + activity.deviceDid)
                        )
                    } else {
                        NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
