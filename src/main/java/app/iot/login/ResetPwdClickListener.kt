/*
 * Drives the two panes of the change-password screen and sends the change. Action 1 only checks
 * that the old password field is not empty before showing the new-password pane. The old password
 * is sent only with action 2, hashed, together with the user id and the hashed new password in one
 * signed modifyPassword request.
 */
package app.iot.login

import android.view.View
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.validatePassword

/**
 * The buttons of the change-password screen, chosen by [action]: 0 leave, 1 go on from the old
 * password to the new one, 2 change the password. Once changed, the user signs in again with it.
 */
class ResetPwdClickListener(private val activity: ResetPwd2Activity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = activity.binding
        when (action) {
            0 -> activity.confirmExit()
            1 -> {
                // Any text, spaces too, counts as an old password here.
                if (binding.edPwdOld.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_pwd))
                    return
                }
                binding.llSetPwd.visibility = View.GONE
                binding.llSetNewPwd.visibility = View.VISIBLE
                binding.edPwdNew.requestFocus()
            }
            else -> {
                val password = binding.edPwdNew.text.toString()
                // A new password that validatePassword rejects sends nothing.
                if (!password.validatePassword()) {
                    return
                }
                val params = SignedParams()
                params.putParam("userid", BaseApplication.userId)
                params.putParam("oldpassword", Md5Util.md5(binding.edPwdOld.text.toString()))
                params.putParam("newpassword", Md5Util.md5(password))
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .modifyPassword(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(object : Observer<Any> {
                        override fun onSubscribe(d: Disposable) {
                            KLog.e()
                        }

                        override fun onNext(o: Any) {
                            // When checkResult returns false the screen stays as it is.
                            if (NetClient.checkResult(o)) {
                                activity.showToast(activity.getString(R.string.change_success))
                                // The screen is finished after the sign-in screen starts, so going
                                // back does not return to it.
                                LoginActivity.startReLogin(activity)
                                activity.finish()
                            }
                        }

                        override fun onError(e: Throwable) {
                            // On an error the new-password pane stays, so the user can send again.
                            NetClient.handleError(e)
                        }

                        // Nothing is needed on completion, since onNext has done the work.
                        override fun onComplete() {
                        }
                    })
            }
        }
    }
}
