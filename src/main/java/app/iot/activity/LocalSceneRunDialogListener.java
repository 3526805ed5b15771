/*
 * Applies a choice made in a dialog to one device of a local scene. The device is marked selected
 * and its status code is set from the chosen item. Its local_run is reset to ten zeros. The
 * activity is then told through onDeviceNoneSelected, and the adapter is refreshed so the list
 * redraws.
 */
package app.iot.activity;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.bean.DeviceBean;

public final class LocalSceneRunDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceBean bean;
    public final LocalSceneRunActivity activity;
    public final BaseQuickAdapter adapter;

    public LocalSceneRunDialogListener(DeviceBean deviceBean, LocalSceneRunActivity localSceneRunActivity, String str, BaseQuickAdapter baseQuickAdapter, int type) {
        this.type = type;
        this.bean = deviceBean;
        this.activity = localSceneRunActivity;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        // Starts as "01", which is kept in both branches when which is 0.
        String status = "01";
        RecyclerView.Adapter adapter = this.adapter;
        LocalSceneRunActivity localSceneRunActivity = this.activity;
        DeviceBean deviceBean = this.bean;
        switch (type) {
            case 0:
                deviceBean.setSceneSelect(true);
                // Map the chosen dialog item to a switch status code
                if (which != 0) {
                    // In type 0, which = 1 gives "02" and every other non-zero value gives "F0".
                    // That includes a negative which from a dialog button.
                    if (which != 1) {
                        status = "F0";
                    } else {
                        status = "02";
                    }
                }
                deviceBean.setKgstatus(status);
                // The fields are set before onDeviceNoneSelected and notifyDataSetChanged, so both
                // see the updated bean.
                deviceBean.setLocal_run("0000000000");
                localSceneRunActivity.onDeviceNoneSelected(deviceBean);
                // This redraws every row, not only the row for this device.
                adapter.notifyDataSetChanged();
                return;
            default:
                deviceBean.setSceneSelect(true);
                // Here which = 1 gives "03" and which = 2 gives "F0". Any other non-zero value,
                // such as 3 or a negative button index, gives "02".
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            status = "02";
                        } else {
                            status = "F0";
                        }
                    } else {
                        status = "03";
                    }
                }
                deviceBean.setKgstatus(status);
                deviceBean.setLocal_run("0000000000");
                localSceneRunActivity.onDeviceNoneSelected(deviceBean);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
