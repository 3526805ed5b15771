package androidx.compose.foundation.lazy

import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayActivity

/**
 * The CameraV2 play screen's requests that wait on the camera, run on CameraV2Manager's worker
 * thread and answered on the UI thread, chosen by [kind]: 5 sends the CGI command [first] and hands
 * the [callback] whether the camera took it; 6 logs in to the camera [first] with the password [second]
 * and hands the result to the screen (androidx.media3.common.util.UiResultRunnable, kind 8).
 */
class CameraRequestRunnable(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            5 -> {
                val activity = second as CameraV2PlayActivity
                val callback = third as (Any?) -> Any?
                val answer = CameraV2Manager.sendCommand(first as String, 0L)
                val accepted = answer != null && answer["result"].let { it == null || it == "0" }
                activity.runOnUiThread { callback(accepted) }
            }
            6 -> {
                val activity = third as CameraV2PlayActivity
                val password = second as String?
                val result = CameraV2Manager.login(first as String?, password)
                activity.runOnUiThread(androidx.media3.common.util.UiResultRunnable(activity, 8, result, password))
            }
            else -> throw IllegalArgumentException("CameraRequestRunnable kind $kind")
        }
    }
}
