/*
 * Names the two tabs of DeviceCareContactSosActivity and handles taps on a member row's delete
 * view. Each tap opens one cancelable confirmation dialog. Its message and positive-button
 * listener depend on the member's sender_type, its role, and whether its id passes
 * CameraV2Helpers.isCurrentAccount. The mode number passed to the listener tells it which action
 * to run. Tabs past position 1 get empty text, and rows of any other sender_type open no dialog.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.AlertGroupMemberBean

/**
 * Tab configuration and item child click listener for DeviceCareContactSosActivity.
 */
class SosContactClickListener(
    private val activity: DeviceCareContactSosActivity
) : TabLayoutMediator.TabConfigurationStrategy, BaseQuickAdapter.OnItemChildClickListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> activity.getString(R.string.care_sos_group_device_sos_member)
            1 -> activity.getString(R.string.care_sos_group_device_receiver_other)
            else -> ""
        }
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Rows whose data is not an AlertGroupMemberBean are ignored, and so are taps on any child
        // view other than tv_del.
        val item = baseQuickAdapter.getData()[i] as? AlertGroupMemberBean ?: return
        if (view.id == R.id.tv_del) {
            val activity = activity
            if (item.sender_type == "user") {
                // A user row with role member that matches the current account gets the exit
                // dialog, handled by ContactSosClickListener mode 1 without the item. Any other
                // user row gets the delete dialog with mode 1.
                if (item.role == "member" && CameraV2Helpers.isCurrentAccount(BaseApplication, item.sender_id)) {
                    MaterialAlertDialogBuilder(activity).setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(R.string.care_sos_group_is_exit, ContactSosClickListener(activity, 1))
                        .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                        .create().show()
                    // Returning here keeps the delete dialog below from opening as well.
                    return
                }
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.care_sos_group_unlink_and_del))
                    .setPositiveButton(R.string.care_sos_group_is_del, DeviceCareContactSosClickListener(activity, item, 1))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                    .create().show()
            }
            // sender_type holds one value, so at most one of these blocks runs per tap. Device
            // rows check dev_userid instead of sender_id. A member whose dev_userid matches the
            // current account gets the exit dialog with mode 2, and any other device row gets the
            // delete dialog with mode 3, for example a row with role admin.
            if (item.sender_type == "device") {
                if (item.role == "member" && CameraV2Helpers.isCurrentAccount(BaseApplication, item.dev_userid)) {
                    MaterialAlertDialogBuilder(activity).setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(R.string.care_sos_group_is_exit, DeviceCareContactSosClickListener(activity, item, 2))
                        .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                        .create().show()
                    return
                }
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.care_sos_group_unlink_and_del))
                    .setPositiveButton(R.string.care_sos_group_is_del, DeviceCareContactSosClickListener(activity, item, 3))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                    .create().show()
            }
            // Phone and email contacts have no role check and always get the member-delete dialog
            // with mode 4.
            if (item.sender_type == "phone" || item.sender_type == "email") {
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.care_sos_group_is_del_sos_member)
                    .setPositiveButton(R.string.care_sos_group_is_del, DeviceCareContactSosClickListener(activity, item, 4))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                    .create().show()
            }
            // A join row gets the exit dialog with mode 0, which passes the item along.
            if (item.sender_type == "join") {
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.care_sos_group_unlink_and_exit)
                    .setPositiveButton(R.string.care_sos_group_is_exit, DeviceCareContactSosClickListener(activity, item, 0))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(1))
                    .create().show()
            }
        }
    }
}
