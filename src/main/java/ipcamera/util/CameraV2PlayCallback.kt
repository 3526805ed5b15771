/*
 * Function1 callback whose behaviour depends on action: action 0 reads the argument as an Int and
 * starts video display on the UI thread when it equals 5, and any other action reads it as a
 * Boolean success flag that toggles night vision, its label and a toast.
 */
package ipcamera.util

import zhy.iot.R

/**
 * 摄像头播放回调
 *
 * @param activity  摄像头播放界面
 * @param action 执行动作
 */
class CameraV2PlayCallback(private val activity: CameraV2PlayActivity,
                           private val action: Int,

) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // The unchecked cast throws if the argument is null or not an Int; runOnUiThread
                // runs at once when already on the main thread and posts otherwise.
                if (p1 as Int == 5) {
                    activity.runOnUiThread { activity.startVideoDisplay() }
                }
            }
            else -> {
                if (p1 as Boolean) {
                    // Only a true argument flips the local flag; false leaves the flag, label and
                    // toast untouched.
                    activity.isNightVisionOpen = !activity.isNightVisionOpen
                    activity.binding.l.setText(
                        if (activity.isNightVisionOpen) activity.getString(R.string.camera_night_vision_open)
                        else activity.getString(R.string.camera_night_vision_close)
                    )
                    activity.showToast(activity.getString(R.string.control_success))
                }
            }
        }
    }
}
