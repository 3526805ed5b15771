/*
 * Handles button presses in the SOS contact dialogs by choosing one of five removal actions from
 * the type given at construction. Types 0 and 2 call the activity's deleteDeviceMember, and types
 * 1 and 3 call deleteAlertMember. Any other type sends a delEmergencyContact request itself
 * through the Retrofit API service. Each branch reads ids from the contact bean captured for the
 * dialog and from the activity's deviceBean at press time, and passes null for the device part
 * when deviceBean is null. The which argument is never read.
 */
package app.iot.activity;

import android.content.DialogInterface;

import ipcamera.util.CameraV2Helpers;
import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.AlertGroupMemberBean;
import zhy.iot.bean.DeviceBean;

/**
 * The bean is the contact the dialog was built for, and it is fixed for the life of the listener.
 */
public final class DeviceCareContactSosClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCareContactSosActivity activity;
    public final AlertGroupMemberBean bean;

    public DeviceCareContactSosClickListener(DeviceCareContactSosActivity deviceCareContactSosActivity, AlertGroupMemberBean alertGroupMemberBean, int type) {
        this.type = type;
        this.activity = deviceCareContactSosActivity;
        this.bean = alertGroupMemberBean;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String str = null;
        int type = this.type;
        AlertGroupMemberBean alertGroupMemberBean = this.bean;
        DeviceCareContactSosActivity deviceCareContactSosActivity = this.activity;
        switch (type) {
            // Type 0 passes the member's join group id first and the device id second. Type 2
            // passes the device's IM group id first and the member's sender id second. The two
            // calls share a method but not an argument order, so keep each order when editing.
            case 0:
                String join_im_group_id = alertGroupMemberBean.getJoin_im_group_id();
                DeviceBean deviceBean = deviceCareContactSosActivity.deviceBean;
                if (deviceBean != null) {
                    str = deviceBean.getId();
                }
                deviceCareContactSosActivity.deleteDeviceMember(join_im_group_id, str);
                return;
            // Types 1 and 3 make the same deleteAlertMember call with the device's IM group id and
            // the member's alert id.
            case 1:
                DeviceBean deviceBean2 = deviceCareContactSosActivity.deviceBean;
                if (deviceBean2 != null) {
                    str = deviceBean2.getIm_group_id();
                }
                deviceCareContactSosActivity.deleteAlertMember(str, alertGroupMemberBean.getAlert_member_id());
                return;
            case 2:
                DeviceBean deviceBean3 = deviceCareContactSosActivity.deviceBean;
                if (deviceBean3 != null) {
                    str = deviceBean3.getIm_group_id();
                }
                deviceCareContactSosActivity.deleteDeviceMember(str, alertGroupMemberBean.getSender_id());
                return;
            case 3:
                DeviceBean deviceBean4 = deviceCareContactSosActivity.deviceBean;
                if (deviceBean4 != null) {
                    str = deviceBean4.getIm_group_id();
                }
                deviceCareContactSosActivity.deleteAlertMember(str, alertGroupMemberBean.getAlert_member_id());
                return;
            default:
                // The default branch adds the user id under "userid", then im_group_id and
                // contact_id, to the signed parameters. The request is passed through
                // autoDisposeSingle with the activity before it is subscribed, and
                // ContactSosDeleteObserver receives the result. str stays null without a
                // deviceBean, so im_group_id is then built with a null value.
                String alert_member_id = alertGroupMemberBean.getAlert_member_id();
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.Companion, signedParams, "userid");
                DeviceBean deviceBean5 = deviceCareContactSosActivity.deviceBean;
                if (deviceBean5 != null) {
                    str = deviceBean5.getIm_group_id();
                }
                AppLinkUtils.autoDisposeSingle(apiService.delEmergencyContact(CameraV2Helpers.build(signedParams, "im_group_id", str, "contact_id", alert_member_id)), deviceCareContactSosActivity).subscribe(new ContactSosDeleteObserver(deviceCareContactSosActivity));
                return;
        }
    }
}
