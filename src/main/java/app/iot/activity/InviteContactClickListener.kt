/*
 * Reads the dialog's EditText and, unless it is empty, builds a SignedParams holding the user id
 * and the im_group_id from the activity's deviceBean, then calls IotApiService. The entered text
 * is lowercased before it is sent. The resulting Single goes through autoDisposeSingle with the
 * activity before it is subscribed.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.EditText
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.isPhoneOrEmail

/**
 * Positive-button listener of the contact dialogs in [DeviceCareContactActivity]:
 * type 0 adds a device by id / mac, any other type invites a member by phone or email.
 */
class InviteContactClickListener(
    val input: EditText,
    val activity: DeviceCareContactActivity,
    val inputType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (inputType) {
            0 -> {
                when {
                    // An empty field only shows the id/mac prompt, and no request is made.
                    CameraV2Helpers.isTextEmpty(input, "getText(...)") ->
                        activity.showToastRes(R.string.chat_invite_p_enter_id_mac)
                    else -> {
                        // Lowercasing means an entry typed as AB12CD is sent as ab12cd.
                        val device = input.text.toString().lowercase()
                        // Each confirmed click creates a new IotApiService proxy from the shared
                        // Retrofit instance.
                        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        // putUserId adds the user id under userid. putParams is then given the
                        // im_group_id and device pairs for the same params object.
                        CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                        api.addGroupDevice(
                            CameraV2Helpers.putParams(
                                params,
                                "im_group_id",
                                activity.deviceBean?.im_group_id,
                                "device",
                                device
                            )
                        )
                            .autoDisposeSingle(activity)
                            .subscribe(DeviceCareContactObserver(activity))
                    }
                }
            }

            else -> {
                when {
                    CameraV2Helpers.isTextEmpty(input, "getText(...)") ->
                        activity.showToastRes(R.string.chat_invite_p_enter_phone_email)
                    // Non-empty text that isPhoneOrEmail rejects is dropped silently: no toast is
                    // shown and no request is sent.
                    !input.text.toString().isPhoneOrEmail() -> Unit
                    else -> {
                        val username = input.text.toString().lowercase()
                        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                        // Member invites report through DeviceCareContactInviteObserver, while device
                        // adds use DeviceCareContactObserver.
                        api.inviteGroupMember(
                            CameraV2Helpers.putParams(
                                params,
                                "im_group_id",
                                activity.deviceBean?.im_group_id,
                                "username",
                                username
                            )
                        )
                            .autoDisposeSingle(activity)
                            .subscribe(DeviceCareContactInviteObserver(activity))
                    }
                }
            }
        }
    }
}
