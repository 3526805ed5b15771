/*
 * Listens to the VRV list screen for two events: item taps and pull-to-refresh. A tap first sends
 * a command naming the tapped slot. It then opens control for a slot already added, or asks for a
 * name to add a device there. A refresh sends a refresh request for the parent device and then
 * reloads the list. Both paths read the activity's deviceBean at event time and pass null fields
 * when it is missing.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ipcamera.util.DialogClickListener;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.VrvBean;

public final class DeviceVrvListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    public final DeviceVrvListActivity activity;

    public DeviceVrvListListener(DeviceVrvListActivity deviceVrvListActivity) {
        this.activity = deviceVrvListActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceVrvListActivity.Companion navigator = DeviceVrvListActivity.Companion;
        SocketManager.CommandSender commandSender = SocketManager.sender;
        DeviceBean deviceBean = this.activity.deviceBean;
        String macaddress = deviceBean == null ? null : deviceBean.getMacaddress();
        DeviceBean deviceBean2 = this.activity.deviceBean;
        // The slot number sent is the adapter position plus one, so the first row sends 1. It goes
        // out before the added check, so every tap sends it, whatever the item's state.
        commandSender.sendCommand02(macaddress, deviceBean2 == null ? null : deviceBean2.getType(), "5A", AppLinkUtils.toHexByteUpper(i + 1), null);
        // i must be a valid index into vrvList, so the adapter data and vrvList have to stay in
        // the same order.
        VrvBean vrvBean = this.activity.vrvList.get(i);
        // An added slot carries its own DeviceBean, and that bean, not the parent, goes to the
        // control screen.
        if (vrvBean.isAdd()) {
            DeviceVrvControl3Activity.Companion navigator2 = DeviceVrvControl3Activity.Companion;
            DeviceBean deviceBean3 = vrvBean.getDeviceBean();
            navigator2.getClass();
            Intent intent = new Intent(this.activity, DeviceVrvControl3Activity.class);
            intent.putExtra("DEVICE_BEAN", deviceBean3);
            this.activity.startActivity(intent);
            return;
        }
        // The slot's own position, not the adapter index, goes to DialogClickListener with the
        // name field, so the entered name is tied to that slot.
        int position = vrvBean.getPosition();
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_edit_dev_name, null);
        EditText editText = (EditText) inflate.findViewById(R.id.ed_name);
        new MaterialAlertDialogBuilder(this.activity).setCancelable(false).setTitle(this.activity.getString(R.string.add_vrv_device)).setView(inflate).setPositiveButton(this.activity.getString(R.string.is_yes), new DialogClickListener(editText, this.activity, position, 5)).setNegativeButton(this.activity.getString(R.string.is_cancel), new NoOpDialogClickListener(26)).create().show();
        // Focus is requested after show() so the name field is ready for typing once the dialog is
        // up.
        editText.requestFocus();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        DeviceVrvListActivity.Companion navigator = DeviceVrvListActivity.Companion;
        SocketManager.CommandSender commandSender = SocketManager.sender;
        DeviceBean deviceBean = this.activity.deviceBean;
        String str = null;
        String macaddress = deviceBean == null ? null : deviceBean.getMacaddress();
        DeviceBean deviceBean2 = this.activity.deviceBean;
        String type = deviceBean2 == null ? null : deviceBean2.getType();
        DeviceBean deviceBean3 = this.activity.deviceBean;
        if (deviceBean3 != null) {
            str = deviceBean3.getId();
        }
        // The refresh request goes out before loadData, so the reload runs without waiting for any
        // reply to it.
        commandSender.sendRefresh(macaddress, type, str);
        this.activity.loadData();
    }
}
