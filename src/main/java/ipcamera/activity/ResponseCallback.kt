/*
 * OkHttp callback for a request from the settings screen. onResponse runs on OkHttp's background
 * thread, so it posts a runnable to the UI thread that carries the response and responseRef.
 * Failures are dropped.
 */
package ipcamera.activity

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.jvm.internal.Ref
import java.io.IOException

class ResponseCallback(@JvmField val activity: VstcSettingActivity, @JvmField val responseRef: Ref.ObjectRef<*>) : Callback {
    // Failures are ignored
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        activity.runOnUiThread(androidx.media3.common.util.UiResultRunnable(response, 6, activity, responseRef))
    }
}
