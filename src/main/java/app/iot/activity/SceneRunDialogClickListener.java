/*
 * Turns a dialog list choice into a switch state for one device in a local-condition scene. It
 * marks the device selected, stores a two-character kgstatus code for the chosen index and resets
 * local_run. It then passes the device to addSelectedDevice with the adapter and refresh flag.
 * Mode 0 maps to three codes and any other mode maps to four.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.bean.DeviceBean;

public final class SceneRunDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseQuickAdapter adapter;
    public final DeviceBean bean;
    public final LocalCondSceneRunActivity activity;
    /**
     * This flag is passed unchanged to addSelectedDevice.
     */
    public final boolean refresh;

    public SceneRunDialogClickListener(DeviceBean deviceBean, LocalCondSceneRunActivity localCondSceneRunActivity, String str, BaseQuickAdapter baseQuickAdapter, boolean z, int i) {
        this.mode = i;
        this.bean = deviceBean;
        this.activity = localCondSceneRunActivity;
        this.adapter = baseQuickAdapter;
        this.refresh = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        switch (this.mode) {
            case 0:
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.Launcher;
                this.bean.setSceneSelect(true);
                // Mode 0: index 0 gives "01", 1 gives "02", and any other index gives "F0".
                if (i != 0) {
                    str = i != 1 ? "F0" : "02";
                } else {
                    str = "01";
                }
                this.bean.setKgstatus(str);
                // local_run is overwritten with ten zeros on every choice, so no earlier value
                // stays on the device.
                this.bean.setLocal_run("0000000000");
                this.activity.addSelectedDevice(this.bean, this.adapter, this.refresh);
                return;
            default:
                LocalCondSceneRunActivity.Launcher launcher2 = LocalCondSceneRunActivity.Launcher;
                this.bean.setSceneSelect(true);
                if (i != 0) {
                    // Other modes: index 0 gives "01", 1 gives "03", 2 gives "F0", and any other
                    // index gives "02".
                    str = i != 1 ? i != 2 ? "02" : "F0" : "03";
                } else {
                    str = "01";
                }
                this.bean.setKgstatus(str);
                this.bean.setLocal_run("0000000000");
                this.activity.addSelectedDevice(this.bean, this.adapter, this.refresh);
                return;
        }
    }
}
