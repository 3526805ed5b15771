/*
 * Handles taps on the account cancellation screen, where the action code fixed at construction
 * picks the behaviour: 0 and 3 leave the page, 1 or any unlisted value sends a verification code,
 * and 2 submits a signed delete-account request.
 */
package app.iot.activity

import android.view.View
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class AccountClickListener(
    private val activity: AccountCancellationActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.exitPage()
            1 -> activity.sendVerificationCode()
            2 -> {
                // The code is stored on the activity before the length check, so a bad entry still
                // replaces the old value. For example, fields "1", "2", "" and "4" join to "124",
                // which has length 3 and shows the error toast.
                activity.verifyCode =
                    "${activity.binding.etCode1.text}${activity.binding.etCode2.text}${activity.binding.etCode3.text}${activity.binding.etCode4.text}"
                if (activity.verifyCode.length != 4) {
                    activity.showToast(activity.getString(R.string.code_error))
                } else {
                    val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                    params.putParam("verify_code", activity.verifyCode)
                    // autoDisposeSingle ties the request to the activity, and its result goes to
                    // ActivityResultObserver with code 5.
                    AppLinkUtils.autoDisposeSingle(
                        apiService.deleteAccount(params.buildSignedParams()),
                        activity
                    ).subscribe(ActivityResultObserver(activity, 5))
                }
            }
            3 -> activity.exitPage()
            else -> activity.sendVerificationCode()
        }
    }
}
