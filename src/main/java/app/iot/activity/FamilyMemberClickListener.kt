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

    /**
     * Actions 0, 4 and 6 all call updateMember, and 3 and 5 both call requestFamilyList. Values
     * above 6 copy the invite code.
     */
    override fun onClick(view: View) {
        val a = activity
        when (action) {
            0 -> {
                a.showEditNameDialog()
            }

            1 -> { // 删除成员或撤销邀请
                val member = a.mFamilyMember
                // Status "1" gets the delete-member prompt. Any other status, or a null member,
                // gets the revoke-invitation prompt.
                val tip = if (member?.status == "1")
                    a.getString(R.string.if_del_family_member)
                else
                    a.getString(R.string.if_revoke_the_invitation)
                // The dialog cannot be cancelled, so it closes only through a button. Confirming
                // goes to ConfirmDialogListener with code 22.
                MaterialAlertDialogBuilder(a)
                    .setCancelable(false)
                    .setTitle(a.getString(R.string.tip))
                    .setMessage(tip)
                    .setPositiveButton(a.getString(R.string.is_yes), ConfirmDialogListener(a, 22))
                    .setNegativeButton(a.getString(R.string.is_cancel), NoOpDialogClickListener(2))
                    .create()
                    .show()
            }

            2 -> { // 选择家庭身份
                // The list offers manager, then member, in that order; ActivityCallbackRouter with
                // code 18 handles the choice. If build returns null, nothing is shown.
                PickerBuilders.createOptionsPicker(a, ActivityCallbackRouter(a, 18))
                    .build<Any>()?.apply {
                        setTitleText(a.getString(R.string.family_identity))
                        setPicker(listOf(a.getString(R.string.manager), a.getString(R.string.member)))
                        show()
                    }
            }

            3 -> {
                a.requestFamilyList()
            }

            4 -> {
                a.showEditNameDialog()
            }

            5 -> {
                a.requestFamilyList()
            }

            6 -> {
                a.showEditNameDialog()
            }

            else -> { // 复制邀请码
                ClipboardUtils.copyText(a.mFamilyMember?.invite_code, a)
                a.showToast(a.getString(R.string.invitation_has_copy))
            }
        }
    }
}
