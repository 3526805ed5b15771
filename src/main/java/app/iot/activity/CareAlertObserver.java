/*
 * Reacts to observed values for the care-alert screen, with the type given at construction
 * choosing the branch. Type 0 treats a value as a device update: it either jumps to the newest
 * entry or counts one more unread message on the new-message button. Any other type treats a value
 * as a care alert: it reloads the device state when the alert belongs to the shown device, and
 * otherwise shows a blocking dialog for alert states 1 and 2.
 */
package app.iot.activity;

import android.view.View;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listener2.DialogActionListener;
import ipcamera.activity.ClickDispatcher;
import kotlin.text.StringsKt;
import zhy.iot.R;
import zhy.iot.bean.CareAlertBean;
import zhy.iot.bean.DeviceBean;

public final class CareAlertObserver implements Observer {
    public final int type;
    public final DeviceCareAlertHandleActivity activity;

    public CareAlertObserver(DeviceCareAlertHandleActivity deviceCareAlertHandleActivity, int i) {
        this.type = i;
        this.activity = deviceCareAlertHandleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCareAlertHandleActivity deviceCareAlertHandleActivity = this.activity;
        // Type 0 casts values to DeviceBean and every other type casts them to CareAlertBean, so a
        // value of the wrong class throws ClassCastException.
        switch (this.type) {
            case 0:
                DeviceBean deviceBean = (DeviceBean) obj;
                // With auto-scroll on, no unread count is kept. Otherwise each update adds one, so
                // a count of 2 becomes 3 and the button reads new_message_x formatted with 3.
                if (deviceCareAlertHandleActivity.autoScroll) {
                    deviceCareAlertHandleActivity.resetToNewest();
                    return;
                } else {
                    deviceCareAlertHandleActivity.getBinding().btNew.setVisibility(View.VISIBLE);
                    deviceCareAlertHandleActivity.unreadCount++;
                    deviceCareAlertHandleActivity.getBinding().btNew.setText(deviceCareAlertHandleActivity.getString(R.string.new_message_x, Integer.valueOf(deviceCareAlertHandleActivity.unreadCount)));
                    return;
                }
            default:
                CareAlertBean careAlertBean = (CareAlertBean) obj;
                String macaddress;
                if (careAlertBean != null) {
                    macaddress = careAlertBean.getMacaddress();
                } else {
                    macaddress = null;
                }
                DeviceBean deviceBean2 = deviceCareAlertHandleActivity.device;
                // The match is case-sensitive and null-safe. A null alert also matches when the
                // device or its MAC is null, so loadDeviceState runs then too. A matching alert
                // never shows a dialog, whatever its state.
                if (StringsKt.equals(macaddress, deviceBean2 != null ? deviceBean2.getMacaddress() : null, false)) {
                    deviceCareAlertHandleActivity.loadDeviceState();
                } else if (careAlertBean != null && careAlertBean.isAlertState() == 1) {
                    // The dialog cannot be cancelled, so it stays until one of its two buttons is
                    // pressed.
                    new MaterialAlertDialogBuilder(deviceCareAlertHandleActivity).setCancelable(false).setTitle(deviceCareAlertHandleActivity.getString(R.string.tip)).setMessage(deviceCareAlertHandleActivity.getString(R.string.device_help_x, careAlertBean.getTitle())).setPositiveButton(R.string.view_now, new ClickDispatcher(20, careAlertBean, deviceCareAlertHandleActivity)).setNegativeButton(R.string.is_cancel, new DialogActionListener(26)).create().show();
                } else if (careAlertBean != null && careAlertBean.isAlertState() == 2) {
                    // State 2 gets a single-button dialog. States other than 1 and 2 are ignored.
                    new MaterialAlertDialogBuilder(deviceCareAlertHandleActivity).setCancelable(false).setTitle(deviceCareAlertHandleActivity.getString(R.string.tip)).setMessage(deviceCareAlertHandleActivity.getString(R.string.device_help_complete_x, careAlertBean.getTitle())).setPositiveButton(R.string.is_check, new CareAlertClickListener(careAlertBean, 0)).create().show();
                    return;
                } else {
                    return;
                }
        }
    }
}
