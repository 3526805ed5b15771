/*
 * Handles option taps in a bottom sheet while building a local conditional scene. Each type writes
 * one fixed set of scene fields onto the device item: switch status, mode, speed, temperature,
 * level and the local_run string. It then closes the sheet and hands the item to the activity's
 * addSelectedDevice. The item is changed in place, so the same object the adapter holds carries
 * the new values.
 */
package app.iot.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zhy.iot.bean.DeviceBean;

public final class LocalCondSceneClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceBean item;
    public final BottomSheetDialog dialog;
    public final LocalCondSceneRunActivity activity;
    public final BaseQuickAdapter adapter;
    public final boolean flag;

    /**
     * The string argument is not stored, and the adapter and flag are passed unchanged to
     * addSelectedDevice.
     */
    public LocalCondSceneClickListener(DeviceBean deviceBean, BottomSheetDialog bottomSheetDialog, LocalCondSceneRunActivity localCondSceneRunActivity, String str, BaseQuickAdapter baseQuickAdapter, boolean z, int i) {
        this.type = i;
        this.item = deviceBean;
        this.dialog = bottomSheetDialog;
        this.activity = localCondSceneRunActivity;
        this.adapter = baseQuickAdapter;
        this.flag = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        boolean flag = this.flag;
        BaseQuickAdapter adapter = this.adapter;
        LocalCondSceneRunActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        DeviceBean item = this.item;
        switch (type) {
            case 0:
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                // Cases 0 to 3 use the light helper with only the status argument differing: "02"
                // for 0 and 2, "01" for 1 and 3.
                ActivityDialogHelper.applyLightSceneState(item, true, "02", "00", "0000000000");
                // Dismissing comes before addSelectedDevice, and the item is fully set by then, so
                // the activity always receives the final state.
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 1:
                LocalCondSceneRunActivity.Launcher launcher2 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyLightSceneState(item, true, "01", "00", "0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 2:
                LocalCondSceneRunActivity.Launcher launcher3 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyLightSceneState(item, true, "02", "00", "0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 3:
                LocalCondSceneRunActivity.Launcher launcher4 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyLightSceneState(item, true, "01", "00", "0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 4:
                LocalCondSceneRunActivity.Launcher launcher5 = LocalCondSceneRunActivity.launcher;
                // Cases 4 to 6 and 9 to 14 use the fan helper, then zero the temperature and set
                // local_run by hand. local_run is five two-character groups. In case 4 it is "03
                // 00 00 00 00".
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "00", "00");
                item.setTemperature("00");
                item.setLocal_run("0300000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 5:
                LocalCondSceneRunActivity.Launcher launcher6 = LocalCondSceneRunActivity.launcher;
                // Case 5 passes "01" as the last argument, and that same "01" appears as the
                // fourth group of "0300000100". Cases 6 and 14 follow the same rule with "02" and
                // "04".
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "00", "01");
                item.setTemperature("00");
                item.setLocal_run("0300000100");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 6:
                LocalCondSceneRunActivity.Launcher launcher7 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "00", "02");
                item.setTemperature("00");
                item.setLocal_run("0300000200");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 7:
                LocalCondSceneRunActivity.Launcher launcher8 = LocalCondSceneRunActivity.launcher;
                // Cases 7 and 8 bypass the helpers and set every field directly: status "02" or
                // "01", with mode, speed and temperature zeroed and local_run all zeros.
                item.setSceneSelect(true);
                item.setKgstatus("02");
                item.setLocal_run("0000000000");
                item.setModel("00");
                item.setSpeed("00");
                item.setTemperature("00");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 8:
                LocalCondSceneRunActivity.Launcher launcher9 = LocalCondSceneRunActivity.launcher;
                item.setSceneSelect(true);
                item.setKgstatus("01");
                item.setLocal_run("0000000000");
                item.setModel("00");
                item.setSpeed("00");
                item.setTemperature("00");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 9:
                LocalCondSceneRunActivity.Launcher launcher10 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "00", "00");
                item.setTemperature("00");
                item.setLocal_run("0100000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 10:
                LocalCondSceneRunActivity.Launcher launcher11 = LocalCondSceneRunActivity.launcher;
                // Cases 9 to 13 vary the middle argument instead, and local_run echoes it in its
                // second group. Case 10 passes "01" and gets "0101000000"; case 13 passes "04" and
                // gets "0104000000".
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "01", "00");
                item.setTemperature("00");
                item.setLocal_run("0101000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 11:
                LocalCondSceneRunActivity.Launcher launcher12 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "02", "00");
                item.setTemperature("00");
                item.setLocal_run("0102000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 12:
                LocalCondSceneRunActivity.Launcher launcher13 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "03", "00");
                item.setTemperature("00");
                item.setLocal_run("0103000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 13:
                LocalCondSceneRunActivity.Launcher launcher14 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "04", "00");
                item.setTemperature("00");
                item.setLocal_run("0104000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 14:
                LocalCondSceneRunActivity.Launcher launcher15 = LocalCondSceneRunActivity.launcher;
                ActivityDialogHelper.applyFanSceneState(item, true, "01", "00", "04");
                item.setTemperature("00");
                item.setLocal_run("0300000400");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 15:
                LocalCondSceneRunActivity.Launcher launcher16 = LocalCondSceneRunActivity.launcher;
                item.setSceneSelect(true);
                item.setKgstatus("02");
                // Cases 15 to 18 set the level field (jindu) with the status. Only case 15 uses a
                // nonzero level, "64", and its local_run repeats it in the second group as
                // "0064000000".
                item.setJindu("64");
                item.setLocal_run("0064000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 16:
                LocalCondSceneRunActivity.Launcher launcher17 = LocalCondSceneRunActivity.launcher;
                item.setSceneSelect(true);
                // Cases 16 and 17 differ only in status, "F0" against "03", and both zero the
                // level and local_run.
                item.setKgstatus("F0");
                item.setJindu("00");
                item.setLocal_run("0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            case 17:
                LocalCondSceneRunActivity.Launcher launcher18 = LocalCondSceneRunActivity.launcher;
                item.setSceneSelect(true);
                item.setKgstatus("03");
                item.setJindu("00");
                item.setLocal_run("0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
            default:
                // Any type above 17 lands here and gets status "01" with a zero level.
                LocalCondSceneRunActivity.Launcher launcher19 = LocalCondSceneRunActivity.launcher;
                item.setSceneSelect(true);
                item.setKgstatus("01");
                item.setJindu("00");
                item.setLocal_run("0000000000");
                dialog.dismiss();
                activity.addSelectedDevice(item, adapter, flag);
                return;
        }
    }
}
