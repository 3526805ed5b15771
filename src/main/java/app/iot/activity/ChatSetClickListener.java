/*
 * Handles dialog button presses for the care chat settings screen, with the action fixed by the
 * type given at construction; which is never read, so any button this listener is attached to runs
 * it. Types 0, 1, 2 and 4 each fill a SignedParams with the session user id and send one group
 * request through a newly created IotApiService. Each subscribes its own observer bound to the
 * activity. Type 3 and every other value send nothing here and call the activity's exitGroup with
 * two ids instead. Every id is read null-safely from the activity's member and device fields, so a
 * missing bean passes null rather than throwing here.
 */
package app.iot.activity;

import android.content.DialogInterface;

import network2.IotApiService;
import network2.SignedParams;
import network2.NetClient;
import ipcamera.util.CameraV2Helpers;
import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ImMemberBean;

public final class ChatSetClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCareChatSetActivity activity;

    public ChatSetClickListener(DeviceCareChatSetActivity deviceCareChatSetActivity, int i) {
        this.type = i;
        this.activity = deviceCareChatSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                ImMemberBean member = chatSetActivity.member;
                // The member's sender id is the invite target, sent as target_userid next to the
                // device's im_group_id.
                String senderId = member != null ? member.getSender_id() : null;
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams params = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid");
                DeviceBean device = chatSetActivity.device;
                // Each request is passed through AppLinkUtils.bindLifecycle with the activity before
                // subscribing. Each case has its own observer, so every action handles its own
                // result.
                AppLinkUtils.bindLifecycle(apiService.inviteAlertGroupMember(CameraV2Helpers.putPairsAndBuild(params, "im_group_id", device != null ? device.getIm_group_id() : null,
                        "target_userid", senderId)), chatSetActivity).subscribe(new InviteResultObserver(chatSetActivity));
                return;
            }
            case 1: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                ImMemberBean member = chatSetActivity.member;
                String senderId = member != null ? member.getSender_id() : null;
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams params = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid");
                DeviceBean device = chatSetActivity.device;
                // Same request shape as type 0, but the member's sender id goes under the "device"
                // key and the call is addAlertGroupDevice.
                AppLinkUtils.bindLifecycle(apiService.addAlertGroupDevice(CameraV2Helpers.putPairsAndBuild(params, "im_group_id", device != null ? device.getIm_group_id() : null,
                        "device", senderId)), chatSetActivity).subscribe(new DeviceCareChatSetAddDeviceObserver(chatSetActivity));
                return;
            }
            case 2: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                DeviceBean device = chatSetActivity.device;
                String groupId = device != null ? device.getIm_group_id() : null;
                ImMemberBean member = chatSetActivity.member;
                String memberId = member != null ? member.getIm_member_id() : null;
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams params = new SignedParams();
                // This helper puts the user id and the im_group_id pair in one call. The member's
                // own im_member_id, not its sender id, is then added to pick whom to delete.
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", groupId);
                params.put("im_member_id", memberId);
                AppLinkUtils.bindLifecycle(apiService.delGroupMember(params.build()), chatSetActivity).subscribe(new DeviceCareChatSetSubscriber(chatSetActivity));
                return;
            }
            case 3: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                ImMemberBean member = chatSetActivity.member;
                String joinGroupId = member != null ? member.getJoin_im_group_id() : null;
                DeviceBean device = chatSetActivity.device;
                // Passes the member's joined group id and the device's id. The default branch
                // instead passes the device's group id and the member's sender id, so both reach
                // exitGroup in the same first-then-second order with different sources.
                chatSetActivity.exitGroup(joinGroupId, device != null ? device.getId() : null);
                return;
            }
            case 4: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                DeviceBean device = chatSetActivity.device;
                String groupId = device != null ? device.getIm_group_id() : null;
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams params = new SignedParams();
                // Only the session user id and the device's group id are passed. No member field
                // is read, so this branch works even when member is null.
                AppLinkUtils.bindLifecycle(apiService.leaveGroup(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "im_group_id", groupId)),
                        chatSetActivity).subscribe(new CareChatSetLeaveObserver(chatSetActivity));
                return;
            }
            // Reached by 5 and by any value outside 0 to 4, negative ones included.
            default: {
                DeviceCareChatSetActivity chatSetActivity = this.activity;
                DeviceBean device = chatSetActivity.device;
                String groupId = device != null ? device.getIm_group_id() : null;
                ImMemberBean member = chatSetActivity.member;
                chatSetActivity.exitGroup(groupId, member != null ? member.getSender_id() : null);
                return;
            }
        }
    }
}
