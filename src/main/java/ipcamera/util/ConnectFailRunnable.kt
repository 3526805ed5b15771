/*
 * A Runnable that reports a failed camera connection with a toast for actions 0 to 4 and does
 * nothing for any other action value.
 */
package ipcamera.util

import zhy.iot.R

class ConnectFailRunnable(val activity: CameraV2PlayBackTfActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0, 1, 2, 3 -> {
                activity.showToast(activity.getString(R.string.camera_connect_fail))
            }
            // Only action 4 also turns off the loading indicator before the toast.
            4 -> {
                activity.setLoading(false)
                activity.showToast(activity.getString(R.string.camera_connect_fail))
            }
            else -> {
            }
        }
    }
}
