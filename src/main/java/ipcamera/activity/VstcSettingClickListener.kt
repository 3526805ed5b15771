/*
 * Each settings row gets its own listener, and onClick branches on the action it was built with.
 * Some rows open a picker, and the listener handed to that picker sends the choice on. Some rows
 * ask first through confirm and then send a CGI command through NativeCaller, with login appended.
 * The remaining rows open another screen and pass it the device's id, DID or type, or show a
 * toast.
 */
package ipcamera.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import app.iot.activity.DevLogActivity
import app.iot.activity.DeviceMagRoomActivity
import app.iot.activity.EditDeviceNameActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.PickerBuilders
import iot.fragment.SceneDialogFragment
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.web.WebActivity

/**
 * The rows of the settings screen, by action: 1 human-detection sensitivity, 2 help, 3 video
 * format, 4 factory reset, 5 delete, 6 rename, 7 TF-card recordings, 8 room, 9 firmware, 10 Wi-Fi,
 * 11 log, 12 format the TF card, 13 motion sensitivity, 14 PIR sensitivity, 15 the camera's web
 * page, 16 password, 17 scenes. Action 0 (the title) has nothing to show.
 */
class VstcSettingClickListener(private val activity: VstcSettingActivity, private val action: Int) :
    View.OnClickListener {

    /**
     * A getter, so it is rebuilt on every read and carries the password the screen holds at click
     * time, not the one it held when the listener was made.
     */
    private val login get() = "loginuse=admin&loginpas=${activity.password}"

    /**
     * build() may return null; each later call is null-safe, so in that case nothing is shown and
     * no error is raised.
     */
    private fun picker(title: Int, items: ArrayList<String>, listener: com.bigkoo.pickerview.listener.OnOptionsSelectListener) {
        val pickerView = PickerBuilders.createOptionsPicker(activity, listener).build<String>()
        pickerView?.setTitleText(activity.getString(title))
        pickerView?.setPicker(items)
        pickerView?.show()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so it closes only through a button;
     * onYes runs only on the positive one.
     */
    private fun confirm(message: String, onYes: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.tip))
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.is_yes)) { _, _ -> onYes() }
            .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(6))
            .create().show()
    }

    /**
     * device is read once per click and may be null: actions 6, 7, 8, 10, 11 and 16 still go on
     * and pass null ids or type along, while action 5 does nothing.
     */
    override fun onClick(v: View) {
        val device = activity.deviceBean
        when (action) {
            0 -> Unit
            // The order here is high, middle, low, and the same order is given to the option
            // listener with mode 1, so index 0 means high.
            1 -> picker(
                R.string.device_human_sensitive,
                arrayListOf(activity.getString(R.string.high), activity.getString(R.string.middle), activity.getString(R.string.low)),
                VstcSettingOptionListener(activity, arrayListOf(activity.getString(R.string.high), activity.getString(R.string.middle), activity.getString(R.string.low)), 1)
            )
            2 -> WebActivity.startHelp(activity, "https://help.example/Web/Help/help_doc?dev_type=56")
            // The camera's encoding command is not known to this app, so the choice is only shown.
            3 -> MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(R.string.device_video_format)
                .setItems(arrayOf<CharSequence>("264", "264+"), null)
                .create().show()
            // The camera is reset only after the user confirms.
            4 -> confirm(activity.getString(R.string.reset_device)) {
                NativeCaller.TransferMessage(activity.deviceUid, "restore_factory.cgi?$login", 1)
            }
            // Deleting reuses VstcSettingDialogListener mode 2 by calling its onClick directly,
            // with no dialog and button 0.
            5 -> if (device != null) confirm(activity.getString(R.string.is_del_device)) {
                VstcSettingDialogListener(activity, 2).onClick(null, 0)
            }
            6 -> EditDeviceNameActivity.start(activity, device?.id)
            7 -> activity.startActivity(Intent(activity, VstcPlayBackTfActivity::class.java).putExtra("DEVICE_BEAN", device))
            8 -> DeviceMagRoomActivity.startForRoom(activity, device?.id, device?.groupid)
            // The row is clickable only once the firmware check has found a newer version.
            9 -> activity.showToast(activity.getString(R.string.tip_update_device))
            10 -> activity.startActivity(
                Intent(activity, VstcNetConfigActivity::class.java)
                    .putExtra("DEVICE_DID", activity.deviceUid)
                    .putExtra("CameraType", device?.type)
                    .putExtra("IS_RESET", true)
            )
            11 -> DevLogActivity.start(activity, device?.id, device?.title)
            12 -> confirm(activity.getString(R.string.camera_tf_will_format)) {
                NativeCaller.TransferMessage(activity.deviceUid, "set_formatsd.cgi?$login", 1)
            }
            // The picked index is the sensitivity; VstcSettingListener sends it.
            13 -> picker(
                R.string.device_defence_motion,
                ArrayList((0..9).map {
                    // Ten entries, 0 to 9: entries 0, 5 and 9 get a labelled string formatted with
                    // their number, and the others are the bare digit; picking "7" gives index 7.
                    when (it) {
                        0 -> activity.getString(R.string.camera_defence_motion_high, it)
                        5 -> activity.getString(R.string.camera_defence_motion_middle, it)
                        9 -> activity.getString(R.string.camera_defence_motion_low, it)
                        else -> it.toString()
                    }
                }),
                VstcSettingListener(activity)
            )
            // This order is low, middle, high, the reverse of action 1, so index 0 means low here;
            // the listener is built with mode 0.
            14 -> {
                val items = arrayListOf(activity.getString(R.string.low), activity.getString(R.string.middle), activity.getString(R.string.high))
                picker(R.string.device_defence_pir, items, VstcSettingOptionListener(activity, items, 0))
            }
            // The address comes from activity.ipAddress and activity.port; when ipAddress is
            // empty, a toast is shown instead of opening a browser.
            15 -> if (activity.ipAddress.isNotEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://${activity.ipAddress}:${activity.port}")))
            } else {
                activity.showToast(activity.getString(R.string.camera_no_intranet_access))
            }
            // Every action not matched in this when, including 17 and any higher or negative
            // value, falls through to the else branch and opens the scene dialog.
            16 -> activity.startActivity(
                Intent(activity, VstcSetPwdActivity::class.java)
                    .putExtra("DeviceId", device?.id)
                    .putExtra("CameraDid", activity.deviceUid)
            )
            else -> SceneDialogFragment.newInstance(device).show(activity.supportFragmentManager, "")
        }
    }
}
