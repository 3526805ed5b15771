package ipcamera.util

import zhy.iot.R

/**
 * The constructor picks the mode. Mode 0 hands a list to a callback; mode 1 applies a defend
 * toggle result to the play activity.
 */
class DefendResultRunnable : Runnable {
    private val mode: Int
    private val flag: Boolean
    private val callback: Any?
    private val data: Any?

    constructor(
        flag: Boolean,
        callback: androidx.compose.foundation.contextmenu.GatewayDevicesMapper,
        data: List<*>
    ) {
        mode = 0
        this.flag = flag
        this.callback = callback
        this.data = data
    }

    constructor(
        data: Map<*, *>?,
        callback: CameraV2PlayActivity,
        flag: Boolean
    ) {
        // Here callback holds the result map and data holds the activity, and run() reads them
        // back in that order.
        mode = 1
        this.callback = data
        this.data = callback
        this.flag = flag
    }

    override fun run() {
        when (mode) {
            0 -> {
                val setResult = callback as androidx.compose.foundation.contextmenu.GatewayDevicesMapper
                val list = data as List<*>
                // The list is delivered only when the flag is set
                if (flag) {
                    setResult.invoke(list)
                }
            }
            else -> {
                val result = callback as Map<*, *>?
                val activity = data as CameraV2PlayActivity
                // Only a "result" of "0" counts as success. A null map, a missing key or any other
                // value shows the failure toast and leaves defend unchanged. A non-string
                // value throws on the cast.
                if ((result?.get("result") as String?) == "0") {
                    activity.defend = flag
                    activity.binding.defendText.text =
                        if (activity.defend) activity.getString(R.string.camera_defend_open)
                        else activity.getString(R.string.camera_defend_close)
                    activity.showToast(activity.getString(R.string.control_success))
                } else {
                    activity.showToast(activity.getString(R.string.camera_connect_fail))
                }
            }
        }
    }
}
