package ipcamera.activity

import android.content.DialogInterface
import android.widget.EditText
import app.camera.device.NativeCameraHelper
import com.utils.SpUtils
import vstc2.nativecaller.NativeCaller
import zhy.iot.R

/**
 * The OK button of the play screen's password dialogs. Mode 0 (the camera still has its factory
 * password) gives the camera the typed password, saves it for its DID and restarts the camera;
 * mode 1 (the saved password was refused) connects again with the typed one, which is saved once
 * the camera accepts it. A password must have at least 8 characters.
 */
class VstcPlayPasswordListener(
    private val input: EditText,
    private val activity: VstcPlayActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val password = input.text.toString().trim()
        if (password.length < 8) {
            activity.showToast(activity.getString(R.string.camera_reset_pwd))
            return
        }
        val mac = activity.deviceMac
        activity.cameraPassword = password
        if (mode == 0) {
            NativeCameraHelper.setUserSettings(mac, password)
            SpUtils.putValue(null, "CameraPwd$mac", password)
            NativeCaller.PPPPRebootDevice(mac)
        } else {
            activity.canReconnect = true
            NativeCaller.StopPPPP(mac)
            NativeCameraHelper.connectDevice(mac, password)
        }
    }
}
