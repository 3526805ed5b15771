/*
 * Handles clicks on the family-member detail screen, choosing the behaviour from the action given
 * at construction. Actions 0, 4 and 6 open the name edit dialog, and actions 3 and 5 reload the
 * family list. Action 1 asks for confirmation before deleting a member or revoking an invitation.
 * Action 2 opens the identity picker. Any other action copies the member's invite code.
 * Confirmations and picks are passed back to the activity through listeners tagged with numeric
 * codes.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ClipboardUtils
import com.utils.ConfirmDialogListener
import com.utils.PickerBuilders
import zhy.iot.R

/**
 * 家庭成员详情页的点击监听器
 * action 对应各点击入口
 */
class FamilyMemberClickListener(
    private val activity: FamilyMemberDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.showEditNameDialog()
            }

            1 -> { // 删除成员或撤销邀请
                val member = activity.mFamilyMember
                // Only status "1" gets the delete-member wording. Any other status, or a null
                // member, gets the revoke-invitation wording. Either way, confirming goes through
                // the same listener code.
                val tip = if (member?.status == "1")
                    activity.getString(R.string.if_del_family_member)
                else
                    activity.getString(R.string.if_revoke_the_invitation)
                // The dialog cannot be cancelled, so it closes only through a button. Confirming
                // goes to ConfirmDialogListener with code 22.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(tip)
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(activity, 22))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(2))
                    .create()
                    .show()
            }

            2 -> { // 选择家庭身份
                // The list offers manager, then member, in that order; ActivityCallbackRouter with
                // code 18 handles the choice. If build returns null, nothing is shown.
                PickerBuilders.createOptionsPicker(activity, ActivityCallbackRouter(activity, 18))
                    .build<Any>()?.apply {
                        // The picker's index follows the list order here: 0 is manager and 1 is
                        // member.
                        setTitleText(activity.getString(R.string.family_identity))
                        setPicker(listOf(activity.getString(R.string.manager), activity.getString(R.string.member)))
                        show()
                    }
            }

            3 -> {
                // Actions 3 and 5 do the same thing, as do actions 0, 4 and 6. Either entry in
                // each group can be changed without touching the other.
                activity.requestFamilyList()
            }

            4 -> {
                activity.showEditNameDialog()
            }

            5 -> {
                activity.requestFamilyList()
            }

            6 -> {
                activity.showEditNameDialog()
            }

            else -> { // 复制邀请码
                // When mFamilyMember is null, the code passed is null. The "copied" toast is still
                // shown afterwards.
                ClipboardUtils.copyText(activity.mFamilyMember?.invite_code, activity)
                activity.showToast(activity.getString(R.string.invitation_has_copy))
            }
        }
    }
}
