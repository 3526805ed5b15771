/*
 * Runs the sign-in screen action picked by the action value given at construction. The guest and
 * account branches build SignedParams, call IotApiService through NetClient's retrofit and tie the
 * Single to the activity with autoDisposeSingle. Each then passes the answer on: guest to
 * GoogleLoginObserver with loginType guest, account to LoginResultObserver with the typed account.
 * The WeChat branch only sends the auth request.
 */
package app.iot.login

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.ProjectAccountLoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.utils.LanguageUtils
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.adapter.UserCacheAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

/**
 * The buttons of the sign-in screen, chosen by [action]: 0 WeChat, 1 Google, 2 guest, 3 language,
 * 4 register, 5 forgotten password, 6 sign in with account and password, 7 the list of accounts
 * signed in before, 8 project account.
 */
class LoginClickListener(private val activity: LoginActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any action other than 0 to 7, 8 included, opens the project account screen.
        when (action) {
            0 -> {
                val api = activity.wxApi
                // With no WeChat API or no WeChat app, a toast shows and no request is sent.
                if (api == null || !api.isWXAppInstalled) {
                    activity.showToast(activity.getString(R.string.app_no_install))
                    return
                }
                // The answer comes to WXEntryActivity, which signs in with the code.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "login"
                api.sendReq(req)
            }

            // If googleSignInOption is null the tap does nothing.
            1 -> activity.googleSignInOption?.let { activity.sendGoogleLogin(activity, it) }

            2 -> {
                val params = SignedParams()
                // The only parameter put for a guest is the install id.
                params.putParam("uuid", BaseApplication.installId)
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .guestLogin(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(GoogleLoginObserver(activity, "guest"))
            }

            3 -> LanguageUtils.showLanguageDialog(activity)

            4 -> activity.startActivity(Intent(activity, Register2Activity::class.java))

            5 -> activity.startActivity(Intent(activity, Forget2Activity::class.java))

            6 -> {
                // The account is trimmed but the password is not, so spaces in a password are
                // kept.
                val account = activity.binding.etAccount.text.toString().trim()
                val password = activity.binding.etPassword.text.toString()
                // An empty field stops here with a toast, before any request, and the account is
                // checked first.
                if (account.isEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                }
                if (password.isEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_pwd))
                    return
                }
                val params = SignedParams()
                params.putParam("username", account)
                // Only the MD5 hash of the password is put into the request.
                params.putParam("password", Md5Util.md5(password))
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .userLogin(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(LoginResultObserver(activity, account))
            }

            7 -> {
                // A new dialog and list are built on each tap, and nothing is kept between taps.
                val dialog = BottomSheetDialog(activity)
                val adapter = UserCacheAdapter()
                // The adapter gets a copy, so UserObserver clearing and refilling activity.list
                // does not change a dialog that is open.
                adapter.setNewData(ArrayList<Any>(activity.list))
                // A picked account fills the fields (ItemActionDispatcher's sign-in branch).
                adapter.setOnItemClickListener(ItemActionDispatcher(4, activity, dialog))
                val recyclerView = RecyclerView(activity)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = adapter
                dialog.setContentView(recyclerView)
                dialog.show()
            }

            else -> activity.startActivity(Intent(activity, ProjectAccountLoginActivity::class.java))
        }
    }
}
