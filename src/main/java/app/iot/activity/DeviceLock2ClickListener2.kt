package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import zhy.iot.R

class DeviceLock2ClickListener2(private val activity: DeviceLock2Activity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.startActivity(
                    Intent(activity, DeviceLockUserMagActivity::class.java)
                        .putExtra("DEVICE_BEAN", activity.device)
                )
            }
            1 -> {
                activity.animator?.end()
                activity.mode = 0
                activity.popup?.dismiss()
                activity.popup = null
            }
            2 -> {
                // 日志
                DevLogActivity.start(activity, activity.device?.id, activity.device?.title)
            }
            3 -> {
                if (activity.device?.type != "15" && activity.device?.type != "69" &&
                    activity.device?.type != "1F"
                ) {
                    return
                }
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
                            DeviceLock2DialogListener(activity, 0)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
            4 -> {
                activity.startActivity(
                    Intent(activity, DeviceLockRemote2Activity::class.java)
                        .putExtra("DEVICE_BEAN", activity.device)
                )
            }
            5 -> activity.toggleSetting(1)
            6 -> activity.toggleSetting(2)
            7 -> activity.toggleSetting(3)
            8 -> {
                if (!activity.ringEnabled) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.lock_p_open_remote))
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(16))
                        .create().show()
                } else if (activity.dataLoaded) {
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attached_switch))
                        .setItems(
                            arrayOf<CharSequence>(
                                activity.getString(R.string.lock_replace_device),
                                activity.getString(R.string.lock_untie_device)
                            ),
                            DeviceLock2DialogListener(activity, 3)
                        )
                        .create().show()
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.attached_switch_tip))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DeviceLock2DialogListener(activity, 4)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
            else -> {
                if (activity.busy) {
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attached_camera))
                        .setItems(
                            arrayOf<CharSequence>(
                                activity.getString(R.string.lock_replace_device),
                                activity.getString(R.string.lock_untie_device)
                            ),
                            DeviceLock2DialogListener(activity, 1)
                        )
                        .create().show()
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.attached_camera_tip))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DeviceLock2DialogListener(activity, 2)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(16))
                        .create().show()
                }
            }
        }
    }
}
