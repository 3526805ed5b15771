/*
 * Serves DeviceHideActivity's list of hidden devices. A single object acts as both the
 * pull-to-refresh listener, which reloads the list, and the item-click listener, which opens the
 * tapped device's detail screen.
 */
package app.iot.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.DeviceFactory;

public final class HideDeviceListener implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final DeviceHideActivity activity;

    public HideDeviceListener(DeviceHideActivity deviceHideActivity) {
        this.activity = deviceHideActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.activity.loadHiddenDevices();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ArrayList arrayList;
        DeviceBean deviceBean = null;
        // The position comes from the adapter and must be a valid index into activity.devices,
        // because ArrayList.get throws for an index outside the list.
        arrayList = this.activity.devices;
        if (arrayList != null) {
            deviceBean = (DeviceBean) arrayList.get(i);
        }
        // A null list, or a null element at that position, makes the tap do nothing.
        if (deviceBean != null) {
            // DeviceFactory picks a handler by the bean's type, and that handler opens the detail
            // view for this bean.
            DeviceFactory.Companion.getDevice(deviceBean.getType()).onClickToDetail(this.activity, deviceBean);
        }
    }
}
