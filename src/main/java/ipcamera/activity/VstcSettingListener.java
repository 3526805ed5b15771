package ipcamera.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.camera.device.NativeCameraHelper;
import vstc2.nativecaller.NativeCaller;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class VstcSettingListener implements SwipeRefreshLayout.OnRefreshListener, OnOptionsSelectListener {

    public final VstcSettingActivity activity;

    public VstcSettingListener(VstcSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        VstcSettingActivity.Companion companion = VstcSettingActivity.Companion;
        // Picker indexes 0, 5 and 9 show the high, middle and low text with the index as format
        // argument; e.g. choosing 5 shows the middle string, while choosing 3 shows just "3".
        switch (options1) {
            case 0:
                activity.getBinding().I.setText(activity.getString(R.string.camera_defence_motion_high, options1));
                break;
            case 5:
                activity.getBinding().I.setText(activity.getString(R.string.camera_defence_motion_middle, options1));
                break;
            case 9:
                activity.getBinding().I.setText(activity.getString(R.string.camera_defence_motion_low, options1));
                break;
            default:
                activity.getBinding().I.setText(String.valueOf(options1));
                break;
        }
        // The bean is updated first so the call below reads the new sensitivity from it along with
        // the other stored alarm fields.
        activity.alarmBean.setMotion_sensitivity(options1);
        // Every parameter after the schedule flag is passed as -1.
        NativeCaller.PPPPAlarmSetting(activity.deviceUid, activity.alarmBean.getAlarm_audio(),
                activity.alarmBean.getMotion_armed(), activity.alarmBean.getMotion_sensitivity(),
                activity.alarmBean.getInput_armed(), activity.alarmBean.getIoin_level(),
                activity.alarmBean.getIoout_level(), activity.alarmBean.getIolinkage(),
                activity.alarmBean.getAlermpresetsit(), activity.alarmBean.getMail(),
                activity.alarmBean.getSnapshot(), activity.alarmBean.getRecord(),
                activity.alarmBean.getUpload_interval(), activity.alarmBean.getSchedule_enable(), -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);
        // Factory params are sent only when the activity holds a non-null password.
        String pwd = activity.password;
        if (pwd != null) {
            NativeCameraHelper.setFactoryParams(activity.deviceUid, pwd);
        }
    }

    @Override
    public void onRefresh() {
        String id;
        DeviceBean bean = activity.deviceBean;
        // With no device bean, loadDeviceDetail receives a null id.
        if (bean != null) {
            id = bean.getId();
        } else {
            id = null;
        }
        activity.loadDeviceDetail(id);
    }
}
