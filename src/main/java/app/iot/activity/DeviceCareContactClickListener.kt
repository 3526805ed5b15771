/*
 * Serves the care-contact screen of a device as tab-title provider, item-click handler and
 * child-click handler at once. Tab titles come from the tab position. Delete-button taps on a
 * member pick an exit or delete confirmation from the member's sender_type, its role and whether
 * it belongs to the signed-in account, and pass a mode number to the dialog listener that performs
 * the action. Plain item taps open the member settings screen with a mode that depends on whether
 * the device's dev_role marks the viewer as admin or the member is the viewer's own.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ipcamera.util.CameraV2Helpers.isCurrentAccount
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ImMemberBean

class DeviceCareContactClickListener(@JvmField val activity: DeviceCareContactActivity) :
    TabLayoutMediator.TabConfigurationStrategy,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener
{
    // Position 0 shows the group-member title and 1 the join title; any other position gets an
    // empty title.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> {
                activity.getString(R.string.care_chat_device_group_member)
            }

            1 -> {
                activity.getString(R.string.care_chat_device_join_group)
            }

            else -> {
                ""
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Items that are not ImMemberBean, and taps on views other than tv_del, are ignored.
        val item = adapter.data[position]
        if (item is ImMemberBean) {
            if (view.id == R.id.tv_del) {
                // The sender_type checks below are separate ifs, but since an item has one
                // sender_type at most one of them runs; an unknown sender_type shows no dialog.
                if (item.sender_type == "user") {
                    // A user-type member who is the signed-in account (compared by sender_id) is
                    // offered exit rather than delete, handled by CareContactDialogListener with
                    // mode 1; the return stops the delete dialog from also appearing.
                    if (item.role == "member" && isCurrentAccount(
                            BaseApplication.session,
                            item.sender_id
                        )
                    ) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                            .setPositiveButton(
                                R.string.care_sos_group_is_exit,
                                CareContactDialogListener(
                                    activity,
                                    1
                                )
                            )
                            .setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                NoOpDialogClickListener(0)
                            )
                            .create()
                            .show()
                        return
                    }

                    // Any other user-type member, including a non-member role or another account,
                    // is offered deletion through DeviceCareContactDialogListener with mode 0.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_del))
                        .setPositiveButton(
                            R.string.care_sos_group_is_del,
                            DeviceCareContactDialogListener(
                                activity,
                                item,
                                0
                            )
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(0)
                        )
                        .create()
                        .show()
                }
                if (item.sender_type == "device") {
                    // For device-type members the owning account is compared through dev_userid
                    // instead of sender_id; when it matches and the role is member, the exit
                    // dialog uses mode 1.
                    if (item.role == "member" && isCurrentAccount(
                            BaseApplication.session,
                            item.dev_userid
                        )
                    ) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                            .setPositiveButton(
                                R.string.care_sos_group_is_exit,
                                DeviceCareContactDialogListener(
                                    activity,
                                    item,
                                    1
                                )
                            )
                            .setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                NoOpDialogClickListener(0)
                            )
                            .create()
                            .show()
                        return
                    }
                    // Other device-type entries get the delete dialog with mode 2.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_del))
                        .setPositiveButton(
                            R.string.care_sos_group_is_del,
                            DeviceCareContactDialogListener(
                                activity,
                                item,
                                2
                            )
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(0)
                        )
                        .create()
                        .show()
                }

                // Join-type entries always get the exit dialog with mode 3, without checking role
                // or account.
                if (item.sender_type == "join") {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(
                            R.string.care_sos_group_is_exit,
                            DeviceCareContactDialogListener(
                                activity,
                                item,
                                3
                            )
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(0)
                        )
                        .create()
                        .show()
                }
            }

        }

    }

    // Opens the member settings screen with a mode number: 0 for user or device members when the
    // viewer is admin, 1 for join entries when the viewer is admin, 2 for the viewer's own user
    // entry and 3 for a device owned by the viewer.
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position]
        if (item is ImMemberBean) {

            // Members whose member_type is 1, 2 or 4 never open the settings screen.
            if (item.member_type == 1 || item.member_type == 2 || item.member_type == 4)
                return

            if (item.sender_type == "user") {
                //判断设备是否可编辑
                val dev_role = activity.deviceBean?.dev_role
                // The admin check needs deviceBean and its dev_role both present and admin equal
                // to 1; otherwise the code falls back to the own-account test. For example, a
                // non-admin tapping a user entry whose sender_id is the session's own account
                // opens the screen with mode 2.
                if (activity.deviceBean != null && dev_role != null && dev_role.admin == 1) {
                    DeviceCareChatSetActivity.start(
                        activity,
                        activity.deviceBean,
                        item,
                        0
                    )
                } else if (isCurrentAccount(
                        BaseApplication.session,
                        item.sender_id
                    )
                ) {
                    DeviceCareChatSetActivity.start(
                        activity,
                        activity.deviceBean,
                        item,
                        2
                    )
                }
            }
            if (item.sender_type == "device") {
                //判断设备是否可编辑
                val devrole = activity.deviceBean?.dev_role
                // Same admin test for device entries; without admin rights the screen opens only
                // when dev_userid is the signed-in account, with mode 3.
                if (activity.deviceBean != null && devrole != null && devrole.admin == 1) {
                    DeviceCareChatSetActivity.start(
                        activity,
                        activity.deviceBean,
                        item,
                        0
                    )
                } else if (isCurrentAccount(
                        BaseApplication.session,
                        item.dev_userid
                    )
                ) {
                    DeviceCareChatSetActivity.start(
                        activity,
                        activity.deviceBean,
                        item,
                        3
                    )
                }
            }
            if (item.sender_type == "join") {
                //判断设备是否可编辑
                val devrole = activity.deviceBean?.dev_role
                // Join entries open only for admins; with no admin rights the tap does nothing.
                if (activity.deviceBean != null && devrole != null && devrole.admin == 1) {
                    DeviceCareChatSetActivity.start(
                        activity,
                        activity.deviceBean,
                        item,
                        1
                    )
                }
            }
        }

    }

}
