/*
 * Two activity flags order the flow. pending is set just before a join request and cleared on its
 * answer or error, so taps in between do nothing; joined is set by any answer, and after that
 * either button only closes the screen. OK in the code dialog leads to join, and the reply goes to
 * answered, which shows either the family's message and a complete button or the server's error.
 */
package app.iot.activity

import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import iot.fragment.HomeNewFragment
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyInvitationBean

/**
 * The join screen's buttons: [action] 0 asks for an invitation code and joins that family (once
 * the answer is shown, it closes the screen), 1 closes the screen.
 */
class FamilyJoinClickListener(private val activity: FamilyJoinActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action != 0 || activity.joined) {
            activity.finish()
            return
        }
        if (activity.pending) return
        val view = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val code = view.findViewById<EditText>(R.id.ed_name)
        code.setHint(R.string.family_p_enter_invite_code)
        MaterialAlertDialogBuilder(activity).setCancelable(true)
            .setTitle(activity.getString(R.string.join_family)).setView(view)
            .setPositiveButton(activity.getString(R.string.is_yes)) { _, _ -> join(code.text.toString().trim()) }
            .setNegativeButton(activity.getString(R.string.is_cancel), null)
            .create().show()
        code.requestFocus()
    }

    private fun join(code: String) {
        // Spaces alone count as empty, since the code was trimmed, and nothing is sent.
        if (code.isEmpty()) {
            activity.showToast(activity.getString(R.string.family_p_enter_invite_code))
            return
        }
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("invite_code", code)
        activity.pending = true
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .joinFamily(params.buildSignedParams())
            .autoDisposeSingle(activity)
            .subscribe({ result -> answered(result) }, {
                // A network error leaves joined unset, so another code can be tried.
                activity.pending = false
                NetClient.handleError(it)
            })
    }

    private fun answered(result: JsonResultBeanNew<FamilyInvitationBean>) {
        activity.pending = false
        // This is set on a rejected code too, so the next tap closes the screen rather than asking
        // again.
        activity.joined = true
        if (NetClient.checkResult(result)) {
            activity.binding.h.text = result.data?.family_msg
            activity.binding.b.text = activity.getString(R.string.complete)
            // Only a successful join asks the home page to refresh.
            HomeNewFragment.postHomePageUpdate()
        } else {
            activity.showJoinError(result.msg)
        }
    }
}
