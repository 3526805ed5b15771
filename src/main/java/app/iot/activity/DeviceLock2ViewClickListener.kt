/*
 * Routes the click handlers of the lock detail screen through one class, choosing the action by
 * the mode given at construction. Modes 0, 2 and 4 open other screens for the activity's
 * deviceBean, and modes 5 to 7 forward to setPush. Mode 3 handles remote open, mode 8 handles the
 * attached switch, and every other mode handles the attached camera. Confirmations go to
 * DeviceLock2ClickListener with its own mode number, while dismissals use
 * DialogActionListener(16). The activity's flags (ringEnabled, dataLoaded, busy) decide which
 * dialog appears.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import zhy.iot.R

class DeviceLock2ViewClickListener(private val activity: DeviceLock2Activity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The same mode value must be used where each view gets its listener; any value not listed
        // here falls through to the attached-camera branch.
        when (mode) {
            0 -> {
                activity.startActivity(
                    Intent(activity, DeviceLockUserMagActivity::class.java)
                        .putExtra("DEVICE_BEAN", activity.deviceBean)
                )
            }
            1 -> {
                // Ending the animator before dismissing stops it from running against a popup that
                // is going away. Clearing the reference and setting popupState to 0 lets later
                // code treat the popup as closed.
                activity.animator?.end()
                activity.popupState = 0
                activity.popup?.dismiss()
                activity.popup = null
            }
            2 -> {
                // 日志
                DevLogActivity.start(activity, activity.deviceBean?.id, activity.deviceBean?.title)
            }
            3 -> {
                // Remote open is offered only for device types "15", "69" and "1F". Any other
                // type, or a null deviceBean, returns with no feedback at all.
                if (activity.deviceBean?.type != "15" && activity.deviceBean?.type != "69" &&
                    activity.deviceBean?.type != "1F"
                ) {
                    return
                }
                // With ringEnabled false, the user only sees a notice with a single button. With
                // it true, a cancellable confirmation passes the positive choice to
                // DeviceLock2ClickListener mode 0.
                if (!activity.ringEnabled) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.lock_p_open_remote))
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(16))
                        .create().show()
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.tip_lock_remote_open))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DeviceLock2ClickListener(activity, 0)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
            4 -> {
                activity.startActivity(
                    Intent(activity, DeviceLockRemote2Activity::class.java)
                        .putExtra("DEVICE_BEAN", activity.deviceBean)
                )
            }
            // Modes 5, 6 and 7 map to setPush arguments 1, 2 and 3 respectively.
            5 -> activity.setPush(1)
            6 -> activity.setPush(2)
            7 -> activity.setPush(3)
            8 -> {
                // The attached-switch action checks ringEnabled first, so the remote-open notice
                // wins even when data has loaded.
                if (!activity.ringEnabled) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.lock_p_open_remote))
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(16))
                        .create().show()
                } else if (activity.dataLoaded) {
                    // Once dataLoaded is true, the user picks replace or untie as list items,
                    // handled by DeviceLock2ClickListener mode 3. Otherwise a confirmation leads
                    // to mode 4.
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attached_switch))
                        .setItems(
                            arrayOf<CharSequence>(
                                activity.getString(R.string.lock_replace_device),
                                activity.getString(R.string.lock_untie_device)
                            ),
                            DeviceLock2ClickListener(activity, 3)
                        )
                        .create().show()
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.attached_switch_tip))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DeviceLock2ClickListener(activity, 4)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
            else -> {
                // When busy is true, the user chooses replace or untie for the attached camera
                // through mode 1. Otherwise a confirmation dialog leads to mode 2.
                if (activity.busy) {
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attached_camera))
                        .setItems(
                            arrayOf<CharSequence>(
                                activity.getString(R.string.lock_replace_device),
                                activity.getString(R.string.lock_untie_device)
                            ),
                            DeviceLock2ClickListener(activity, 1)
                        )
                        .create().show()
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.attached_camera_tip))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DeviceLock2ClickListener(activity, 2)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
        }
    }
}
