/*
 * Serves the device-care playback screen as both a volume listener and a pull-to-refresh listener.
 * Volume samples feed the activity's level dialog while one exists. A refresh reloads the care
 * data and, for an admin, also asks the device over the socket for its status.
 */
package app.iot.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.socks.library.KLog;
import com.view.VolumeLevelDialog;

import audio.VolumeListener;
import zhy.iot.SocketManager;
import zhy.iot.bean.DevRole;
import zhy.iot.bean.DeviceBean;

public final class DeviceCarePlayListener implements VolumeListener, SwipeRefreshLayout.OnRefreshListener {
    public final DeviceCarePlayActivity activity;

    public DeviceCarePlayListener(DeviceCarePlayActivity deviceCarePlayActivity) {
        this.activity = deviceCarePlayActivity;
    }

    @Override
    public void onVolumeChanged(float volume, long time) {
        DeviceCarePlayActivity activity = this.activity;
        KLog.e("iotApp", "volume:" + volume + ", time:" + time);
        VolumeLevelDialog volumeLevelDialog = activity.volumeDialog;
        if (volumeLevelDialog != null) {
            // Each volume value is added as one sample to the dialog.
            volumeLevelDialog.addSample(volume);
        }
        VolumeLevelDialog volumeLevelDialog2 = activity.volumeDialog;
        if (volumeLevelDialog2 != null) {
            volumeLevelDialog2.durationSeconds = ((float) time) / 1000.0f;
        }
    }

    @Override
    public void onRefresh() {
        DeviceCarePlayActivity activity = this.activity;
        // The reload runs for every role. Only the socket query below depends on the admin flag.
        activity.refreshCareData();
        DeviceBean deviceBean = activity.deviceBean;
        if (deviceBean != null) {
            DevRole devRole = deviceBean.getDev_role();
            // only admins ask the device for its current state
            if (devRole != null && devRole.getAdmin() == 1) {
                // The MAC address, type and id are each read again from deviceBean, with null as
                // the fallback if the field is empty.
                SocketManager.CommandSender sender = SocketManager.sender;
                DeviceBean macBean = activity.deviceBean;
                String macaddress = macBean != null ? macBean.getMacaddress() : null;
                DeviceBean typeBean = activity.deviceBean;
                String type = typeBean != null ? typeBean.getType() : null;
                DeviceBean idBean = activity.deviceBean;
                sender.queryDeviceStatus(macaddress, type, idBean != null ? idBean.getId() : null);
            }
        }
    }
}
