/*
 * Applies one preset state to a device in the local scene editor when a bottom-sheet option is
 * tapped. The last constructor argument picks the preset. Each branch writes the new state into
 * the DeviceBean, either directly or through ActivityDialogHelper. Every branch then closes the
 * sheet, passes the changed bean to the activity's onDeviceNoneSelected and redraws the list.
 * Because of that order, the activity and the rows always see the values already written.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zhy.iot.bean.DeviceBean;

public final class LocalSceneRunClickListener implements View.OnClickListener {
    /**
     * Preset index. 0 and 18 write the same state, and so do 1 and every value outside 0 to 18.
     */
    public final int actionType;
    /**
     * Changed in place; the listener never replaces this object.
     */
    public final DeviceBean bean;
    public final BottomSheetDialog dialog;
    public final LocalSceneRunActivity activity;
    /**
     * Redrawn in full at the end of every branch.
     */
    public final BaseQuickAdapter adapter;

    public LocalSceneRunClickListener(DeviceBean deviceBean, BottomSheetDialog bottomSheetDialog, LocalSceneRunActivity localSceneRunActivity, String label, BaseQuickAdapter baseQuickAdapter, int i) {
        this.actionType = i;
        this.bean = deviceBean;
        this.dialog = bottomSheetDialog;
        this.activity = localSceneRunActivity;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                // Light preset through the helper with status 02 and an all-zero local_run string.
                ActivityDialogHelper.applyLightSceneState(this.bean, true, "02", "00", "0000000000");
                this.dialog.dismiss();
                // onDeviceNoneSelected receives the bean after its fields are written, so it never
                // sees the previous state.
                this.activity.onDeviceNoneSelected(this.bean);
                // The redraw comes last, so the rows bind the values just written.
                this.adapter.notifyDataSetChanged();
                return;
            case 1:
                LocalSceneRunActivity.Launcher launcher2 = LocalSceneRunActivity.companion;
                // Same light helper as case 0, but with status 01.
                ActivityDialogHelper.applyLightSceneState(this.bean, true, "01", "00", "0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 2:
                LocalSceneRunActivity.Launcher launcher3 = LocalSceneRunActivity.companion;
                // Cases 2 to 5 set the fields by hand instead of calling the light helper.
                this.bean.setSceneSelect(true);
                this.bean.setKgstatus("02");
                this.bean.setJindu("64");
                // The jindu value 64 also appears as the second pair of digits in 0064000000. The
                // next three cases use jindu 00 with an all-zero local_run.
                this.bean.setLocal_run("0064000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 3:
                LocalSceneRunActivity.Launcher launcher4 = LocalSceneRunActivity.companion;
                this.bean.setSceneSelect(true);
                // Status F0 with zero jindu.
                this.bean.setKgstatus("F0");
                this.bean.setJindu("00");
                this.bean.setLocal_run("0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 4:
                LocalSceneRunActivity.Launcher launcher5 = LocalSceneRunActivity.companion;
                this.bean.setSceneSelect(true);
                // Status 03 with zero jindu.
                this.bean.setKgstatus("03");
                this.bean.setJindu("00");
                this.bean.setLocal_run("0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 5:
                LocalSceneRunActivity.Launcher launcher6 = LocalSceneRunActivity.companion;
                this.bean.setSceneSelect(true);
                // Status 01 with zero jindu.
                this.bean.setKgstatus("01");
                this.bean.setJindu("00");
                this.bean.setLocal_run("0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 6:
                LocalSceneRunActivity.Launcher launcher7 = LocalSceneRunActivity.companion;
                // In these fan presets the last helper argument becomes the fourth pair of
                // local_run after a leading 03. So 00 gives 0300000000, 01 gives 0300000100 and 02
                // gives 0300000200.
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "00", "00");
                // Temperature and local_run are set after the helper call, so these are the values
                // that remain on the bean.
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0300000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 7:
                LocalSceneRunActivity.Launcher launcher8 = LocalSceneRunActivity.companion;
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "00", "01");
                this.bean.setTemperature("00");
                // The 01 speed argument shows up as 0300000100.
                this.bean.setLocal_run("0300000100");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 8:
                LocalSceneRunActivity.Launcher launcher9 = LocalSceneRunActivity.companion;
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "00", "02");
                this.bean.setTemperature("00");
                // The 02 argument shows up as 0300000200.
                this.bean.setLocal_run("0300000200");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 9:
                LocalSceneRunActivity.Launcher launcher10 = LocalSceneRunActivity.companion;
                // Cases 9 to 11 reset model, speed and temperature to 00 with an all-zero
                // local_run. They differ only in status: 02, F0 and 01.
                this.bean.setSceneSelect(true);
                this.bean.setKgstatus("02");
                this.bean.setLocal_run("0000000000");
                this.bean.setModel("00");
                this.bean.setSpeed("00");
                this.bean.setTemperature("00");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 10:
                LocalSceneRunActivity.Launcher launcher11 = LocalSceneRunActivity.companion;
                this.bean.setSceneSelect(true);
                // Same reset as case 9, but with status F0.
                this.bean.setKgstatus("F0");
                this.bean.setLocal_run("0000000000");
                this.bean.setModel("00");
                this.bean.setSpeed("00");
                this.bean.setTemperature("00");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 11:
                LocalSceneRunActivity.Launcher launcher12 = LocalSceneRunActivity.companion;
                this.bean.setSceneSelect(true);
                // Same reset as case 9, but with status 01.
                this.bean.setKgstatus("01");
                this.bean.setLocal_run("0000000000");
                this.bean.setModel("00");
                this.bean.setSpeed("00");
                this.bean.setTemperature("00");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 12:
                LocalSceneRunActivity.Launcher launcher13 = LocalSceneRunActivity.companion;
                // In cases 12 to 16 the third helper argument, 00 to 04, becomes the second pair
                // of local_run after a leading 01. For example, case 14 passes 02 and stores
                // 0102000000.
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "00", "00");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0100000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 13:
                LocalSceneRunActivity.Launcher launcher14 = LocalSceneRunActivity.companion;
                // The argument 01 gives 0101000000.
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "01", "00");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0101000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 14:
                LocalSceneRunActivity.Launcher launcher15 = LocalSceneRunActivity.companion;
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "02", "00");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0102000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 15:
                LocalSceneRunActivity.Launcher launcher16 = LocalSceneRunActivity.companion;
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "03", "00");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0103000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 16:
                LocalSceneRunActivity.Launcher launcher17 = LocalSceneRunActivity.companion;
                // The argument 04 gives 0104000000, the highest value in this group.
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "04", "00");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0104000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 17:
                LocalSceneRunActivity.Launcher launcher18 = LocalSceneRunActivity.companion;
                // This preset follows the 03-prefixed pattern of cases 6 to 8, with 04 as the
                // fourth pair: 0300000400.
                ActivityDialogHelper.applyFanSceneState(this.bean, true, "01", "00", "04");
                this.bean.setTemperature("00");
                this.bean.setLocal_run("0300000400");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            case 18:
                LocalSceneRunActivity.Launcher launcher19 = LocalSceneRunActivity.companion;
                // Writes the same state as case 0.
                ActivityDialogHelper.applyLightSceneState(this.bean, true, "02", "00", "0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
            // Catches every value outside 0 to 18, negatives included, and writes the same light
            // state as case 1.
            default:
                LocalSceneRunActivity.Launcher launcher20 = LocalSceneRunActivity.companion;
                ActivityDialogHelper.applyLightSceneState(this.bean, true, "01", "00", "0000000000");
                this.dialog.dismiss();
                this.activity.onDeviceNoneSelected(this.bean);
                this.adapter.notifyDataSetChanged();
                return;
        }
    }
}
