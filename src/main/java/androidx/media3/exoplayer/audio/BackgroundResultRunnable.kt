package androidx.media3.exoplayer.audio

import app.iot.activity.DeviceCareAlertHandleActivity
import app.iot.activity.DeviceCareChatActivity
import app.iot.activity.DeviceCareRemindEditActivity
import app.iot.activity.DeviceCareServiceActivity
import ipcamera.util.CameraV2PlayActivity

/**
 * Main-thread steps after a background one, chosen by [kind]. Kind 2: the camera's stream was
 * opened, [value] is its play handle (0 when none). Kinds 4 to 7: a voice recording of [value]
 * milliseconds is ready and is uploaded with its length in whole seconds, from the alert, chat,
 * reminder and service screens in that order.
 */
class BackgroundResultRunnable(@JvmField val activity: Any, @JvmField val value: Long, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val seconds = (value / 1000).toInt().toString()
        when (kind) {
            2 -> {
                val play = activity as CameraV2PlayActivity
                play.playHandle = value
                play.setLoading(false)
            }
            4 -> (activity as DeviceCareAlertHandleActivity).uploadAudio(seconds)
            5 -> (activity as DeviceCareChatActivity).uploadVoice(seconds)
            6 -> (activity as DeviceCareRemindEditActivity).uploadRecord(seconds)
            else -> (activity as DeviceCareServiceActivity).uploadAudio(seconds)
        }
    }
}
