/*
 * Reacts to three kinds of LiveData events on the device settings screen; the type fixed at
 * construction decides how obj is cast. Type 0 takes a SocketBean result, type 1 an OnOffBean
 * online notice, and any other type an UpdatePercentBean progress report. The update branch keeps
 * the activity's updating flag and loading indicator in step with the reported percent, and shows
 * a dialog that cannot be cancelled on completion or failure. A value of the wrong class throws
 * ClassCastException, so each instance must observe a source emitting the matching bean.
 */
package app.iot.activity;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.OnOffBean;
import zhy.iot.bean.SocketBean;
import zhy.iot.bean.UpdatePercentBean;

/**
 * It implements the raw Observer type, so onChanged receives Object and casts it by type.
 */
public final class DeviceSettingEventObserver implements Observer {
    public final int type;
    public final DeviceSettingActivity activity;

    public DeviceSettingEventObserver(DeviceSettingActivity deviceSettingActivity, int type) {
        this.type = type;
        this.activity = deviceSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = null;
        int type = this.type;
        DeviceSettingActivity deviceSettingActivity = this.activity;
        switch (type) {
            case 0:
                SocketBean socketBean = (SocketBean) obj;
                DeviceSettingActivity.Companion launcher = DeviceSettingActivity.Companion;
                // Both outcomes show the message as a toast; the "" + concatenation turns a null
                // message into the text "null". Only success goes on to MainActivity.start4, with
                // tab value 23.
                if (socketBean.getResult()) {
                    deviceSettingActivity.showToast("" + socketBean.getMessage());
                    MainActivity.Companion companion2 = MainActivity.Companion;
                    Integer tab = 23;
                    companion2.getClass();
                    MainActivity.Companion.start4(deviceSettingActivity, tab);
                } else {
                    deviceSettingActivity.showToast("" + socketBean.getMessage());
                }
                return;
            case 1:
                OnOffBean onOffBean = (OnOffBean) obj;
                DeviceBean deviceBean = deviceSettingActivity.deviceBean;
                // Kotlin's equals with ignoreCase false requires an exact match, and two nulls
                // compare equal, so with no deviceBean and a null mac a state of 1 alone passes.
                if (kotlin.text.StringsKt.equals(deviceBean != null ? deviceBean.getMacaddress() : null, onOffBean.getMac(), false)
                        && onOffBean.getState() == 1) {
                    DeviceBean deviceBean2 = deviceSettingActivity.deviceBean;
                    if (deviceBean2 != null) {
                        // The device is marked online before refreshDevice, so the refresh starts
                        // from the updated bean.
                        deviceBean2.setOnline("1");
                    }
                    DeviceBean deviceBean3 = deviceSettingActivity.deviceBean;
                    if (deviceBean3 != null) {
                        str = deviceBean3.getId();
                    }
                    // With no deviceBean, refreshDevice receives a null id.
                    deviceSettingActivity.refreshDevice(str);
                }
                return;
            default:
                UpdatePercentBean updatePercentBean = (UpdatePercentBean) obj;
                DeviceSettingActivity.Companion launcher2 = DeviceSettingActivity.Companion;
                if (updatePercentBean.getResult()) {
                    String percent = updatePercentBean.getPercent();
                    // A null percent is ignored: neither the flag nor the loading state changes.
                    if (percent != null) {
                        // The match is on the exact text "100", so "100.0" or " 100" is treated as
                        // still in progress.
                        if (percent.equals("100")) {
                            deviceSettingActivity.updating = false;
                            deviceSettingActivity.setLoading(false, null, null);
                            // The success dialog's Yes button hands off to
                            // DeviceSettingDialogListener with type 4.
                            new MaterialAlertDialogBuilder(deviceSettingActivity).setCancelable(false).setTitle(deviceSettingActivity.getString(R.string.tip)).setMessage(deviceSettingActivity.getString(R.string.update_device_success)).setPositiveButton(deviceSettingActivity.getString(R.string.is_yes), new DeviceSettingDialogListener(deviceSettingActivity, 4)).create().show();
                        } else {
                            deviceSettingActivity.updating = true;
                            // exitPending suppresses only the loading indicator; updating is still
                            // set to true.
                            if (!deviceSettingActivity.exitPending) {
                                deviceSettingActivity.setLoading(true, updatePercentBean.getMsg(), null);
                            }
                        }
                    }
                } else {
                    // Failure clears updating and the loading indicator, then shows getMessage,
                    // while progress text comes from getMsg.
                    deviceSettingActivity.updating = false;
                    deviceSettingActivity.setLoading(false, null, null);
                    String message = updatePercentBean.getMessage();
                    new MaterialAlertDialogBuilder(deviceSettingActivity).setCancelable(false).setTitle(deviceSettingActivity.getString(R.string.tip)).setMessage(message).setPositiveButton(deviceSettingActivity.getString(R.string.is_yes), new NoOpDialogClickListener(21)).create().show();
                }
                return;
        }
    }
}
