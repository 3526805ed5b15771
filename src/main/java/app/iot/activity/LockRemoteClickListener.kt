/*
 * Handles two buttons of DeviceLockRemote2Activity. With action 0 it validates the password in
 * etPassword. For lock types 15, 58, 1F and 69 it then passes that password with a timestamp to
 * activity.setAdminPwd. With any other action it opens a time picker, and CallbackRouter delivers
 * the picker's result with code 26.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.LanguageUtils
import com.utils.PickerBuilders
import java.util.Calendar
import app.listener2.CallbackRouter
import zhy.iot.AppLinkUtils
import zhy.iot.R

class LockRemoteClickListener(
    private val activity: DeviceLockRemote2Activity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = activity.binding

        when (action) {
            0 -> {
                // 验证管理密码
                val type = activity.device?.type
                // Types 58 and 15 accept 6 to 8 characters, and all other types accept 6 to 12. An
                // empty or out-of-range entry shows a non-cancelable notice and returns early.
                if (type == "58" || type == "15") {
                    val password = binding.etPassword.text
                    if (password.isEmpty() || binding.etPassword.text.length < 6 || binding.etPassword.text.length > 8) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.p_enter_lock_admin_pwd))
                            .setPositiveButton(activity.getString(R.string.is_yes), { _, _ -> })
                            .create().show()
                        return
                    }
                } else {
                    val password = binding.etPassword.text
                    if (password.isEmpty() || binding.etPassword.text.length < 6 || binding.etPassword.text.length > 12) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.p_enter_lock_admin_pwd_a16))
                            .setPositiveButton(activity.getString(R.string.is_yes), { _, _ -> })
                            .create().show()
                        return
                    }
                }

                // Types other than these four pass validation, but nothing is sent for them.
                when (activity.device?.type) {
                    "15", "58", "1F", "69" -> {
                        if (binding.cbCustomTime.isChecked) {
                            val timestamp = activity.savedTime
                            val pwd = binding.etPassword.text.toString()
                            activity.setAdminPwd(timestamp, pwd)
                        } else {
                            // Without a custom time, the timestamp is one minute before the server
                            // clock, so server time 100,000 ms gives 40,000 ms.
                            val oneMinAgo = AppLinkUtils.getServerTimeMillis() - 60000
                            val pwd = binding.etPassword.text.toString()
                            activity.setAdminPwd(oneMinAgo, pwd)
                        }
                    }
                }
            }
            else -> {
                // 选择时间
                val picker = PickerBuilders.createTimePicker(activity, CallbackRouter(activity, 26))
                // Of the six type flags, only the last is off, so the picker shows five fields.
                // The picker starts at the current time in the app's locale.
                picker.setType(booleanArrayOf(true, true, true, true, true, false))
                picker.setDate(Calendar.getInstance(LanguageUtils.getAppLocale()))
                picker.build().show()
            }
        }
    }
}
