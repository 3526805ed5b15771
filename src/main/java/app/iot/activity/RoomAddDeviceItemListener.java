package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Tapping a row or one of its child views does the same thing: it flips that device's selection.
 */
public final class RoomAddDeviceItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final RoomAddDeviceActivity activity;

    public RoomAddDeviceItemListener(RoomAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        RoomAddDeviceActivity roomAddDeviceActivity = this.activity;
        // The position indexes deviceList directly, so the adapter must list devices in the same
        // order. The whole list is then redrawn.
        roomAddDeviceActivity.deviceList.get(i).setSelect(!roomAddDeviceActivity.deviceList.get(i).isSelect());
        roomAddDeviceActivity.unselectedAdapter.notifyDataSetChanged();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        RoomAddDeviceActivity roomAddDeviceActivity = this.activity;
        roomAddDeviceActivity.deviceList.get(i).setSelect(!roomAddDeviceActivity.deviceList.get(i).isSelect());
        roomAddDeviceActivity.unselectedAdapter.notifyDataSetChanged();
    }
}
