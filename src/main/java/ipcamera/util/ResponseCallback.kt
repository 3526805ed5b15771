/*
 * Bridges an OkHttp call to the settings screen. Each response is handed, with the device id, to a
 * UiResultRunnable on the UI thread, and onFailure does nothing.
 */
package ipcamera.util

import androidx.media3.common.util.UiResultRunnable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ResponseCallback(val activity: CameraV2SettingActivity, private val did: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        activity.runOnUiThread(UiResultRunnable(response, 12, activity, did))
    }
}
