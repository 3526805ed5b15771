package ipcamera.v2

import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.DefendResultRunnable

/**
 * Sends the play screen's alarm setting ([cgi], arming or disarming motion detection) to the
 * camera on CameraV2Manager's worker thread and shows the answer: [armed] becomes the screen's
 * defend state when the camera accepts it.
 */
class SetAlarmTask(
    private val cgi: String,
    private val activity: CameraV2PlayActivity,
    private val armed: Boolean
) : Runnable {
    override fun run() {
        val result = CameraV2Manager.sendCommand(cgi, 8000L)
        activity.runOnUiThread(DefendResultRunnable(result, activity, armed))
    }
}
