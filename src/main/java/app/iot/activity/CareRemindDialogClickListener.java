/*
 * Handles dialog choices on the care-reminder edit screen, either writing the choice into the
 * activity or asking the server to delete the reminder. Mode 0 maps list index 0 or 1 to playType
 * "1" or "2" and refreshes the repeat display. Mode 1 does the same for voiceType and the voice
 * display. Any other mode sends a delete request for the current reminder and passes the reply to
 * DeviceCareRemindDeleteObserver. In modes 0 and 1, indexes other than 0 and 1 leave the activity
 * unchanged.
 */
package app.iot.activity;

import android.content.DialogInterface;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.CareRemindBean;

public final class CareRemindDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed when the dialog is built: 0 for the repeat list, 1 for the voice list, anything else
     * for the delete confirmation.
     */
    public final int mode;
    public final DeviceCareRemindEditActivity activity;

    public CareRemindDialogClickListener(DeviceCareRemindEditActivity deviceCareRemindEditActivity, int i) {
        this.mode = i;
        this.activity = deviceCareRemindEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceCareRemindEditActivity deviceCareRemindEditActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (i == 0) {
                    // The field is written before showRepeatType so that the stored value and the
                    // shown value agree. For example, tapping the first item (i = 0) stores "1".
                    deviceCareRemindEditActivity.playType = "1";
                    deviceCareRemindEditActivity.showRepeatType("1");
                    return;
                } else if (i != 1) {

                    return;
                } else {
                    deviceCareRemindEditActivity.playType = "2";
                    deviceCareRemindEditActivity.showRepeatType("2");
                    return;
                }
            case 1:
                if (i == 0) {
                    deviceCareRemindEditActivity.voiceType = "1";
                    deviceCareRemindEditActivity.showVoiceType("1");
                    return;
                } else if (i != 1) {

                    return;
                } else {
                    // The second voice item (i = 1) stores "2" and shows it, the same way as the
                    // repeat list.
                    deviceCareRemindEditActivity.voiceType = "2";
                    deviceCareRemindEditActivity.showVoiceType("2");
                    return;
                }
            default:
                CareRemindBean careRemindBean = deviceCareRemindEditActivity.remind;
                // If no reminder is loaded, the id is null and is still sent as remind_id.
                String id = careRemindBean != null ? careRemindBean.getId() : null;
                IotApiService api = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams = new SignedParams();
                // The userid comes from the session through putUserIdAndBuild, and the request is
                // wrapped with the activity by autoDisposeSingle before the delete observer
                // subscribes.
                AppLinkUtils.autoDisposeSingle(api.delVoiceRemind(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, signedParams, "userid", "remind_id", id)), deviceCareRemindEditActivity).subscribe(new DeviceCareRemindDeleteObserver(deviceCareRemindEditActivity));
                return;
        }
    }
}
