/*
 * Runs one of four jobs on a CameraV2PlayActivity, picked by the action code fixed at
 * construction: connection-loss teardown, reconnect with a counter reset, plain reconnect, or ring
 * animation setup. Every branch reads and writes the activity's public flags and views directly,
 * so it must run on the main thread.
 */
package ipcamera.util

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.DialogActionListener
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity

class PlayTaskRunnable(
    val activity: CameraV2PlayActivity,
    val action: Int
) :
    Runnable {
    override fun run() {
        when (action) {
            // The isConnected guard makes the teardown happen once, because it is cleared first
            // and a second posted 0 then finds it false and does nothing.
            0 -> if (activity.isConnected) {
                activity.isConnected = false
                activity.setLoading(false)
                activity.cancelPendingTask()
                activity.disableVoice()
                activity.isVoiceEnabled = false
                activity.stopPlayback()
                activity.dismissDialog()
                activity.stopVideo()
                activity.unusedFlagU = false
                activity.binding.playButton.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis)
                activity.setControlsEnabled(false)
                // The reconnect prompt is shown only while the activity is alive and started,
                // since a dialog on a finishing or destroyed activity cannot attach its window;
                // the teardown above runs either way.
                if (!activity.isFinishing && !activity.isDestroyed && activity.isStarted) {
                    activity.showToast(activity.getString(R.string.camera_connect_fail))
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.is_reconnect_camera))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            PlayDialogClickListener(activity, 2)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(8)
                        )
                        .create().show()
                }
            }

            1 -> {
                // Resets the attempt counter before connecting; action 2 connects under the same
                // idle check but leaves the counter unchanged.
                activity.reconnectAttempts = 0
                if (!activity.isConnected && !activity.isConnecting && !activity.defend) {
                    activity.connectDevice()
                }
            }

            2 -> if (!activity.isConnected && !activity.isConnecting && !activity.defend) {
                activity.connectDevice()
            }

            else -> if (activity.ringView != null) {
                // For example at a density of 2, px is 80, giving inner radius 20, ring width 80
                // and outer radius 100.
                val px = DensityUtils.dpToPx(40f)
                activity.ringView!!.innerRadius = 20f
                // outerRadius uses the new ring width set on the next line, so inner plus width
                // equals outer.
                activity.ringView!!.outerRadius = 20f + px.toFloat()
                activity.ringView!!.ringWidth = px.toFloat()
                // Each run starts a new thread on the same ring view object.
                Thread(activity.ringView).start()
            }
        }
    }
}
