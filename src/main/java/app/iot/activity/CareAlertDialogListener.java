/*
 * Handles the buttons of the care alert dialog, chosen by the type given at construction. Type 0
 * just closes the activity. Type 1 reports the alert as handled to the server for the activity's
 * current device. Every other type broadcasts on the "CareAlert" event channel and then closes the
 * activity. The which-button argument is ignored, so one listener instance serves exactly one
 * button.
 */
package app.iot.activity;

import android.content.DialogInterface;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.DeviceBean;

public final class CareAlertDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCareAlertHandleActivity activity;

    public CareAlertDialogListener(DeviceCareAlertHandleActivity deviceCareAlertHandleActivity, int type) {
        this.type = type;
        this.activity = deviceCareAlertHandleActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        DeviceCareAlertHandleActivity deviceCareAlertHandleActivity = this.activity;
        // Type 1 needs both a device bean and a device id; if either is null the click does
        // nothing and the activity stays open.
        switch (type) {
            case 0:
                deviceCareAlertHandleActivity.finish();
                return;
            case 1:
                DeviceBean deviceBean = deviceCareAlertHandleActivity.device;
                if (deviceBean != null) {
                    String id = deviceBean.getId();
                    if (id != null) {
                        IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                        SignedParams signedParams = new SignedParams();
                        // The request parameters are built by putUserIdAndBuild with the "userid"
                        // and "deviceid" keys and this device id. The single is tied to the
                        // activity through autoDisposeSingle, and its outcome goes to
                        // DeviceCareAlertHandleObserver.
                        AppLinkUtils.autoDisposeSingle(apiService.handleDeviceAlert(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.Companion, signedParams, "userid", "deviceid", id)), deviceCareAlertHandleActivity)
                                .subscribe(new DeviceCareAlertHandleObserver(deviceCareAlertHandleActivity));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Listeners on the "CareAlert" channel receive null as the payload, so the event
                // itself is the only signal they get.
                eventbus.LiveEventBus.Holder.INSTANCE.get("CareAlert").post(null);
                deviceCareAlertHandleActivity.finish();
                return;
        }
    }
}
