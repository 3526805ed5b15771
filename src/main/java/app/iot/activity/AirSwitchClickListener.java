/*
 * Routes taps on the air-switch screen's buttons to their actions. One listener class serves every
 * button, and the index fixed at construction picks the branch in onClick. The first branch asks
 * for confirmation, with a message that depends on the switch button's current selected state. The
 * others open the statistics, advanced settings, plan list or time settings screens, each handed
 * the activity's current deviceBean.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ConfirmDialogListener;

import app.listener2.DialogActionListener;
import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class AirSwitchClickListener implements View.OnClickListener {

    /**
     * Set by whoever registers the listener; 0 to 3 select fixed branches and any other value,
     * negative included, falls to the time-settings branch.
     */
    public final int index;
    public final DeviceAirSwitchActivity activity;

    public AirSwitchClickListener(DeviceAirSwitchActivity deviceAirSwitchActivity, int i) {
        this.index = i;
        this.activity = deviceAirSwitchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DeviceAirSwitchActivity.Companion companion = DeviceAirSwitchActivity.Companion;
                // The prompt follows btnSwitch.isSelected(): selected shows the close-switch
                // prompt, unselected the open prompt. Cancelling by back or outside tap is
                // disabled, so the user must pick a button; the positive button hands over to
                // ConfirmDialogListener with the activity.
                new MaterialAlertDialogBuilder(this.activity).setCancelable(false).setTitle(R.string.tip).setMessage(this.activity.getBinding().btnSwitch.isSelected() ? R.string.p_check_close_air_switch : R.string.p_check_open_dev).setPositiveButton(R.string.is_yes, new ConfirmDialogListener(this.activity, 8)).setNegativeButton(R.string.is_cancel, new DialogActionListener(23)).create().show();
                break;
            case 1:
                DeviceAirSwitchActivity.Companion companion1 = DeviceAirSwitchActivity.Companion;
                DeviceAirSwitchStatisticsActivity.Companion.getClass();
                // deviceBean is read at tap time, not at construction, so the screen opened gets
                // whatever device the activity holds at that moment, which may be null.
                DeviceAirSwitchStatisticsActivity.Companion.start(this.activity, this.activity.deviceBean, 2);
                break;
            case 2:
                DeviceAirSwitchActivity.Companion companion2 = DeviceAirSwitchActivity.Companion;
                DeviceAirSwitchAdvanceActivity.Companion.getClass();
                Intent intent = new Intent(this.activity, DeviceAirSwitchAdvanceActivity.class);
                // Advanced settings and the plan list both receive the device as a DEVICE_BEAN
                // extra on an explicit intent started from the activity.
                intent.putExtra("DEVICE_BEAN", this.activity.deviceBean);
                this.activity.startActivity(intent);
                break;
            case 3:
                DeviceAirSwitchActivity.Companion companion3 = DeviceAirSwitchActivity.Companion;
                DeviceAirSwitchPlanListActivity.Launcher companion4 = DeviceAirSwitchPlanListActivity.Launcher;
                DeviceBean deviceBean = this.activity.deviceBean;
                companion4.getClass();
                Intent intent2 = new Intent(this.activity, DeviceAirSwitchPlanListActivity.class);
                intent2.putExtra("DEVICE_BEAN", deviceBean);
                this.activity.startActivity(intent2);
                break;
            default:
                DeviceAirSwitchActivity.Companion companion5 = DeviceAirSwitchActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceAirSwitchActivity deviceAirSwitchActivity = this.activity;
                launcher.getClass();
                TimeSettingActivity.Launcher.start(deviceAirSwitchActivity, deviceAirSwitchActivity.deviceBean);
                break;
        }
    }
}
