/*
 * Routes each switch toggle on the care chat settings screen to an update method on the activity
 * or to a push-setting request. The kind fixed at construction picks the branch. Kinds 0 and 1
 * call the receive and member-receive updates with no device id, and kinds 2 and 3 make the same
 * calls with the current device id. Kinds 4 and 5 use the activity's chatType to choose which
 * group id and which device or member id go to the group send or receive update. Kind 6 and every
 * unmatched kind build a signed request themselves and pass the reply to an observer created with
 * the activity.
 */
package app.iot.activity

import android.widget.CompoundButton
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * Each instance handles one kind, so several listeners with different kinds can share one
 * activity.
 */
class DeviceCareChatSetListener(private val activity: DeviceCareChatSetActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind){
            0 -> {
                activity.updateReceive(null,isChecked)
            }
            1 -> {
                activity.updateMemberReceive(null, isChecked)
            }
            2 -> {
                activity.updateReceive(activity.device?.id, isChecked)
            }
            3 -> {
                activity.updateMemberReceive(activity.device?.id, isChecked)
            }
            4 -> {
                // With chatType 1 the group comes from the member's joined group and the device id
                // is the target. With chatType 3 the device's own group is used and the member's
                // sender_id is the target. Any other chat type sends nothing for this kind.
                if (activity.chatType == 1){
                    val groupId: String? = activity.member?.join_im_group_id
                    activity.updateGroupSend(groupId, activity.device?.id, isChecked)
                }
                if (activity.chatType == 3){
                    val groupId: String? = activity.device?.im_group_id
                    activity.updateGroupSend(groupId, activity.member?.sender_id, isChecked)
                }
            }
            5 -> {
                if (activity.chatType == 1){
                    val groupId: String? = activity.member?.join_im_group_id
                    activity.updateGroupReceive(groupId, activity.device?.id, isChecked)
                }
                // Unlike kind 4, chatType 2 also updates here and passes null as the second id.
                if (activity.chatType == 2){
                    val groupId: String? = activity.device?.im_group_id
                    activity.updateGroupReceive(groupId, null, isChecked)
                }
                if (activity.chatType == 3){
                    val groupId: String? = activity.device?.im_group_id
                    activity.updateGroupReceive(groupId, activity.member?.sender_id, isChecked)
                }
            }
            6 -> {
                run {
                    // Only chatType 0 sends this request. The switch state travels as the string
                    // "1" or "0", together with the device's group id and the member's
                    // im_member_id.
                    if (activity.chatType == 0) {
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                        params.putParam("im_group_id", activity.device?.im_group_id)
                        params.putParam("im_member_id", activity.member?.im_member_id)
                        params.putParam("push", if (isChecked) "1" else "0")

                        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val signedParams = params.buildSignedParams()
                        // The reply goes to DeviceCareChatSetResultObserver, subscribed through
                        // AppLinkUtils.autoDisposeSingle with the activity.
                        AppLinkUtils.autoDisposeSingle(iotApiService.setMainPush(signedParams),activity)
                            .subscribe(DeviceCareChatSetResultObserver(activity))
                    }
                }
            }
            else -> {
                run {
                    // Kinds above 6, and negative kinds, land here. Only chatType 2 sends, and it
                    // calls setMemberPush with just the user id, the group id and the push flag.
                    if (activity.chatType == 2) {
                        val groupId = activity.device?.im_group_id
                        val params = SignedParams()
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", groupId)
                        params.putParam("push", if (isChecked) "1" else "0")

                        val serviceApi = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val signedParams = params.buildSignedParams()
                        AppLinkUtils.autoDisposeSingle(serviceApi.setMemberPush(signedParams),activity)
                            .subscribe(ChatSetObserver(activity))
                    }
                }
            }
        }
    }
}
