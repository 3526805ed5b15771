/*
 * Handles dialog clicks for DeviceCareContactSosActivity. Type 0 opens WebActivity, and any other
 * type asks the server to remove the user from the device's alert group, with the reply going to
 * DeviceCareContactSosLeaveObserver.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.DeviceBean;
import zhy.iot.web.WebActivity;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;

public final class ContactSosClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final DeviceCareContactSosActivity activity;

    public ContactSosClickListener(DeviceCareContactSosActivity deviceCareContactSosActivity, int i) {
        this.type = i;
        this.activity = deviceCareContactSosActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                DeviceCareContactSosActivity this$0 = this.activity;
                WebActivity.Companion.start(this$0, "", null);
                return;
            default:
                DeviceCareContactSosActivity this$02 = this.activity;
                DeviceBean deviceBean = this$02.deviceBean;
                // Without a device bean the group id is null, and it is still sent as the
                // im_group_id value.
                String imGroupId = deviceBean != null ? deviceBean.getIm_group_id() : null;
                // A new IotApiService proxy is created from the shared Retrofit instance on each
                // click.
                IotApiService iotApiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams = new SignedParams();
                // The user id comes from BaseApplication.session through putUserIdAndBuild, and
                // AppLinkUtils.bindLifecycle binds the request to the activity's lifecycle before
                // subscribing.
                AppLinkUtils.bindLifecycle(iotApiService.leaveAlertGroup(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, signedParams, "userid", "im_group_id", imGroupId)),
                        this$02).subscribe(new DeviceCareContactSosLeaveObserver(this$02));
                return;
        }
    }
}
