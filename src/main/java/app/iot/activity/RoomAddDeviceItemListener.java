/*
 * Lets a tap on either a device row or one of its child views toggle that device's selection in
 * the room's add-device list. Both callbacks do the same steps: the position indexes the
 * activity's deviceList, the bean's select flag is flipped, and the whole unselected adapter is
 * redrawn.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.bean.DeviceUnSelectBean;

public final class RoomAddDeviceItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final RoomAddDeviceActivity activity;

    public RoomAddDeviceItemListener(RoomAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        RoomAddDeviceActivity roomAddDeviceActivity = this.activity;
        // The position must match deviceList, so the adapter has to show that same list in the
        // same order; an out-of-range position throws.
        DeviceUnSelectBean bean = (DeviceUnSelectBean) roomAddDeviceActivity.deviceList.get(i);
        bean.setSelect(!bean.isSelect());
        roomAddDeviceActivity.unselectedAdapter.notifyDataSetChanged();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        RoomAddDeviceActivity roomAddDeviceActivity = this.activity;
        DeviceUnSelectBean bean = (DeviceUnSelectBean) roomAddDeviceActivity.deviceList.get(i);
        bean.setSelect(!bean.isSelect());
        roomAddDeviceActivity.unselectedAdapter.notifyDataSetChanged();
    }
}
