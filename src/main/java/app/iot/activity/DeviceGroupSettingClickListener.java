/*
 * Routes taps on the device settings screen by the type given at construction. Each value maps to
 * one action: closing the screen, confirming deletion, or opening a screen or dialog for the
 * device in the activity's deviceBean. Every branch reads deviceBean when the tap happens, not
 * when the listener is built. So a bean loaded after the view was wired is still picked up. A null
 * bean is passed on as null ids or extras, except by the delete branch.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ConfirmDialogListener;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import iot.fragment.SceneDialogFragment;

public final class DeviceGroupSettingClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceGroupSettingActivity activity;

    public DeviceGroupSettingClickListener(DeviceGroupSettingActivity deviceGroupSettingActivity, int i) {
        this.type = i;
        this.activity = deviceGroupSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DeviceGroupSettingActivity activity = this.activity;
        switch (type) {
            // Type 0 only finishes the activity and passes no result.
            case 0:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                activity.finish();
                return;
            case 1:
                // A missing deviceBean makes the delete tap do nothing at all, with no message
                // shown.
                if (activity.deviceBean != null) {
                    // The confirm dialog cannot be dismissed by back or outside taps. Yes is
                    // handled by ConfirmDialogListener with code 13.
                    new MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(activity.getString(R.string.is_del_device)).setPositiveButton(activity.getString(R.string.is_yes), new ConfirmDialogListener(activity, 13)).setNegativeButton(activity.getString(R.string.is_cancel), new NoOpDialogClickListener(13)).create().show();
                    return;
                }
                return;
            // Type 2 opens the name editor with only the device id, which is null when no bean is
            // loaded.
            case 2:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher3 = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                EditDeviceNameActivity.Companion companion = EditDeviceNameActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                String id = deviceBean == null ? null : deviceBean.getId();
                companion.getClass();
                EditDeviceNameActivity.Companion.start(activity, id);
                return;
            // Type 3 opens room management, passing the device id and its group id. Both become
            // null together when deviceBean is null.
            case 3:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher4 = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                DeviceMagRoomActivity.Companion companion2 = DeviceMagRoomActivity.Companion;
                DeviceBean deviceBean2 = activity.deviceBean;
                String id2 = deviceBean2 == null ? null : deviceBean2.getId();
                DeviceBean deviceBean3 = activity.deviceBean;
                String groupid = deviceBean3 == null ? null : deviceBean3.getGroupid();
                companion2.getClass();
                DeviceMagRoomActivity.Companion.startForRoom(activity, id2, groupid);
                return;
            // Type 4 opens the device log with the id and the title. The title is read from the
            // bean here rather than fetched by the log screen.
            case 4:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher5 = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                DevLogActivity.DevLogLauncher devLogLauncher = DevLogActivity.DevLogLauncher;
                DeviceBean deviceBean4 = activity.deviceBean;
                String id3 = deviceBean4 == null ? null : deviceBean4.getId();
                DeviceBean deviceBean5 = activity.deviceBean;
                String title = deviceBean5 == null ? null : deviceBean5.getTitle();
                devLogLauncher.getClass();
                DevLogActivity.DevLogLauncher.start(activity, id3, title);
                return;
            // Type 5 passes the whole bean under the "DEVICE_BEAN" key instead of only its id. The
            // edit screen therefore depends on the extra key matching what it reads.
            case 5:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher6 = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                DeviceGroupMeshEditActivity.Companion companion3 = DeviceGroupMeshEditActivity.Companion;
                DeviceBean deviceBean6 = activity.deviceBean;
                companion3.getClass();
                Intent intent = new Intent(activity, DeviceGroupMeshEditActivity.class);
                intent.putExtra("DEVICE_BEAN", deviceBean6);
                activity.startActivity(intent);
                return;
            // Type 6 hands the bean straight to the advanced settings launcher.
            case 6:
                DeviceGroupSettingActivity.DeviceGroupSettingLauncher deviceGroupSettingLauncher7 = DeviceGroupSettingActivity.DeviceGroupSettingLauncher;
                DeviceAdvanceSettingActivity.Companion navigator = DeviceAdvanceSettingActivity.Companion;
                DeviceBean deviceBean7 = activity.deviceBean;
                navigator.getClass();
                DeviceAdvanceSettingActivity.Companion.start(activity, deviceBean7);
                return;
            case 7:
                // Type 7 shows the scene dialog with an empty tag, so it cannot be found later by
                // tag through the fragment manager.
                SceneDialogFragment.Companion.newInstance(activity.deviceBean).show(activity.getSupportFragmentManager(), "");
                return;
            // Any type not listed above, including 8, opens sub-type selection for the current
            // bean.
            default:
                DeviceSubTypeSelectActivity.Companion launcher = DeviceSubTypeSelectActivity.Companion;
                DeviceBean deviceBean8 = activity.deviceBean;
                launcher.getClass();
                DeviceSubTypeSelectActivity.Companion.start(activity, deviceBean8);
                return;
        }
    }
}
