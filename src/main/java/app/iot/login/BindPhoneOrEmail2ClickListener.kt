/*
 * Handles clicks on the bind screen by the action number given at construction: 0 confirms
 * leaving, 1 checks the account field before requesting a code, and every other number requests a
 * code at once.
 */
package app.iot.login

import android.view.View
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R

class BindPhoneOrEmail2ClickListener(private val activity: BindPhoneOrEmail2Activity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.confirmExit()
            1 -> {
                // Blank input only shows a hint, and only for bindType "1" or "2"; no code is
                // requested in that case.
                if (activity.binding.edAccount.text.isNullOrBlank()) {
                    when (activity.bindType) {
                        "1" ->
                            activity.showToast(activity.getString(R.string.bind_p_input_phone))
                        "2" ->
                            activity.showToast(activity.getString(R.string.bind_p_input_email))
                    }
                } else {
                    if (!CameraV2Helpers.isValidText(activity.binding.edAccount) && AppLinkUtils.isPhoneOrEmail(activity.binding.edAccount.text.toString())) {
                        activity.requestCode()
                    }
                }
            }
            else -> activity.requestCode()
        }
    }
}
