/*
 * Click handler for the multi-control edit screen. Type 0 opens the multi-control screen for the
 * activity's device. Any other type deletes the pending selection, but only when one exists, and
 * only after the user confirms.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ConfirmDialogListener;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class DeviceMultiControlEditClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceMultiControlEditActivity activity;

    public DeviceMultiControlEditClickListener(DeviceMultiControlEditActivity deviceMultiControlEditActivity, int i) {
        this.type = i;
        this.activity = deviceMultiControlEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DeviceMultiControlEditActivity activity = this.activity;
        switch (type) {
            // The bean goes under the "BEAN" extra key; the field is read at tap time, so later
            // changes to activity.device are picked up.
            case 0:
                DeviceMultiControlEditActivity.Companion companion = DeviceMultiControlEditActivity.Companion;
                DeviceMultiControlActivity.Companion companion2 = DeviceMultiControlActivity.Companion;
                DeviceBean device = activity.device;
                companion2.getClass();
                Intent intent = new Intent(activity, DeviceMultiControlActivity.class);
                intent.putExtra("BEAN", device);
                activity.startActivity(intent);
                return;
            default:
                // With no device picked, the user only gets a toast and no dialog is built. The
                // delete path therefore requires pendingDevice to be set first.
                if (activity.pendingDevice == null) {
                    activity.showToastRes(R.string.p_choose_device);
                    return;
                } else {
                    // Unlike the other confirmations in these listeners, this dialog is
                    // cancelable. Yes goes to ConfirmDialogListener with code 16.
                    new MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip)).setMessage(R.string.is_del_select_device).setPositiveButton(activity.getString(R.string.is_yes), new ConfirmDialogListener(activity, 16)).setNegativeButton(R.string.is_cancel, new NoOpDialogClickListener(19)).create().show();
                    return;
                }
        }
    }
}
