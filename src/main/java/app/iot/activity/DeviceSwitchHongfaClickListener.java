/*
 * Handles the two clicks on this switch's screen, chosen by the mode fixed at construction. Mode 0
 * asks for confirmation before the switch changes state. The message depends on whether the switch
 * is currently selected, and the actual change is done by ConfirmDialogListener. Any other mode
 * opens DeviceAirSwitchStatisticsActivity for the activity's current DeviceBean.
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ConfirmDialogListener;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class DeviceSwitchHongfaClickListener implements View.OnClickListener {

    public final int mode;

    public final DeviceSwitchHongfaActivity activity;

    public DeviceSwitchHongfaClickListener(DeviceSwitchHongfaActivity deviceSwitchHongfaActivity, int i) {
        this.mode = i;
        this.activity = deviceSwitchHongfaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceSwitchHongfaActivity.Companion companion = DeviceSwitchHongfaActivity.Companion;
                DeviceSwitchHongfaActivity deviceSwitchHongfaActivity = this.activity;
                // A selected switch shows the close-air-switch prompt and an unselected one shows
                // the open-device prompt. The dialog cannot be cancelled, so only Yes, which goes
                // to ConfirmDialogListener mode 20, or Cancel, which is a no-op listener, closes
                // it.
                new MaterialAlertDialogBuilder(deviceSwitchHongfaActivity).setCancelable(false).setTitle(R.string.tip).setMessage(deviceSwitchHongfaActivity.getBinding().ivSwitch.isSelected() ? R.string.p_check_close_air_switch : R.string.p_check_open_dev).setPositiveButton(R.string.is_yes, new ConfirmDialogListener(deviceSwitchHongfaActivity, 20)).setNegativeButton(R.string.is_cancel, new NoOpDialogClickListener(25)).create().show();
                break;
            default:
                DeviceSwitchHongfaActivity.Companion companion2 = DeviceSwitchHongfaActivity.Companion;
                DeviceAirSwitchStatisticsActivity.Companion airSwitchStatisticsNavigator =
                    DeviceAirSwitchStatisticsActivity.Companion;
                DeviceBean deviceBean = this.activity.deviceBean;
                airSwitchStatisticsNavigator.getClass();
                // The DeviceBean passed on may be null; this listener does not check it.
                DeviceAirSwitchStatisticsActivity.Companion.start(this.activity, deviceBean, 2);
                break;
        }
    }
}
