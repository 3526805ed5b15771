package ipcamera.util

import zhy.iot.R

/**
 * Logs in to the camera being added ([did], still with its factory password) on
 * CameraV2Manager's worker thread, so that the add screen can give it the user's password.
 */
class DeviceInitTask(private val did: String, private val activity: CameraV2AddDeviceActivity) : Runnable {
    override fun run() {
        val result = CameraV2Manager.login(did, "888888")
        if (!result.isSuccess()) {
            activity.runOnUiThread { activity.showToast(activity.getString(R.string.camera_connect_fail)) }
        }
    }
}
