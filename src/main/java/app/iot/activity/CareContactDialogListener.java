/*
 * Handles the care contact activity's dialog buttons by action number. Action 0 opens the web
 * screen with an empty first string and a null third argument. Every other action asks the server,
 * through the Retrofit IotApiService, for leaveGroup with signed parameters plus the session user
 * id and the device's IM group id. The request is wrapped by autoDisposeSingle together with the
 * activity, and its result goes to a ControlContactSubscriber for that activity.
 */
package app.iot.activity;

import android.content.DialogInterface;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;

import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.DeviceBean;
import zhy.iot.web.WebActivity;

/**
 * Dialog button handlers of the care contact screen; {@code actionId} selects the action.
 */
public final class CareContactDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final DeviceCareContactActivity careContactActivity;

    public CareContactDialogListener(DeviceCareContactActivity deviceCareContactActivity, int i) {
        this.actionId = i;
        this.careContactActivity = deviceCareContactActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceCareContactActivity deviceCareContactActivity = this.careContactActivity;
        switch (this.actionId) {
            case 0:
                DeviceCareContactActivity.Starter starter = DeviceCareContactActivity.Starter;
                WebActivity.navigator.getClass();
                WebActivity.Companion.start(deviceCareContactActivity, "", null);
                return;
            default:
                DeviceBean deviceBean = deviceCareContactActivity.deviceBean;
                // A missing device bean leaves the group id null, and the request is still built
                // and sent with it.
                String imGroupId = deviceBean != null ? deviceBean.getIm_group_id() : null;
                // A new service proxy is created from the shared Retrofit instance on each click.
                IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams = new SignedParams();
                AppLinkUtils.autoDisposeSingle(apiService.leaveGroup(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, signedParams, "userid", "im_group_id", imGroupId)), deviceCareContactActivity).subscribe(new ControlContactSubscriber(deviceCareContactActivity));
                return;
        }
    }
}
