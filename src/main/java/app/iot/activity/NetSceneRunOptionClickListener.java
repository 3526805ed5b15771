/*
 * Maps one bottom-sheet option to a NetRun command stored on a device bean. The action index picks
 * the branch: 0 to 12 each have their own, and every other value falls to turn right. Each NetRun
 * takes fifteen constructor arguments, of which at most eight are set here: the third and fourth
 * arguments, the bean's id (fifth) and type (seventh), the constant "22" (eighth), an optional
 * ninth slot, and the bean's title (eleventh) with a localized label (twelfth). Actions 0 to 3
 * pass "01" as the fourth argument and all later ones pass "TS", so the labels reverse and halt
 * each appear twice with different codes.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetRun;

/**
 * Click handler for one option of a scene-run bottom sheet. The action index is fixed at
 * construction and decides which command is written onto the device bean. Every branch runs the
 * same steps in the same order: mark the bean selected, store a new NetRun built from the bean's
 * id, type and title, close the sheet, then pass the bean to addSelectedDevice.
 */
public final class NetSceneRunOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 12 have their own branch; anything else, negative
     * included, means turn right.
     */
    public final int action;
    /**
     * Changed in place on every click: its selection flag is set and its stored run is replaced
     * with a newly built NetRun.
     */
    public final DeviceBean deviceBean;
    public final NetSceneRunActivity activity;
    /**
     * Dismissed on every click, before addSelectedDevice runs.
     */
    public final BottomSheetDialog dialog;
    /**
     * Not read by this class; it is only forwarded to addSelectedDevice.
     */
    public final BaseQuickAdapter adapter;
    public final boolean refreshList;

    public NetSceneRunOptionClickListener(int i, BaseQuickAdapter baseQuickAdapter, BottomSheetDialog bottomSheetDialog, String str, NetSceneRunActivity netSceneRunActivity, DeviceBean deviceBean, boolean z) {
        this.action = i;
        this.deviceBean = deviceBean;
        this.activity = netSceneRunActivity;
        this.dialog = bottomSheetDialog;
        this.adapter = baseQuickAdapter;
        this.refreshList = z;
    }

    @Override
    public final void onClick(View view) {
        // Branches differ only in the third argument, fourth argument, ninth slot and label
        // resource. Every other argument comes from the same bean or is a constant.
        switch (this.action) {
            case 0:
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                // The flag and the run are both set before addSelectedDevice is called, so that
                // call always receives a bean that already carries the chosen command.
                deviceBean.setSceneSelect(true);
                String id = deviceBean.getId();
                String title = deviceBean.getTitle();
                String type = deviceBean.getType();
                // The label is resolved with getString at click time, so it follows the locale in
                // effect when the option is tapped.
                String string = activity.getString(R.string.close);
                // Close stores third argument "02" with fourth "01". Action 7 also uses "02" but
                // pairs it with "TS" and ninth slot "00".
                deviceBean.setNet_scene_run(new NetRun(null, null, "02", "01", id, null, type, "22", null, null, title, string, null, null, null));
                // The run is already stored on the bean when the sheet closes. addSelectedDevice gets
                // refreshList exactly as it was given to the constructor.
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 1:
                NetSceneRunActivity.Companion companion2 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id2 = deviceBean.getId();
                String title2 = deviceBean.getTitle();
                String type2 = deviceBean.getType();
                String string2 = activity.getString(R.string.reverse);
                // Reverse uses "F0" with "01". Action 11 has the same label and third argument but
                // "TS" as the fourth.
                deviceBean.setNet_scene_run(new NetRun(null, null, "F0", "01", id2, null, type2, "22", null, null, title2, string2, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 2:
                NetSceneRunActivity.Companion companion3 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id3 = deviceBean.getId();
                String title3 = deviceBean.getTitle();
                String type3 = deviceBean.getType();
                String string3 = activity.getString(R.string.halt);
                // Halt uses "03" with "01". Action 12 has the same label and third argument with
                // "TS".
                deviceBean.setNet_scene_run(new NetRun(null, null, "03", "01", id3, null, type3, "22", null, null, title3, string3, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 3:
                NetSceneRunActivity.Companion companion4 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id4 = deviceBean.getId();
                String title4 = deviceBean.getTitle();
                String type4 = deviceBean.getType();
                String string4 = activity.getString(R.string.open);
                // Open is the only branch pairing "01" with "01". Turn right also has third
                // argument "01" and a null ninth slot, but its fourth argument is "TS".
                deviceBean.setNet_scene_run(new NetRun(null, null, "01", "01", id4, null, type4, "22", null, null, title4, string4, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 4:
                NetSceneRunActivity.Companion companion5 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id5 = deviceBean.getId();
                String title5 = deviceBean.getTitle();
                String type5 = deviceBean.getType();
                String string5 = activity.getString(R.string.lamp_read_model);
                // Actions 4 to 6 share first code "01" and differ only in the ninth slot ("01",
                // "02", "03", the value), which the other actions leave null. A new mode action has
                // to set it the same way.
                deviceBean.setNet_scene_run(new NetRun(null, null, "01", "TS", id5, null, type5, "22", "01", null, title5, string5, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 5:
                NetSceneRunActivity.Companion companion6 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id6 = deviceBean.getId();
                String title6 = deviceBean.getTitle();
                String type6 = deviceBean.getType();
                String string6 = activity.getString(R.string.lamp_work_model);
                // Traced: action 5 stores NetRun(null, null, "01", "TS", id, null, type, "22",
                // "02", null, title, work-mode label, null, null, null).
                deviceBean.setNet_scene_run(new NetRun(null, null, "01", "TS", id6, null, type6, "22", "02", null, title6, string6, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 6:
                NetSceneRunActivity.Companion companion7 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id7 = deviceBean.getId();
                String title7 = deviceBean.getTitle();
                String type7 = deviceBean.getType();
                String string7 = activity.getString(R.string.lamp_paint_model);
                deviceBean.setNet_scene_run(new NetRun(null, null, "01", "TS", id7, null, type7, "22", "03", null, title7, string7, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 7:
                NetSceneRunActivity.Companion companion8 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id8 = deviceBean.getId();
                String title8 = deviceBean.getTitle();
                String type8 = deviceBean.getType();
                String string8 = activity.getString(R.string.lamp_sub_light_close);
                // Actions 7 to 9 share "02" and "TS" and set the ninth slot to "00", "01" and "02"
                // for close, high and low. Here the slot starts at "00", while the mode actions
                // start at "01".
                deviceBean.setNet_scene_run(new NetRun(null, null, "02", "TS", id8, null, type8, "22", "00", null, title8, string8, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 8:
                NetSceneRunActivity.Companion companion9 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id9 = deviceBean.getId();
                String title9 = deviceBean.getTitle();
                String type9 = deviceBean.getType();
                String string9 = activity.getString(R.string.lamp_sub_light_high);
                deviceBean.setNet_scene_run(new NetRun(null, null, "02", "TS", id9, null, type9, "22", "01", null, title9, string9, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 9:
                NetSceneRunActivity.Companion companion10 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id10 = deviceBean.getId();
                String title10 = deviceBean.getTitle();
                String type10 = deviceBean.getType();
                String string10 = activity.getString(R.string.lamp_sub_light_low);
                // Low shares "02" in the ninth slot with the work mode of action 5. Only the third
                // argument, "02" here and "01" there, separates the two runs.
                deviceBean.setNet_scene_run(new NetRun(null, null, "02", "TS", id10, null, type10, "22", "02", null, title10, string10, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 10:
                NetSceneRunActivity.Companion companion11 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id11 = deviceBean.getId();
                String title11 = deviceBean.getTitle();
                String type11 = deviceBean.getType();
                String string11 = activity.getString(R.string.turn_left);
                // From here on the ninth slot is null again, as in actions 0 to 3.
                deviceBean.setNet_scene_run(new NetRun(null, null, "02", "TS", id11, null, type11, "22", null, null, title11, string11, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 11:
                NetSceneRunActivity.Companion companion12 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id12 = deviceBean.getId();
                String title12 = deviceBean.getTitle();
                String type12 = deviceBean.getType();
                String string12 = activity.getString(R.string.reverse);
                // Shares the reverse label with action 1. Only the fourth argument, "TS" here,
                // tells the two stored runs apart.
                deviceBean.setNet_scene_run(new NetRun(null, null, "F0", "TS", id12, null, type12, "22", null, null, title12, string12, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            case 12:
                NetSceneRunActivity.Companion companion13 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id13 = deviceBean.getId();
                String title13 = deviceBean.getTitle();
                String type13 = deviceBean.getType();
                String string13 = activity.getString(R.string.halt);
                // Halt again, now with "TS". A maintainer matching runs by label alone would treat
                // this one and action 2 as the same.
                deviceBean.setNet_scene_run(new NetRun(null, null, "03", "TS", id13, null, type13, "22", null, null, title13, string13, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
            // Reached by 13 and by any value outside 0 to 12, so an unexpected index becomes turn
            // right rather than throwing.
            default:
                NetSceneRunActivity.Companion companion14 = NetSceneRunActivity.Companion;
                deviceBean.setSceneSelect(true);
                String id14 = deviceBean.getId();
                String title14 = deviceBean.getTitle();
                String type14 = deviceBean.getType();
                String string14 = activity.getString(R.string.turn_right);
                // Turn right shares "01" and "TS" with the mode actions. Its null ninth slot is
                // what sets it apart from them.
                deviceBean.setNet_scene_run(new NetRun(null, null, "01", "TS", id14, null, type14, "22", null, null, title14, string14, null, null, null));
                dialog.dismiss();
                activity.addSelectedDevice(deviceBean, adapter, refreshList);
                return;
        }
    }
}
