/*
 * Handles a choice in a list dialog that sets up a scene condition for a device in
 * NetSceneCondActivity, with kind selecting one of three handlers. Kinds 0 and 1 turn the tapped
 * row index into a code and take that row's label from a String array. The third handler maps rows
 * 0 to 2 to the open, close and turn_on_off conditions, and row 3 to a second bottom sheet of lamp
 * options served by NetSceneLampOptionListener. Each recording path marks the device selected,
 * attaches a NetCond to it and passes it to activity.addSelectedDevice with the adapter and the
 * two mode flags.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetCond;

public final class SceneCondDialogListener implements DialogInterface.OnClickListener {
    // selects which of the merged dialog handlers this instance runs
    public final int kind;
    public final DeviceBean device;
    public final NetSceneCondActivity activity;
    // option labels (String[]) for kinds 0 and 1, the user id (String) otherwise
    public final Serializable payload;
    public final BaseQuickAdapter adapter;
    public final boolean selectMode;
    public final boolean editMode;

    /**
     * Builds the open/close/lamp handler: kind is fixed at 2, and the payload holds the user id,
     * which is only forwarded to the lamp option listeners.
     */
    public SceneCondDialogListener(DeviceBean device, NetSceneCondActivity activity, String userId, BaseQuickAdapter adapter, boolean selectMode, boolean editMode) {
        this.kind = 2;
        this.device = device;
        this.activity = activity;
        this.payload = userId;
        this.adapter = adapter;
        this.selectMode = selectMode;
        this.editMode = editMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        DeviceBean deviceBean = this.device;
        NetSceneCondActivity activity = this.activity;
        BaseQuickAdapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                String[] labels = (String[]) this.payload;
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                deviceBean.setSceneSelect(true);
                String id = deviceBean.getId();
                String title = deviceBean.getTitle();
                String type = deviceBean.getType();
                // The code is derived from i + 1 through AppLinkUtils.toHexByteUpper, so the first
                // row (i = 0) is encoded from 1 and the third row from 3.
                String hexByte = AppLinkUtils.toHexByteUpper(i + 1);
                // labels[i] throws ArrayIndexOutOfBoundsException if the dialog offers more rows
                // than the array holds.
                String label = labels[i];
                // Kind 0 leaves the seventh argument null and uses "TS" as the second.
                deviceBean.setNet_scene_cond(new NetCond(hexByte, "TS", id, null, type, "12", null, title, label, null, null, null));
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            case 1: {
                String[] labels = (String[]) this.payload;
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                deviceBean.setSceneSelect(true);
                // Row 0 gives "01", row 1 gives "02", and every later row, for example row 4,
                // gives "03".
                String code = i != 0 ? i != 1 ? "03" : "02" : "01";
                String id = deviceBean.getId();
                String title = deviceBean.getTitle();
                String type = deviceBean.getType();
                String label = labels[i];
                // Unlike kind 0, the label is also passed as the seventh argument (value).
                deviceBean.setNet_scene_cond(new NetCond(code, "TS", id, null, type, "12", label, title, label, null, null, null));
                activity.addSelectedDevice(deviceBean, adapter, this.selectMode, this.editMode);
                return;
            }
            default: {
                // This cast relies on the payload being the user id set by the first constructor.
                String userId = (String) this.payload;
                NetSceneCondActivity.Launcher launcher = NetSceneCondActivity.launcher;
                boolean selectMode = this.selectMode;
                boolean editMode = this.editMode;
                // Rows 0 to 2 build conditions whose second argument is "01" rather than the "TS"
                // used by kinds 0 and 1, with first codes "01", "02" and "03" for open, close and
                // turn_on_off.
                if (i == 0) {
                    deviceBean.setSceneSelect(true);
                    String id = deviceBean.getId();
                    String title = deviceBean.getTitle();
                    String type = deviceBean.getType();
                    String label = activity.getString(R.string.open);
                    deviceBean.setNet_scene_cond(new NetCond("01", "01", id, null, type, "12", null, title, label, null, null, null));
                    activity.addSelectedDevice(deviceBean, adapter, selectMode, editMode);
                    return;
                }
                if (i == 1) {
                    deviceBean.setSceneSelect(true);
                    String id = deviceBean.getId();
                    String title = deviceBean.getTitle();
                    String type = deviceBean.getType();
                    String label = activity.getString(R.string.close);
                    deviceBean.setNet_scene_cond(new NetCond("02", "01", id, null, type, "12", null, title, label, null, null, null));
                    activity.addSelectedDevice(deviceBean, adapter, selectMode, editMode);
                    return;
                }
                if (i == 2) {
                    deviceBean.setSceneSelect(true);
                    String id = deviceBean.getId();
                    String title = deviceBean.getTitle();
                    String type = deviceBean.getType();
                    String label = activity.getString(R.string.turn_on_off);
                    deviceBean.setNet_scene_cond(new NetCond("03", "01", id, null, type, "12", null, title, label, null, null, null));
                    activity.addSelectedDevice(deviceBean, adapter, selectMode, editMode);
                    return;
                }
                // Any row other than 0 to 3 leaves the device untouched and returns.
                if (i != 3) {
                    return;
                }
                // lamp mode choices are offered in a second bottom sheet
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.bottomSheetEdit);
                // Unlike rows 0 to 2, this row does not mark the device selected here; that
                // happens only when a lamp option is tapped in the new sheet.
                bottomSheetDialog.setContentView(R.layout.dialog_net_scene_lamp);
                // The top bar, progress text and seek row of the lamp layout are hidden, leaving
                // only the option views. Each lookup is null-checked, so a layout that lacks one
                // of these views is skipped over.
                RelativeLayout topBar = (RelativeLayout) bottomSheetDialog.findViewById(R.id.rv_topbar);
                if (topBar != null) {
                    topBar.setVisibility(View.GONE);
                }
                TextView progressText = (TextView) bottomSheetDialog.findViewById(R.id.tv_progress);
                if (progressText != null) {
                    progressText.setVisibility(View.GONE);
                }
                RelativeLayout seekLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.rl_seek);
                if (seekLayout != null) {
                    seekLayout.setVisibility(View.GONE);
                }
                TextView readText = (TextView) bottomSheetDialog.findViewById(R.id.tv_read);
                if (readText != null) {
                    // Each option gets its own listener, with kinds 0 to 5 in the order read,
                    // work, paint, close, light_1, light_2. All of them share this sheet, so
                    // whichever is tapped can dismiss it.
                    readText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 0));
                }
                TextView workText = (TextView) bottomSheetDialog.findViewById(R.id.tv_work);
                if (workText != null) {
                    workText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 1));
                }
                TextView paintText = (TextView) bottomSheetDialog.findViewById(R.id.tv_paint);
                if (paintText != null) {
                    paintText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 2));
                }
                TextView closeText = (TextView) bottomSheetDialog.findViewById(R.id.tv_close);
                if (closeText != null) {
                    closeText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 3));
                }
                TextView lightOneText = (TextView) bottomSheetDialog.findViewById(R.id.tv_light_1);
                if (lightOneText != null) {
                    lightOneText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 4));
                }
                TextView lightTwoText = (TextView) bottomSheetDialog.findViewById(R.id.tv_light_2);
                if (lightTwoText != null) {
                    lightTwoText.setOnClickListener(new NetSceneLampOptionListener(deviceBean, activity, bottomSheetDialog, userId, adapter, selectMode, editMode, 5));
                }
                // A fresh sheet is created on every tap of row 3, so repeated taps do not reuse
                // earlier views or listeners.
                bottomSheetDialog.show();
                return;
            }
        }
    }

    /**
     * Builds a label-driven handler; the labels array becomes the payload read by kinds 0 and 1,
     * where the tapped row index selects the label.
     */
    public SceneCondDialogListener(DeviceBean device, String[] labels, NetSceneCondActivity activity, String userId, BaseQuickAdapter adapter,
            boolean selectMode, boolean editMode, int kind) {
        this.kind = kind;
        this.device = device;
        this.payload = labels;
        this.activity = activity;
        this.adapter = adapter;
        this.selectMode = selectMode;
        this.editMode = editMode;
    }
}
