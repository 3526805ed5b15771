/*
 * Handles the confirm button of an invite dialog on the care contact SOS screen. It reads the
 * EditText to add someone to the device's alert group. Mode 0 treats the text as a device ID or
 * MAC and calls addAlertGroupDevice. Any other mode treats it as a phone number or e-mail and
 * calls inviteAlertGroupMember. Both paths lowercase the input, sign it with the user id and
 * im_group_id, and pass the result, bound to the activity, to a subscriber for that mode.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.EditText
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class InviteDialogClickListener(
    private val input: EditText,
    private val activity: DeviceCareContactSosActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // Invite by device ID / MAC
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToastRes(R.string.chat_invite_p_enter_id_mac)
                } else {
                    // Input such as "AA:BB" is sent as "aa:bb".
                    val text = input.text.toString().lowercase()
                    val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                    params.putParam("im_group_id", activity.deviceBean?.im_group_id)
                    params.putParam("device", text)

                    AppLinkUtils.autoDisposeSingle(apiService.addAlertGroupDevice(params.buildSignedParams()), activity)
                        .subscribe(InviteSubscriber(activity))
                }
            }
            else -> {
                // Invite by phone / e-mail
                if (CameraV2Helpers.isBlankText(input, "getText(...)")) {
                    activity.showToastRes(R.string.chat_invite_p_enter_phone_email)
                } else if (AppLinkUtils.isPhoneOrEmail(input.text.toString())) {
                    // The format check above uses the original text; only the value that is sent
                    // is lowercased.
                    val userName = input.text.toString().lowercase()
                    val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                    val paramMap = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.Companion, paramMap, "userid")
                    paramMap.putParam("im_group_id", activity.deviceBean?.im_group_id)
                    paramMap.putParam("username", userName)

                    AppLinkUtils.autoDisposeSingle(apiService.inviteAlertGroupMember(paramMap.buildSignedParams()), activity)
                        .subscribe(CareContactInviteObserver(activity))
                }
            }
        }
    }
}
