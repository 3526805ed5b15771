/*
 * Serves the settings screen as both its pull-to-refresh listener and its motion-sensitivity
 * picker listener. A pick updates the label, stores the value on the alarm bean and queues a
 * SensitivityTask of kind 0 on the manager. A refresh asks for a firmware update check for the
 * current device.
 */
package ipcamera.util;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class SettingActivityListener implements SwipeRefreshLayout.OnRefreshListener, OnOptionsSelectListener {
    public final CameraV2SettingActivity activity;

    public SettingActivityListener(CameraV2SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
        // Options 0, 5 and 9 get the high, middle and low labels with the number filled in; for
        // example, 5 shows the middle text with 5. Any other value, such as 3, shows just "3". The
        // default branch sits between the cases but only catches values that have no case of their
        // own.
        switch (options1) {
            case 0:
                this.activity.getBinding().settingText3.setText(this.activity.getString(R.string.camera_defence_motion_high, Integer.valueOf(options1)));
                break;
            default:
                this.activity.getBinding().settingText3.setText(String.valueOf(options1));
                break;
            case 5:
                this.activity.getBinding().settingText3.setText(this.activity.getString(R.string.camera_defence_motion_middle, Integer.valueOf(options1)));
                break;
            case 9:
                this.activity.getBinding().settingText3.setText(this.activity.getString(R.string.camera_defence_motion_low, Integer.valueOf(options1)));
                break;
        }
        // The value is stored on the alarm before the task is queued, so the bean already holds
        // the new sensitivity when the task is handed off.
        this.activity.getAlarm().setMotion_sensitivity(options1);
        CameraV2Manager manager = CameraV2Manager.INSTANCE;
        // Kind 0 of SensitivityTask is used for this picker; SettingOptionsListener uses kind 1
        // for its own.
        SensitivityTask task = new SensitivityTask(options1, this.activity, 0);
        manager.getClass();
        CameraV2Manager.execute(task);
    }

    @Override
    public void onRefresh() {
        String id;
        CameraV2SettingActivity settingActivity = this.activity;
        // checkFirmwareUpdate receives null as the id when no device bean is set.
        DeviceBean device = settingActivity.device;
        if (device != null) {
            id = device.getId();
        } else {
            id = null;
        }
        settingActivity.checkFirmwareUpdate(id);
    }
}
