/*
 * Dispatches taps on the family invite screen, with type choosing the action. Types 0 and 1 open a
 * text dialog for the invitee's phone/email or nickname, 2 opens a role picker, 3 requests the
 * family character list, and any other value submits the invitation. Dialog and picker results go
 * back to FamilyInviteActivity through FamilyInviteDialogListener and ActivityCallbackRouter,
 * while the submit branch reads the activity's fields into SignedParams. Every network call is
 * tied to the activity with AppLinkUtils.autoDispose, and its reply goes to a dedicated observer.
 */
package app.iot.activity

import android.view.View
import android.widget.EditText
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import com.utils.PickerBuilders

class FamilyInviteClickListener(
    private val activity: FamilyInviteActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The field is prefilled from activity.nickName, which on this screen holds the
            // phone-or-email entry. The positive button hands the EditText to
            // FamilyInviteDialogListener in mode 1; the nickname dialog below uses mode 0.
            0 -> {
                val inflate =
                    activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val text = inflate.findViewById<EditText>(R.id.ed_name)
                text.setHint(R.string.p_edit_phone_or_email)
                text.setText(activity.nickName)
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.account)).setView(inflate)
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        FamilyInviteDialogListener(text, activity, 1)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.is_cancel),
                        DialogClickListener(0)
                    )
                    .create().show()
                // Focus is requested after show(), so it lands on the field inside the dialog that
                // is now visible.
                text.requestFocus()
            }

            // This mirrors case 0 for the member nickname, which the screen keeps in
            // activity.account; the submit branch sends account under the "nickname" key.
            1 -> {
                val inflate =
                    activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val text = inflate.findViewById<EditText>(R.id.ed_name)
                text.setHint(R.string.p_edit_member_name)
                text.setText(activity.account)
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.member_nickname)).setView(inflate)
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        FamilyInviteDialogListener(text, activity, 0)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.is_cancel),
                        DialogClickListener(0)
                    )
                    .create().show()
                text.requestFocus()
            }

            // The picker offers two entries in order, manager and then member, and returns the
            // choice through ActivityCallbackRouter with code 17. If the builder returns null,
            // nothing is shown.
            2 -> {
                val view: OptionsPickerView<String>? =
                    PickerBuilders.createOptionsPicker(
                        activity,
                        ActivityCallbackRouter(
                            activity,
                            17
                        )
                    ).build()
                view?.setTitleText(activity.getString(R.string.family_identity))
                view?.setPicker(
                    listOf(
                        activity.getString(R.string.manager),
                        activity.getString(R.string.member)
                    )
                )
                view?.show()
            }

            3 -> {
                val service =
                    NetClient.getInstance().retrofit.create(
                        IotApiService::class.java
                    )
                // Only the user id is signed in here; ActivityResultObserver handles the reply
                // with code 24.
                val params = SignedParams()
                params.putParam("userid", BaseApplication.userId)
                AppLinkUtils.autoDispose(service.getFamilyCharacters(params.buildSignedParams()), activity)
                    .subscribe(ActivityResultObserver(activity, 24))
            }

            else -> {
                // When invitationType is 1, a specific account is invited and the phone-or-email
                // entry is required. Any other value requests an invite code instead, which needs
                // no account.
                if (activity.invitationType == 1) {
                    // A null or empty entry stops here with a toast asking for phone or email, and
                    // no request is sent.
                    if (activity.nickName?.isNotEmpty() == true) {
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                        params.putParam("family_id", activity.familyBean?.id)
                        // The account value is read from the tvAccount label in the binding, while
                        // the emptiness check above looks at nickName.
                        params.putParam(
                            "account",
                            activity.getBinding().tvAccount.text.toString()
                        )


                        // Optional fields are added only when non-empty, so they are left out
                        // instead of sent blank. Note the key mapping: familyCharacter is sent as
                        // "identity" and identity as "character".
                        if (activity.account?.isNotEmpty() == true)
                            params.putParam("nickname", activity.account)


                        if (activity.familyCharacter?.isNotEmpty() == true)
                            params.putParam("identity", activity.familyCharacter)


                        if (activity.identity?.isNotEmpty() == true)
                            params.putParam("character", activity.identity)
                        val service =
                            NetClient.getInstance().retrofit.create(
                                IotApiService::class.java
                            )
                        // The API version is passed next to the signed map, and
                        // FamilyInviteResultObserver handles the reply.
                        AppLinkUtils.autoDispose(
                            service.inviteFamilyMember(
                                params.buildSignedParams(),
                                BaseApplication.apiVersion
                            ),
                            activity
                        )
                            .subscribe(FamilyInviteResultObserver(activity))
                    } else {
                        activity.showToast(activity.getString(R.string.p_edit_phone_or_email))
                    }
                } else {
                    // This sends the same optional fields as the invite path but no account, and
                    // FamilyInviteCodeObserver receives the reply.
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                    params.putParam("family_id", activity.familyBean?.id)

                    if (activity.account?.isNotEmpty() == true)
                        params.putParam("nickname", activity.account)


                    if (activity.familyCharacter?.isNotEmpty() == true)
                        params.putParam("identity", activity.familyCharacter)


                    if (activity.identity?.isNotEmpty() == true)
                        params.putParam("character", activity.identity)
                    val service =
                        NetClient.getInstance().retrofit.create(
                            IotApiService::class.java
                        )
                    AppLinkUtils.autoDispose(
                        service.getFamilyInviteCode(params.buildSignedParams()),
                        activity
                    )
                        .subscribe(FamilyInviteCodeObserver(activity))
                }
            }
        }
    }
}
