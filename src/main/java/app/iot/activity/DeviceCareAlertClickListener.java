/*
 * Handles two kinds of click on the device care alert log screen, chosen by the mode fixed at
 * construction. Mode 0 closes the screen. Any other mode shows a dialog that cannot be cancelled,
 * with three buttons. The confirm button acts through ConfirmDialogListener, and both other
 * buttons go to the same DialogActionListener mode.
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ConfirmDialogListener;

import zhy.iot.R;
import app.listener2.DialogActionListener;

public final class DeviceCareAlertClickListener implements View.OnClickListener {

    public final int mode;

    public final DeviceCareAlertLogActivity activity;

    public DeviceCareAlertClickListener(DeviceCareAlertLogActivity deviceCareAlertLogActivity, int i) {
        this.mode = i;
        this.activity = deviceCareAlertLogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                DeviceCareAlertLogActivity deviceCareAlertLogActivity = this.activity;
                // Because setCancelable(false) is set, Back and touches outside do not close this
                // dialog, so one of its three buttons must be used.
                new MaterialAlertDialogBuilder(deviceCareAlertLogActivity).setCancelable(false).setTitle(deviceCareAlertLogActivity.getString(R.string.tip)).setMessage(R.string.device_help_need_check).setPositiveButton(R.string.i_check, new ConfirmDialogListener(deviceCareAlertLogActivity, 9)).setNegativeButton(deviceCareAlertLogActivity.getString(R.string.is_cancel), new DialogActionListener(27)).setNeutralButton(R.string.view_continue, new DialogActionListener(27)).create().show();
                break;
        }
    }
}
