/*
 * Runs on the UI thread to apply one numbered outcome chosen by SetPwdObserver to the set-password
 * screen. Depending on the outcome, it hides or shows the loading indicator with a message, shows
 * a toast, or opens a non-cancelable confirmation dialog. Kind 6 and any other unlisted value set
 * pendingReset and start a new connect with the typed password. Once pendingReset is set, a later
 * kind 3 shows the change-success dialog instead of only hiding the loader.
 */
package ipcamera.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.ConfirmDialogListener
import app.camera.device.NativeCameraHelper
import zhy.iot.R

class SetPwdUiTask(
    private val activity: VstcSetPwdActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.setLoading(false)
            1 -> activity.setLoading(true, activity.getString(R.string.camera_reboot))
            2 -> activity.setLoading(true, activity.getString(R.string.camera_connecting))
            3 -> {
                activity.setLoading(false)
                // Without pendingReset, kind 3 only hides the loader.
                if (activity.pendingReset) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.change_success))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            ConfirmDialogListener(
                                activity,
                                3,
                            ),
                        )
                        .create()
                        .show()
                }
            }

            4 -> {
                activity.setLoading(false)
                val hint = activity.getString(R.string.camera_connect_fail)
                activity.showToast(hint)
            }

            5 -> {
                activity.setLoading(false)
                // Any exception from building or showing the dialog is logged and swallowed; the
                // loader has already been hidden.
                try {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.camera_offline))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DialogActionListener(5),
                        )
                        .create()
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                activity.setLoading(false)
                // pendingReset is set before connecting, so the next kind 3 outcome shows the
                // change-success dialog.
                activity.pendingReset = true
                val deviceId = activity.cameraDid
                // The password is read from passwordInput's current text at the moment this runs,
                // not from a stored value.
                val password = activity.binding.passwordInput.text.toString()
                NativeCameraHelper.connectDevice(deviceId, password)
                // The connecting indicator is shown only after connectDevice returns; a failure
                // while showing it is logged.
                try {
                    activity.setLoading(true, activity.getString(R.string.camera_connecting))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
