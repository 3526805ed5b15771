package app.iot.activity;

import android.content.DialogInterface;

/**
 * Dialog confirm handler: type 0 sends "learn_del" and any other type sends "learn_start". which
 * is ignored, so whichever button this listener is attached to triggers the request.
 */
public final class DeviceCareManagerAiClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCareManagerAiActivity activity;

    public DeviceCareManagerAiClickListener(DeviceCareManagerAiActivity deviceCareManagerAiActivity, int type) {
        this.type = type;
        this.activity = deviceCareManagerAiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        DeviceCareManagerAiActivity deviceCareManagerAiActivity = this.activity;
        switch (type) {
            case 0:
                DeviceCareManagerAiActivity.Launcher launcher = DeviceCareManagerAiActivity.launcher;
                deviceCareManagerAiActivity.sendAiRequest("learn_del");
                return;
            default:
                DeviceCareManagerAiActivity.Launcher launcher2 = DeviceCareManagerAiActivity.launcher;
                deviceCareManagerAiActivity.sendAiRequest("learn_start");
                return;
        }
    }
}
