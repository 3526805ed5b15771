/*
 * Handles one of five click actions chosen by the action code fixed at construction. Code 0 offers
 * the families whose identity is "1" in a list dialog, and codes 1 and 2 open text dialogs
 * prefilled from binding fields f and h. Code 3 checks f and asks the server for a verification
 * code, and any other code checks f and h and submits the family transfer. Fields f and h are the
 * shared state: both network actions read them at click time, so they must hold an account and a
 * code before the transfer is sent.
 */
package app.iot.activity

import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityFamilyTransferBinding

class FamilyTransferClickListener(val activity: FamilyTransferActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Every element of families is cast to FamilyBean, so a list holding any other
                // type throws ClassCastException here; only entries with identity "1" are offered.
                val adminFamilies =
                    activity.families.filter { d -> (d as FamilyBean).identity == "1" }

                // Titles keep the order of adminFamilies, so the index the dialog reports to
                // ClickActionListener (mode 1) points at the matching family in that same list.
                val arrays = adminFamilies.map { f -> (f as FamilyBean).title }
                KLog.e("zhyApp", arrays)
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.p_select_transfer_family))
                    .setItems(arrays.toTypedArray(), ClickActionListener(1, activity, adminFamilies))
                    .create().show()
            }
            1 -> {
                // 用户账号
                val view = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val editText = view.findViewById<EditText>(R.id.ed_name)
                editText.setHint(R.string.account_p_input_account)
                // Pre-fills the dialog with the current text of f. FamilyTransferInputDialogListener
                // with mode 0 handles the confirmed input.
                editText.setText((activity.binding as ActivityFamilyTransferBinding).f.text)
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.account_p_input_account))
                    .setView(view)
                    .setPositiveButton(activity.getString(R.string.is_yes),
                        FamilyTransferInputDialogListener(editText, activity, 0)
                    )
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(4))
                    .create().show()
                // Focus is requested after show so the field is ready for typing once the dialog
                // is on screen.
                editText.requestFocus()
            }
            2 -> {
                // 验证码
                val view = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val editText = view.findViewById<EditText>(R.id.ed_name)
                editText.setHint(R.string.account_p_input_code)
                // Prefills with the current text of h; FamilyTransferInputDialogListener with mode
                // 1 receives the confirmed code.
                editText.setText((activity.binding as ActivityFamilyTransferBinding).h.text)
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.account_p_input_code))
                    .setView(view)
                    .setPositiveButton(activity.getString(R.string.is_yes),
                        FamilyTransferInputDialogListener(editText, activity, 1)
                    )
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(4))
                    .create().show()
                editText.requestFocus()
            }
            3 -> {
                // 获取验证码
                if ((activity.binding as ActivityFamilyTransferBinding).f.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                } else if (AppLinkUtils.hasInvalidChars((activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                    || !AppLinkUtils.isPhoneOrEmail((activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                ) {
                    return
                }
                val apiService = RetrofitClient.instance.retrofit.create(ApiService::class.java)
                // The request carries type "6" plus the account taken from f;
                // FamilyTransferObserver receives the response, and autoDisposeSingle ties the
                // subscription to the activity.
                val signedParams = CameraV2Helpers.createParams("type", "6")
                signedParams.putParam("account", (activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                AppLinkUtils.autoDisposeSingle(apiService.sendVerifyCode(signedParams.buildSignedParams()), activity)
                    .subscribe(FamilyTransferObserver(activity))
            }
            else -> {
                // 请求数据
                if ((activity.binding as ActivityFamilyTransferBinding).f.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                } else if (AppLinkUtils.hasInvalidChars((activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                    || !AppLinkUtils.isPhoneOrEmail((activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                ) {
                    return
                } else if ((activity.binding as ActivityFamilyTransferBinding).h.text.isNullOrEmpty()) {
                    return
                }
                val apiService = RetrofitClient.instance.retrofit.create(ApiService::class.java)
                val signedParams = SignedParams()
                // The body combines the current user id under "userid", the id of activity.family,
                // the account from f and the code from h.
                CameraV2Helpers.putUserId(BaseApplication, signedParams, "userid")
                signedParams.putParam("family_id", activity.family.id)
                signedParams.putParam("account", (activity.binding as ActivityFamilyTransferBinding).f.text.toString())
                signedParams.putParam("verify_code", (activity.binding as ActivityFamilyTransferBinding).h.text.toString())
                // The api version is passed along with the signed parameters, and
                // ActivityResultObserver with 27 handles the outcome.
                AppLinkUtils.autoDisposeSingle(
                    apiService.transferFamily(signedParams.buildSignedParams(), BaseApplication.apiVersion), activity
                )
                    .subscribe(ActivityResultObserver(activity, 27))
            }
        }
    }
}
