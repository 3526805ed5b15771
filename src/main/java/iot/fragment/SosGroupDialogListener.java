/*
 * Dialog button handler for DeviceCareChatSosGroupFragment that acts on one AlertGroupMemberBean
 * chosen by mode. It sends a device alert, sends an alert to a member, or removes the member as an
 * emergency contact through the API. Group ids come from the fragment's deviceBean, read when the
 * click happens, and are passed as null when that bean is null.
 */
package iot.fragment;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.AlertGroupMemberBean;
import zhy.iot.bean.DeviceBean;
import ipcamera.util.CameraV2Helpers;
import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;

public final class SosGroupDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final DeviceCareChatSosGroupFragment fragment;

    public final AlertGroupMemberBean bean;

    public SosGroupDialogListener(DeviceCareChatSosGroupFragment fragment, AlertGroupMemberBean bean, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String alert_member_id = null;
        switch (mode) {
            case 0:
                // Mode 0 targets the group the member joined, with the device id as the second
                // argument.
                String join_im_group_id = bean.getJoin_im_group_id();
                DeviceBean bean0 = fragment.deviceBean;
                fragment.sendDeviceAlert(join_im_group_id, bean0 != null ? bean0.getId() : null);
                return;
            case 1:
                DeviceBean deviceBean = fragment.deviceBean;
                String im_group_id = deviceBean != null ? deviceBean.getIm_group_id() : null;
                // Modes 1 and 3 behave the same way: the device's group plus the member's alert
                // id.
                fragment.sendAlertToMember(im_group_id, bean.getAlert_member_id());
                return;
            case 2:
                DeviceBean bean1 = fragment.deviceBean;
                String sender_group_id = bean1 != null ? bean1.getIm_group_id() : null;
                // Mode 2 uses the device's group but the member's sender id.
                fragment.sendDeviceAlert(sender_group_id, bean.getSender_id());
                return;
            case 3:
                DeviceBean bean2 = fragment.deviceBean;
                String im_group_id1 = bean2 != null ? bean2.getIm_group_id() : null;

                fragment.sendAlertToMember(im_group_id1, bean.getAlert_member_id());
                return;
            default:
                alert_member_id = bean.getAlert_member_id();
                // Default covers 4 and every other value: a signed request that carries the user
                // id under userid, the group id, and the member id as contact_id.
                IotApiService service = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams params = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid");
                DeviceBean bean3 = fragment.deviceBean;
                String im_group_id2 = bean3 != null ? bean3.getIm_group_id() : null;
                // Wrapped by autoDisposeSingle together with the fragment; DeleteContactObserver
                // receives the result.
                AppLinkUtils.autoDisposeSingle(service.delEmergencyContact(CameraV2Helpers.buildMap(params, "im_group_id", im_group_id2, "contact_id", alert_member_id)), fragment).subscribe(new DeleteContactObserver(fragment));
                return;
        }
    }
}
