/*
 * Runnable that applies one string status value to the play screen. Action 0 sets night vision and
 * its label, action 1 sets PTZ availability with the PTZ button's icon and clickability, and any
 * other action sets defend and its label. It writes to views, so it must run on the main thread.
 */
package ipcamera.util

import zhy.iot.R

class CameraV2PlayStatusRunnable(
    private val activity: CameraV2PlayActivity,
    private val value: String,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Only the exact string "1" means on; any other value, including an empty one,
                // means off.
                activity.isNightVisionOpen = "1" == value
                activity.binding.l.setText(
                    if (activity.isNightVisionOpen) activity.getString(R.string.camera_night_vision_open)
                    else activity.getString(R.string.camera_night_vision_close)
                )
            }
            1 -> {
                // This rule is the reverse of the other branches: any value but "0" enables PTZ,
                // so an unexpected string leaves PTZ enabled.
                activity.isPtzEnabled = "0" != value
                if (activity.isPtzEnabled) {
                    activity.binding.p.setImageResource(R.drawable.vstc_play_ptz)
                    activity.binding.p.isClickable = true
                } else {
                    activity.binding.p.setImageResource(R.drawable.vstc_play_ptz_dis)
                    activity.binding.p.isClickable = false
                }
            }
            else -> {
                activity.defend = "1" == value
                activity.binding.k.setText(
                    if (activity.defend) activity.getString(R.string.camera_defend_open)
                    else activity.getString(R.string.camera_defend_close)
                )
            }
        }
    }

}
