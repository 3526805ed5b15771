/*
 * Handles taps on child views inside MacMagActivity list rows, and pull-to-refresh on the same
 * screen. A tap takes the row's DeviceBean and opens a detail screen. A type of "80", compared
 * case-sensitively, goes to DeviceLocalMacActivity; any other type goes to onClickToDetail of the
 * Device that DeviceFactory returns. Rows whose data is not a DeviceBean are ignored. A refresh
 * calls loadMacList.
 */
package app.iot.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.bean.Device;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.DeviceFactory;

public final class MacListClickListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    public final MacMagActivity activity;

    public MacListClickListener(MacMagActivity macMagActivity) {
        this.activity = macMagActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        Object item = adapter.getData().get(i);
        if (!(item instanceof DeviceBean)) {
            item = null;
        }
        DeviceBean deviceBean = (DeviceBean) item;
        if (deviceBean == null) {
            return;
        }
        // The device is resolved before the type test, so the factory is called for type "80" rows
        // as well.
        Device device = DeviceFactory.Companion.getDevice(deviceBean.getType());
        boolean isLocalMac = kotlin.text.StringsKt.equals(deviceBean.getType(), "80", false);
        MacMagActivity macMagActivity = this.activity;
        if (isLocalMac) {
            DeviceLocalMacActivity.Launcher companion = DeviceLocalMacActivity.Launcher;
            companion.getClass();
            DeviceLocalMacActivity.Launcher.start(macMagActivity, deviceBean);
            return;
        }
        device.onClickToDetail(macMagActivity, deviceBean);
    }

    @Override
    public void onRefresh() {
        int i = MacMagActivity.$stable;
        this.activity.loadMacList();
    }
}
