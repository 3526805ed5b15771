/*
 * Opens one of two dialogs on the air-switch screen when a card is tapped, with the mode given at
 * construction deciding which. Mode 0 shows a cancelable list of four error-push options, and the
 * chosen item goes to AirSwitchAdvanceClickListener in mode 1. Any other mode shows a yes/cancel
 * prompt. Yes goes to AirSwitchAdvanceClickListener in mode 0, and cancel goes to
 * DialogActionListener(24).
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listener2.DialogActionListener;
import zhy.iot.R;

public final class AirSwitchAdvanceCardClickListener implements View.OnClickListener {
    /**
     * Chooses the dialog: 0 opens the option list and every other value opens the yes/cancel
     * prompt.
     */
    public final int mode;
    public final DeviceAirSwitchAdvanceActivity activity;

    public AirSwitchAdvanceCardClickListener(DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity, int i) {
        this.mode = i;
        this.activity = deviceAirSwitchAdvanceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceAirSwitchAdvanceActivity.Companion companion = DeviceAirSwitchAdvanceActivity.Companion;
                DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity = this.activity;
                // The array order fixes the index the item listener receives: push1 arrives as 0
                // and push4 as 3.
                new MaterialAlertDialogBuilder(deviceAirSwitchAdvanceActivity).setCancelable(true).setTitle(R.string.electric_error_push).setItems((CharSequence[]) new String[]{deviceAirSwitchAdvanceActivity.getString(R.string.electric_error_push1), deviceAirSwitchAdvanceActivity.getString(R.string.electric_error_push2), deviceAirSwitchAdvanceActivity.getString(R.string.electric_error_push3), deviceAirSwitchAdvanceActivity.getString(R.string.electric_error_push4)}, new AirSwitchAdvanceClickListener(deviceAirSwitchAdvanceActivity, 1)).create().show();
                return;
            default:
                DeviceAirSwitchAdvanceActivity.Companion companion2 = DeviceAirSwitchAdvanceActivity.Companion;
                DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity2 = this.activity;
                // The yes handler is built with this same activity instance, so its work applies
                // to the screen that showed the prompt.
                new MaterialAlertDialogBuilder(deviceAirSwitchAdvanceActivity2).setCancelable(true).setTitle(deviceAirSwitchAdvanceActivity2.getString(R.string.tip)).setMessage(deviceAirSwitchAdvanceActivity2.getString(R.string.if_check_power)).setPositiveButton(deviceAirSwitchAdvanceActivity2.getString(R.string.is_yes), new AirSwitchAdvanceClickListener(deviceAirSwitchAdvanceActivity2, 0)).setNegativeButton(deviceAirSwitchAdvanceActivity2.getString(R.string.is_cancel), new DialogActionListener(24)).create().show();
                return;
        }
    }
}
