package app.iot.activity;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;

/**
 * Click handler for the two help-word buttons. Type 0 opens the guide that leads to recording, and
 * any other type opens the guide that leads to reset.
 * As the guide's confirm handler, type 0 sends "learn_del" and any other type sends "learn_start".
 * which is ignored, so whichever button this listener is attached to triggers the request.
 */
public final class DeviceCareManagerAiClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCareManagerAiActivity activity;

    public DeviceCareManagerAiClickListener(DeviceCareManagerAiActivity deviceCareManagerAiActivity, int i) {
        this.type = i;
        this.activity = deviceCareManagerAiActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DeviceCareManagerAiActivity deviceCareManagerAiActivity = this.activity;
        switch (i) {
            case 0:
                // Both guides can be dismissed by back press. Only the positive button reaches
                // this listener's dialog side, with 1 for the next-step flow and 0 for
                // reset. The prompt text is inline rather than a string resource, so it does not
                // change with locale.
                new MaterialAlertDialogBuilder(deviceCareManagerAiActivity).setCancelable(true).setTitle(R.string.tip).setMessage("请对设备说【你好，小助手】，\n在得到回应后，点击下一步，\n开始录制求助词\n对设备说【退出学习】，可以结束学习").setPositiveButton(R.string.next_step, new DeviceCareManagerAiClickListener(deviceCareManagerAiActivity, 1)).setNegativeButton(R.string.is_cancel, new NoOpDialogClickListener(3)).create().show();
                return;
            default:
                new MaterialAlertDialogBuilder(deviceCareManagerAiActivity).setCancelable(true).setTitle(R.string.tip).setMessage("请对设备说【你好，小助手】，\n在得到回应后，点击重置，\n删除已录制的求助词").setPositiveButton(R.string.set_reset, new DeviceCareManagerAiClickListener(deviceCareManagerAiActivity, 0)).setNegativeButton(R.string.is_cancel, new NoOpDialogClickListener(3)).create().show();
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        DeviceCareManagerAiActivity deviceCareManagerAiActivity = this.activity;
        switch (type) {
            case 0:
                deviceCareManagerAiActivity.sendAiRequest("learn_del");
                return;
            default:
                deviceCareManagerAiActivity.sendAiRequest("learn_start");
                return;
        }
    }
}
