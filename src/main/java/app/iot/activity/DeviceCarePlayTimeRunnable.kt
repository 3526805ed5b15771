/*
 * Runs after an audio recording of time milliseconds ends. It shows the length in seconds, then
 * uploads it through uploadAudio for type 0 or uploadServiceAudio otherwise.
 */
package app.iot.activity

import zhy.iot.R

class DeviceCarePlayTimeRunnable(val activity: DeviceCarePlayActivity, val time: Long, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The toast shows float seconds, but the upload gets whole seconds cut down: 3500
                // ms shows 3.5 and passes "3".
                activity.showToast(activity.getString(R.string.chat_record_time_x, time / 1000f))
                activity.uploadAudio((time / 1000).toInt().toString())
            }
            else -> {
                activity.showToast(activity.getString(R.string.chat_record_time_x, time / 1000f))
                activity.uploadServiceAudio((time / 1000).toInt().toString())
            }
        }
    }

}
