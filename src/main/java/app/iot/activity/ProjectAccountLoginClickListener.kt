/*
 * Handles the two buttons of the project account login screen, chosen by mode. Mode 0 switches d
 * between hidden and visible password input and swaps the icon on e to match. Any other mode
 * validates c and d, then sends a signed login request whose result goes to
 * ProjectAccountLoginObserver.
 */
package app.iot.activity

import android.text.InputType
import android.view.View
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDispose

class ProjectAccountLoginClickListener(private val activity: ProjectAccountLoginActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Here loginPending acts as the "text is visible" flag. When it is true, this
                // branch hides the text again and shows the hide icon; the else branch does the
                // reverse.
                if (activity.loginPending) {
                    activity.binding.d.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    activity.loginPending = false
                    activity.binding.e.setImageResource(R.drawable.ic_hind_pwd)
                } else {
                    activity.binding.d.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    activity.loginPending = true
                    activity.binding.e.setImageResource(R.drawable.ic_show_pwd)
                }
            }
            else -> {
                when {
                    // Fields are checked in order and only the first blank one gets a toast; text
                    // made only of whitespace counts as blank.
                    activity.binding.c.text.isNullOrBlank() -> activity.showToast(
                        activity.getString(R.string.p_enter_project_account)
                    )
                    activity.binding.d.text.isNullOrBlank() -> activity.showToast(
                        activity.getString(R.string.account_p_input_pwd)
                    )
                    else -> {
                        // The typed text gets a fixed suffix and is MD5-hashed before sending, so
                        // only the hash goes into the parameters.
                        val pwd = Md5Util.md5(
                            activity.binding.d.text.toString() + "YOUR_PASSWORD_SALT"
                        )
                        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        params.putParam("project", activity.binding.c.text.toString())
                        params.putParam("password", pwd)
                        // autoDispose ties the request to the activity, and buildSignedParams is
                        // called only after both parameters are in place so the signature covers
                        // them.
                        api.projectLogin(params.buildSignedParams())
                            .autoDispose(activity)
                            .subscribe(ProjectAccountLoginObserver(activity))
                    }
                }
            }
        }
    }
}
