/*
 * Handles the confirm button of a text-input dialog on the family invite screen, where mode picks
 * which field the typed text fills: 0 fills the member name view, and any other value fills the
 * phone-or-email view.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.EditText
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.databinding.ActivityFamilyInviteBinding

class FamilyInviteDialogListener(private val input: EditText, private val activity: FamilyInviteActivity, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (mode) {
            0 -> {
                // Blank input only shows a prompt toast and leaves the view and the activity
                // fields unchanged; otherwise the same text goes to both the view and an activity
                // field.
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.p_edit_member_name))
                } else {
                    (activity.binding as ActivityFamilyInviteBinding).tvMemberName.setText(input.text.toString())
                    activity.account = input.text.toString()
                }
            }

            else -> {
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.p_edit_phone_or_email))
                } else {
                    (activity.binding as ActivityFamilyInviteBinding).tvPhoneOrEmail.setText(input.text.toString())
                    activity.nickName = input.text.toString()
                }
            }
        }
    }
}
