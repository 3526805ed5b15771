/*
 * Turns a dialog choice into a scene action for one device. The action is stored on the DeviceBean
 * as a NetRun, and the bean, adapter and refresh flag are handed to addSelectedDevice. Mode 0
 * serves a list of open, close and reverse, and mode 1 serves open, halt, reverse and close. Any
 * other mode only updates the scene state of the bean's existing NetRun to the chosen index.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetRun;

public final class NetSceneRunDialogListener implements DialogInterface.OnClickListener {
    /**
     * Picks the list layout the dialog index is read against: 0, 1, or anything else for a state
     * update.
     */
    public final int mode;

    /**
     * Passed to addSelectedDevice unchanged in every mode.
     */
    public final boolean refresh;
    public final BaseQuickAdapter adapter;
    public final DeviceBean bean;
    public final NetSceneRunActivity activity;

    public NetSceneRunDialogListener(DeviceBean deviceBean, NetSceneRunActivity netSceneRunActivity, String str, BaseQuickAdapter baseQuickAdapter, boolean z, int i) {
        this.mode = i;
        this.bean = deviceBean;
        this.activity = netSceneRunActivity;
        this.adapter = baseQuickAdapter;
        this.refresh = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        // Default code, which mode 1 keeps for index 0.
        String str = "01";
        boolean z = this.refresh;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        NetSceneRunActivity netSceneRunActivity = this.activity;
        DeviceBean deviceBean = this.bean;
        switch (i2) {
            case 0:
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                // Marks the bean as selected before its action is built.
                deviceBean.setSceneSelect(true);
                String id = deviceBean.getId();
                String title = deviceBean.getTitle();
                String type = deviceBean.getType();
                // Index 0 → "01", 1 → "02", any other → "F0"; the label argument below follows the
                // same order: open, close, reverse.
                String str2 = i != 0 ? i != 1 ? "F0" : "02" : "01";
                // A new NetRun is built on each click and replaces any earlier one, with fixed
                // "01" and "22" next to the bean's id, type and title.
                deviceBean.setNet_scene_run(new NetRun(null, null, str2, "01", id, null, type, "22", null, null, title, i != 0 ? i != 1 ? netSceneRunActivity.getString(R.string.reverse) : netSceneRunActivity.getString(R.string.close) : netSceneRunActivity.getString(R.string.open), null, null, null));
                netSceneRunActivity.addSelectedDevice(deviceBean, baseQuickAdapter, z);
                return;
            case 1:
                NetSceneRunActivity.Companion companion2 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id2 = deviceBean.getId();
                String title2 = deviceBean.getTitle();
                String type2 = deviceBean.getType();
                // Index 0 keeps "01" (open), 1 gives "03" (halt), 2 gives "F0" (reverse), anything
                // else "02" (close); the label follows the same mapping.
                if (i != 0) {
                    if (i != 1) {
                        str = i != 2 ? "02" : "F0";
                    } else {
                        str = "03";
                    }
                }
                deviceBean.setNet_scene_run(new NetRun(null, null, str, "01", id2, null, type2, "22", null, null, title2, i != 0 ? i != 1 ? i != 2 ? netSceneRunActivity.getString(R.string.close) : netSceneRunActivity.getString(R.string.reverse) : netSceneRunActivity.getString(R.string.halt) : netSceneRunActivity.getString(R.string.open), null, null, null));
                netSceneRunActivity.addSelectedDevice(deviceBean, baseQuickAdapter, z);
                return;
            default:
                NetSceneRunActivity.Companion companion3 = NetSceneRunActivity.Companion;
                // Only an existing NetRun is changed; without one the bean is still passed on. For
                // example, index 2 stores "2".
                NetRun net_scene_run = deviceBean.getNet_scene_run();
                if (net_scene_run != null) {
                    net_scene_run.setScene_state(String.valueOf(i));
                }
                netSceneRunActivity.addSelectedDevice(deviceBean, baseQuickAdapter, z);
                return;
        }
    }
}
