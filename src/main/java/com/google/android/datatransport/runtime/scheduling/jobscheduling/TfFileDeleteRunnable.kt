package com.google.android.datatransport.runtime.scheduling.jobscheduling

import app.camera.device.TFFile
import ipcamera.util.CameraV2PlayBackTfActivity
import zhy.iot.R

/**
 * The TF-card list after a recording was deleted on the camera (del_file.cgi, its [answer]): on
 * success the [file] at [index] leaves the list; either way the screen tells the outcome.
 */
class TfFileDeleteRunnable(
    @JvmField val answer: Map<String, String>?,
    @JvmField val activity: CameraV2PlayBackTfActivity,
    @JvmField val file: TFFile,
    @JvmField val index: Int
) : Runnable {
    override fun run() {
        if (answer == null || answer["result"] != "0") {
            activity.showToast(activity.getString(R.string.del_fail))
            return
        }
        // The adapter's list is often files itself: it goes first, so the file leaves once.
        if (index in 0 until activity.fileAdapter.data.size) {
            activity.fileAdapter.remove(index)
        }
        activity.files.remove(file)
        activity.currentFiles = activity.fileAdapter.data
        activity.showToast(activity.getString(R.string.del_success))
    }
}
