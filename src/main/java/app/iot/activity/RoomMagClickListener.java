/*
 * Handles three taps on the screen that manages a device's room. Type 0 opens the add-room screen
 * for the current family. Type 1 shows a confirmation dialog. Any other type fetches the device
 * into the device cache again, posts a home page update and closes the screen.
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.utils.DialogActionListener;
import com.utils.ConfirmDialogListener;

import zhy.iot.R;
import zhy.iot.base.BaseApplication;
import zhy.iot.base.DeviceCache;
import zhy.iot.bean.FamilyBean;
import iot.fragment.HomeNewFragment;

public final class RoomMagClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceMagRoomActivity activity;

    public RoomMagClickListener(DeviceMagRoomActivity deviceMagRoomActivity, int type) {
        this.type = type;
        this.activity = deviceMagRoomActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DeviceMagRoomActivity deviceMagRoomActivity = this.activity;
        switch (type) {
            case 0:
                // Only the current family id and name are filled in; the other fields keep their
                // empty values.
                AddRoomActivity.Companion.start(deviceMagRoomActivity, new FamilyBean(BaseApplication.currentFamilyId, "", "", BaseApplication.currentFamilyName, "", "", "", "", "", "", 0, 0, 0));
                return;
            case 1:
                // The dialog is not cancelable, so it closes only through its buttons. Confirm
                // goes to ConfirmDialogListener with 15, and cancel goes to
                // DialogActionListener(0).
                new MaterialAlertDialogBuilder(deviceMagRoomActivity).setCancelable(false).setTitle(deviceMagRoomActivity.getString(R.string.tip)).setMessage(deviceMagRoomActivity.getString(R.string.if_move_out_room)).setPositiveButton(deviceMagRoomActivity.getString(R.string.is_yes), new ConfirmDialogListener(deviceMagRoomActivity, 15)).setNegativeButton(deviceMagRoomActivity.getString(R.string.is_cancel), new DialogActionListener(0)).create().show();
                return;
            default:
                // The device id is read from the activity before finish() is called. The home page
                // update is posted before the screen closes.
                DeviceCache.Companion.getInstance().fetchDevice(deviceMagRoomActivity.getDeviceId());
                HomeNewFragment.Companion.postHomePageUpdate();
                deviceMagRoomActivity.finish();
                return;
        }
    }
}
