package ipcamera.util

import android.content.DialogInterface
import android.widget.EditText
import com.utils.SpUtils
import zhy.iot.R

/**
 * The OK button of the CameraV2 play screen's password dialogs. Mode 0 (the saved password was
 * refused) saves the typed password for the camera and connects again with it; mode 1 (the camera
 * still has its factory password) gives the camera the typed password and restarts it. A password
 * must have at least 8 characters.
 */
class CameraPasswordDialogListener(
    private val input: EditText,
    private val activity: CameraV2PlayActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val password = input.text.toString().trim()
        if (password.length < 8) {
            activity.showToast(activity.getString(R.string.camera_reset_pwd))
            return
        }
        activity.password = password
        SpUtils.putValue(null, "CameraPwd${activity.macAddress}", password)
        if (mode == 0) {
            activity.reconnectAttempts = 0
            activity.connectDevice()
        } else {
            CameraV2Manager.post(RebootTask(password, 2))
        }
    }
}
