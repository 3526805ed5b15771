/*
 * Turns a tap on one lamp-mode option into a scene condition for a device in NetSceneCondActivity.
 * onClick picks a pair of mode codes from kind and builds a NetCond from the device's id, type and
 * title plus a localized label. It stores that condition on the device, marks the device selected,
 * closes the option sheet and hands the device to activity.addSelectedDevice.
 * SceneCondDialogListener creates six of these, kinds 0 to 5, one per option view in the same
 * sheet, and all of them share the device, sheet and adapter.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetCond;

public final class NetSceneLampOptionListener implements View.OnClickListener {
    // selects which lamp mode this option applies
    public final int kind;
    public final DeviceBean device;
    public final NetSceneCondActivity activity;
    public final BottomSheetDialog dialog;
    public final BaseQuickAdapter adapter;
    /**
     * selectMode and editMode are only passed unchanged to addSelectedDevice.
     */
    public final boolean selectMode;
    public final boolean editMode;

    /**
     * References are kept as given; the device object itself is mutated on click, so the caller's
     * DeviceBean carries the new condition afterwards.
     */
    public NetSceneLampOptionListener(DeviceBean deviceBean, NetSceneCondActivity netSceneCondActivity, BottomSheetDialog bottomSheetDialog, String userId,
            BaseQuickAdapter baseQuickAdapter, boolean z, boolean z2, int i) {
        this.kind = i;
        this.device = deviceBean;
        this.activity = netSceneCondActivity;
        this.dialog = bottomSheetDialog;
        this.adapter = baseQuickAdapter;
        this.selectMode = z;
        this.editMode = z2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        NetSceneCondActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        DeviceBean deviceBean = this.device;
        BaseQuickAdapter adapter = this.adapter;
        // Kinds 0 to 4 each have their own branch; kind 5 and any other value take the default
        // branch.
        switch (kind) {
            case 0: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                // Kinds 0 to 2 share the first code "01" and differ in the seventh argument: read
                // "01", work "02", paint "03".
                NetCond cond = new NetCond("01", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "01", deviceBean.getTitle(), activity.getString(R.string.lamp_read_model), null, null, null);
                // The device is marked and given its condition before addSelectedDevice runs, so
                // the activity receives it already carrying the chosen mode.
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            case 1: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                NetCond cond = new NetCond("01", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "02", deviceBean.getTitle(), activity.getString(R.string.lamp_work_model), null, null, null);
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            case 2: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                NetCond cond = new NetCond("01", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "03", deviceBean.getTitle(), activity.getString(R.string.lamp_paint_model), null, null, null);
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            case 3: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                // Kinds 3 and 4 and the default switch the first code to "02", with the seventh
                // argument "00" for close, "01" for high and "02" for low.
                NetCond cond = new NetCond("02", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "00", deviceBean.getTitle(), activity.getString(R.string.lamp_sub_light_close), null, null, null);
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            case 4: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                NetCond cond = new NetCond("02", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "01", deviceBean.getTitle(), activity.getString(R.string.lamp_sub_light_high), null, null, null);
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            // Reached by kind 5, the tv_light_2 option, and by any kind not matched above; all of
            // these record the low sub-light condition.
            default: {
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                NetCond cond = new NetCond("02", "TS", deviceBean.getId(), null, deviceBean.getType(), "12", "02", deviceBean.getTitle(), activity.getString(R.string.lamp_sub_light_low), null, null, null);
                deviceBean.setSceneSelect(true);
                deviceBean.setNet_scene_cond(cond);
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
        }
    }
}
