/*
 * Handles the positive button of the family transfer text dialog. Mode 0 treats the input as an
 * account and any other mode treats it as a code; each copies an accepted value into the
 * activity's binding.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.EditText
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R

class FamilyTransferInputDialogListener(
    private val input: EditText,
    private val activity: FamilyTransferActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                }

                // The account is shown in binding.f only when isValidText fails and the text
                // passes the phone-or-email check. It also clears binding.h, the field the other
                // mode fills.
                if (!CameraV2Helpers.isValidText(input)) {
                    if (AppLinkUtils.isPhoneOrEmail(input.text.toString())) {
                        activity.binding.f.text = input.text.toString()
                        activity.binding.h.text = ""
                    }
                }
            }
            else -> {
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.account_p_input_code))
                    return
                }

                activity.binding.h.text = input.text.toString()
            }
        }
    }

}
