/*
 * Click handler for the device-local scene fragment whose mode picks one of three actions: add a
 * scene, open the sync dialog, or ask to delete. Adding and deleting both require checkCanOperate
 * to pass first. Adding is refused with a tip dialog when the hexadecimal scene number is above
 * 23. Otherwise the condition and action lists are reset over LiveEventBus and the scene editor
 * activity is launched with the device, scene detail and scene list. Deletion is confirmed by a
 * dialog whose positive button runs mode 2 of MacLocalSceneDialogListener.
 */
package iot.fragment;

import android.content.Context;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import eventbus.LiveEventBus;
import kotlin.text.CharsKt;
import zhy.iot.R;
import app.iot.activity.LocalCondSceneActivity;
import app.iot.activity.StaticRefDialogListener;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.LocalSceneDetail;

public final class MacLocalSceneClickListener implements View.OnClickListener {
    /**
     * 0 adds a scene, 1 and 2 both show the sync dialog, and any other value asks to delete.
     */
    public final int mode;
    public final MacLocalSceneFragment fragment;

    public MacLocalSceneClickListener(MacLocalSceneFragment macLocalSceneFragment, int i) {
        this.mode = i;
        this.fragment = macLocalSceneFragment;
    }

    public final void onClick(View view) {
        int i = this.mode;
        MacLocalSceneFragment macLocalSceneFragment = this.fragment;
        switch (i) {
            case 0:
                MacLocalSceneFragment macLocalSceneFragment2 = macLocalSceneFragment;
                MacLocalSceneFragment.Companion companion = MacLocalSceneFragment.companion;
                // Nothing happens unless the fragment can operate and holds a scene detail with a
                // non-null scene number.
                if (macLocalSceneFragment2.checkCanOperate()) {
                    LocalSceneDetail localSceneDetail = macLocalSceneFragment2.sceneDetail;
                    if (localSceneDetail != null) {
                        String scene_num = localSceneDetail.getScene_num();
                        if (scene_num != null) {
                            if (!kotlin.text.StringsKt.isBlank(scene_num)) {
                                // checkRadix only validates the radix 16. A blank scene number
                                // skips the limit and goes straight to the launch. Example: "17"
                                // parses to 23 and passes; "18" parses to 24, exceeds 23, and
                                // shows the overflow tip instead of the editor.
                                CharsKt.checkRadix(16);
                                // scene_num is hexadecimal
                                if (Integer.parseInt(scene_num, 16) > 23) {
                                    // Non-cancelable tip whose only button is a
                                    // StaticRefDialogListener; the return keeps the editor from
                                    // opening.
                                    new MaterialAlertDialogBuilder(macLocalSceneFragment2.getAttachedContext()).setCancelable(false).setTitle(macLocalSceneFragment2.getString(R.string.tip)).setMessage(macLocalSceneFragment2.getString(R.string.scene_count_overflow)).setPositiveButton(macLocalSceneFragment2.getString(R.string.is_yes), new StaticRefDialogListener(5)).create().show();
                                    return;
                                }
                            }
                            // A new scene starts with no conditions or actions: the scene screen takes the last lists posted.
                            LiveEventBus.Holder.INSTANCE.with("LocalSceneCond").post(new ArrayList<DeviceBean>());
                            LiveEventBus.Holder.INSTANCE.with("LocalSceneRun").post(new ArrayList<DeviceBean>());
                            LocalCondSceneActivity.Launcher launcher = LocalCondSceneActivity.Launcher;
                            Context attachedContext = macLocalSceneFragment2.getAttachedContext();
                            DeviceBean deviceBean = macLocalSceneFragment2.device;
                            LocalSceneDetail localSceneDetail2 = macLocalSceneFragment2.sceneDetail;
                            ArrayList<?> arrayList = macLocalSceneFragment2.sceneList;
                            launcher.getClass();
                            LocalCondSceneActivity.Launcher.start(attachedContext, deviceBean, localSceneDetail2, arrayList, (DeviceBean) null);
                        }
                    }
                }
                return;
            case 1:
                MacLocalSceneFragment.Companion companion2 = MacLocalSceneFragment.companion;
                macLocalSceneFragment.showSyncDialog();
                return;
            case 2:
                MacLocalSceneFragment.Companion companion3 = MacLocalSceneFragment.companion;
                macLocalSceneFragment.showSyncDialog();
                return;
            default:
                MacLocalSceneFragment macLocalSceneFragment3 = macLocalSceneFragment;
                MacLocalSceneFragment.Companion companion4 = MacLocalSceneFragment.companion;
                if (macLocalSceneFragment3.checkCanOperate()) {
                    // The positive button hands the fragment to MacLocalSceneDialogListener mode
                    // 2, which sends the delete command; the cancel button gets a
                    // StaticRefDialogListener instead.
                    new MaterialAlertDialogBuilder(macLocalSceneFragment3.getAttachedContext()).setCancelable(false).setTitle(macLocalSceneFragment3.getString(R.string.tip)).setMessage(R.string.local_scene_whether_del).setPositiveButton(macLocalSceneFragment3.getString(R.string.is_yes), new MacLocalSceneDialogListener(macLocalSceneFragment3, 2)).setNegativeButton(macLocalSceneFragment3.getString(R.string.is_cancel), new StaticRefDialogListener(5)).create().show();
                    return;
                }
                return;
        }
    }
}
