/*
 * Routes each tap on the camera settings screen to its task, with the action code chosen when the
 * listener is built deciding the branch. Most branches read state from CameraV2SettingActivity
 * (isPushEnabled, device, defaultMac) and then open a picker, a confirmation dialog or another
 * activity. The follow-up work happens in the listeners handed to those pickers and dialogs, which
 * receive the same activity. Several branches check isPushEnabled first and stop at an offline
 * dialog when it is false.
 */
package ipcamera.util

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.PickerBuilders
import io.ktor.client.plugins.api.CameraV2SessionTask
import zhy.iot.R
import app.iot.activity.DevLogActivity
import app.iot.activity.DeviceMagRoomActivity
import app.iot.activity.EditDeviceNameActivity
import iot.fragment.SceneDialogFragment
import zhy.iot.web.WebActivity

class SettingClickListener(val activity: CameraV2SettingActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Counts taps on the row; once refreshCount passes 10 (the 11th tap if it starts
                // at 0) the hidden divider and row become visible, and later taps keep them
                // visible.
                activity.refreshCount++
                if (activity.refreshCount > 10) {
                    activity.binding.divider8.visibility = View.VISIBLE
                    activity.binding.settingRow13.visibility = View.VISIBLE
                }
            }

            1 -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                // Index 0 is high and 2 is low here; action 14 lists the same words in reverse and
                // passes mode 1, so an index means a different level in each picker.
                val humanSensitivityOptions = arrayListOf<String?>(
                    activity.getString(R.string.high),
                    activity.getString(R.string.middle), activity.getString(R.string.low)
                )
                val humanSensitivityPickerView = PickerBuilders.createOptionsPicker(
                    activity,
                    SettingOptionsListener(
                        activity,
                        humanSensitivityOptions,
                        0
                    )
                ).build<String?>()
                // build can return null, so each setup call is null-safe and a null picker simply
                // shows nothing.
                humanSensitivityPickerView?.setTitleText(activity.getString(R.string.device_human_sensitive))
                humanSensitivityPickerView?.setPicker(humanSensitivityOptions)
                humanSensitivityPickerView?.show()
            }

            2 -> WebActivity.startHelp(
                activity,
                "https://help.example/Web/Help/help_doc?dev_type=56"
            )

            // The listener receives the tapped item position: 0 for "264", 1 for "264+".
            3 -> MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(R.string.device_video_format)
                .setItems(
                    arrayOf<CharSequence>("264", "264+"),
                    SettingDialogClickListener(activity, 1)
                )
                .create()
                .show()

            4 -> {
                // The toast is shown before the task is handed to CameraV2Manager, without waiting
                // for any result.
                activity.showToastRes(R.string.reset_device)
                CameraV2Manager.execute(CameraV2SessionTask(15))
            }

            // With no device loaded the tap does nothing.
            5 -> if (activity.device != null) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setMessage(activity.getString(R.string.is_del_device))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        SettingDialogClickListener(activity, 2)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.is_cancel),
                        DialogActionListener(12)
                    )
                    .create().show()
            }

            6 -> {
                // device may be null here, in which case a null id is passed to the editor.
                EditDeviceNameActivity.start(activity, activity.device?.id)
            }

            7 -> {
                val playBackIntent = Intent(activity, CameraV2PlayBackTfActivity::class.java)
                playBackIntent.putExtra("DEVICE_BEAN", activity.device)
                activity.startActivity(playBackIntent)
            }

            8 -> {
                DeviceMagRoomActivity.startForRoom(activity, activity.device?.id,activity.device?.groupid)
            }
            // The checks run in order: offline dialog first, then a firmware check when no refresh
            // is under way, then an update confirmation only when isRefreshing and isLoading are
            // both true, and otherwise a latest-version toast.
            9 -> if (!activity.isPushEnabled) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.camera_offline))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        DialogActionListener(12)
                    )
                    .create().show()
            } else if (!activity.isRefreshing) {
                activity.showToast(activity.getString(R.string.checking_update))
                val cameraName = activity.cameraName
                // If cameraName is null the checking toast still appears but no check starts.
                if (cameraName != null) activity.checkFirmwareUpdate(cameraName)
            } else if (activity.isLoading) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.tip_update_device))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        SettingDialogClickListener(activity, 0)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.is_cancel),
                        DialogActionListener(12)
                    )
                    .create().show()
            } else activity.showToast(activity.getString(R.string.version_is_latest_tip))

            // Same offline dialog as action 9; otherwise the network setup screen opens with the
            // default MAC, the device type (null when no device is loaded) and true.
            10 -> if (!activity.isPushEnabled) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.camera_offline))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        DialogActionListener(12)
                    )
                    .create().show()
            } else CameraV2NetConfigActivity.start(
                activity,
                activity.defaultMac,
                activity.device
                    ?.type,
                true
            )

            11 -> DevLogActivity.start(activity, activity.device?.id, activity.device?.title)

            12 -> MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(R.string.camera_tf_will_format)
                .setPositiveButton(
                    activity.getString(R.string.is_yes),
                    DialogActionListener(13)
                )
                .setNegativeButton(
                    activity.getString(R.string.is_cancel),
                    DialogActionListener(12)
                )
                .create().show()

            13 -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                // Builds ten entries for levels 0 to 9 so the picker index equals the level; 0, 5
                // and 9 use labelled strings formatted with the level, and the rest show the bare
                // digit, e.g. index 3 shows "3".
                val motionSensitivityOptions = ArrayList<String?>()
                for (i in 0..9) {
                    when (i) {
                        0 -> motionSensitivityOptions.add(
                            activity.getString(
                                R.string.camera_defence_motion_high, i
                            )
                        )

                        5 -> motionSensitivityOptions.add(
                            activity.getString(
                                R.string.camera_defence_motion_middle,
                                i
                            )
                        )

                        9 -> motionSensitivityOptions.add(
                            activity.getString(
                                R.string.camera_defence_motion_low,
                                i
                            )
                        )

                        else -> motionSensitivityOptions.add(i.toString())
                    }
                }
                val motionSensitivityPickerView = PickerBuilders.createOptionsPicker(
                    activity,
                    SettingActivityListener(activity)
                ).build<String?>()
                motionSensitivityPickerView?.setTitleText(activity.getString(R.string.device_defence_motion))
                motionSensitivityPickerView?.setPicker(motionSensitivityOptions)
                motionSensitivityPickerView?.show()
            }

            14 -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                val pirSensitivityOptions = arrayListOf<String?>(
                    activity.getString(R.string.low),
                    activity.getString(R.string.middle), activity.getString(R.string.high)
                )
                val pirSensitivityPickerView = PickerBuilders.createOptionsPicker(
                    activity,
                    SettingOptionsListener(
                        activity,
                        pirSensitivityOptions,
                        1
                    )
                ).build<String?>()
                pirSensitivityPickerView?.setTitleText(activity.getString(R.string.device_defence_pir))
                pirSensitivityPickerView?.setPicker(pirSensitivityOptions)
                pirSensitivityPickerView?.show()
            }

            15 -> {
                if (!activity.firmwareVersion.isNullOrEmpty()) {
                    val retryCount = activity.retryCount
                    val targetUrl = "http://${activity.firmwareVersion}:$retryCount"
                    activity.showToast("${activity.firmwareVersion}:${activity.retryCount}")

                    // ACTION_VIEW with an http URI hands the page to a browser chosen by the
                    // system; startActivity throws if no activity can handle it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))


                    activity.startActivity(intent)
                } else {
                    activity.showToast(activity.getString(R.string.camera_no_intranet_access))
                }
            }

            16 -> if (!activity.isPushEnabled) {
                activity.showOfflineDialog()
            } else {
                val deviceId = activity.device?.id
                val deviceMac = activity.defaultMac
                val intent = Intent(
                    activity,
                    CameraV2SetPwdActivity::class.java
                )
                // The extras are keyed "DeviceId" and "CameraDid", which the target activity must
                // read by the same names; the id is null when no device is loaded.
                intent.putExtra("DeviceId", deviceId)
                intent.putExtra("CameraDid", deviceMac)
                activity.startActivity(intent)
            }

            else ->
                SceneDialogFragment.newInstance(activity.device)
                    .show(activity.supportFragmentManager, "")
        }
    }
}
