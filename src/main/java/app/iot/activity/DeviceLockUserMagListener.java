/*
 * Handles three events of the lock user management screen: tapping a user row, confirming a picker
 * choice and pulling to refresh. A row tap opens a dialog offering rename and delete, and
 * ipcamera.util.DialogClickListener handles the choice. A picker choice is turned into a number
 * that is passed to showAliasDialog. A refresh reloads the user list for the current device.
 */
package app.iot.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class DeviceLockUserMagListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnOptionsSelectListener {
    public final DeviceLockUserMagActivity activity;

    public DeviceLockUserMagListener(DeviceLockUserMagActivity deviceLockUserMagActivity) {
        this.activity = deviceLockUserMagActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceLockUserMagActivity.Companion companion = DeviceLockUserMagActivity.Companion;
        // With no data there is no row to act on, so the tap is ignored.
        if (baseQuickAdapter.getData().isEmpty()) {
            return;
        }
        DeviceLockUserMagActivity deviceLockUserMagActivity = this.activity;
        // The dialog lists rename at index 0 and delete at index 1. The adapter, the row position
        // and the value 2 go to DialogClickListener.
        new MaterialAlertDialogBuilder(deviceLockUserMagActivity).setCancelable(true).setTitle(R.string.operation_set).setItems((CharSequence[]) new String[]{deviceLockUserMagActivity.getString(R.string.rename), deviceLockUserMagActivity.getString(R.string.del)}, new ipcamera.util.DialogClickListener(deviceLockUserMagActivity, baseQuickAdapter, i, 2)).create().show();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        DeviceLockUserMagActivity.Companion companion = DeviceLockUserMagActivity.Companion;
        DeviceLockUserMagActivity deviceLockUserMagActivity = this.activity;
        // The first column picks the base and the second adds an offset. For example, option1 0
        // with option2 4 gives 5, and option1 1 with option2 0 gives 10.
        if (option1 == 0) {
            deviceLockUserMagActivity.showAliasDialog(option2 + 1);
        }
        // Any first-column value other than 0 or 1 opens no dialog.
        if (option1 == 1) {
            this.activity.showAliasDialog(option2 + 10);
        }
    }

    @Override
    public void onRefresh() {
        DeviceLockUserMagActivity deviceLockUserMagActivity = this.activity;
        DeviceBean deviceBean = deviceLockUserMagActivity.device;
        // With no device loaded, loadUsers is called with a null id.
        deviceLockUserMagActivity.loadUsers(deviceBean != null ? deviceBean.getId() : null);
    }
}
