/*
 * Serves two buttons of DeviceSpotLightMeshDelSubActivity, chosen by kind: kind 0 returns to
 * DeviceSpotLightMeshActivity with the same device, and any other kind starts deleting the checked
 * sub-devices. Deletion first requires at least one checked item, then asks for confirmation
 * before ConfirmDialogListener does the work.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * 删除从机page
 */
class DelSubClickListener(val activity: DeviceSpotLightMeshDelSubActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val intent = Intent(activity, DeviceSpotLightMeshActivity::class.java).apply {
                    putExtra("DEVICE_BEAN", activity.device)
                }
                activity.startActivity(intent)
            }
            else -> {//删除从机
                var hasChecked = false
                // An item counts as checked when dev_state is "01". The loop does not stop at the
                // first match, so the device title is logged once per checked item. Every element
                // of items must be a DeviceBean, or the cast throws.
                for (item in activity.items) if ((item as DeviceBean).dev_state == "01") {
                    hasChecked = true
                    KLog.e("iotApp", activity.device?.title)
                }
                if (!hasChecked) {
                    activity.showToastRes(R.string.p_choose_device)
                    return
                }
                // The dialog is cancelable, so dismissing it by back or an outside tap deletes
                // nothing. Only the positive button hands off to ConfirmDialogListener with 19.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage("是否删除选中的从机？")
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(
                        activity,
                        19
                    ))
                    .setNegativeButton(R.string.is_cancel, DialogClickListener(
                        24)
                    )
                    .create().show()
            }
        }
    }
}
