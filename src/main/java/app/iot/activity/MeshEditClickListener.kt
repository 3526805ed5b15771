/*
 * Handles two buttons on the mesh group edit screen, chosen by type. Type 0 opens
 * DeviceGroupMeshActivity for the group's category. Any other type asks the user to confirm
 * deleting the selected devices. It first counts devices whose dev_state is "01" and stops with a
 * toast when there are none; otherwise it shows a dialog whose two buttons both carry code 12.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import zhy.iot.R

class MeshEditClickListener(activity: DeviceGroupMeshEditActivity, type: Int) : View.OnClickListener {
    val type = type
    val activity = activity
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Falls back to the "switch" category when deviceBean or its group_category is
                // null.
                DeviceGroupMeshActivity.start(activity, activity.deviceBean?.group_category ?: "switch", activity.deviceBean)
            }
            else -> {
                // Only the count is used; a device counts as selected when its dev_state is "01".
                var num = 0
                activity.deviceList.forEach {
                    if (it.dev_state == "01") {
                        KLog.e("IotApp", activity.deviceBean?.title)
                        ++num
                    }
                }
                if (num == 0) {
                    activity.showToastRes(R.string.p_choose_device)
                    return
                }
                // The dialog can be dismissed by tapping outside it, because setCancelable is
                // true.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.is_del_select_device)
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(activity, 12))
                    .setNegativeButton(R.string.is_cancel, DialogClickListener(12))
                    .create()
                    .show()
            }
        }
    }
}
