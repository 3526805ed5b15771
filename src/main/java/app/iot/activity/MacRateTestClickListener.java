/*
 * Handles the four controls of a MAC rate test screen, with the index fixed at construction
 * picking the branch. Index 0 inverts each result row's selection, 1 starts a test run on the
 * selected rows' devices, 2 copies the test log to the clipboard, and any other index asks before
 * deleting data. The start branch resets index, counter, both times, per-device counters and
 * running on the activity, and sends only the first query itself.
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.ClipboardUtils;
import com.utils.ConfirmDialogListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import zhy.iot.SocketManager;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.DeviceUnSelectBean;

public final class MacRateTestClickListener implements View.OnClickListener {

    public final int index;
    public final MacRateTestActivity activity;

    public MacRateTestClickListener(MacRateTestActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ArrayList arrayList = this.activity.results;
                MacRateTestActivity macRateTestActivity = this.activity;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    DeviceUnSelectBean deviceUnSelectBean = (DeviceUnSelectBean) it.next();
                    // Inverts rather than sets: selected rows become unselected and the reverse,
                    // so pressing twice restores the original selection.
                    deviceUnSelectBean.setSelect(!deviceUnSelectBean.isSelect());
                }
                // The adapter is refreshed once, after the whole loop, instead of once per row.
                macRateTestActivity.unselectedAdapter.notifyDataSetChanged();
                break;
            case 1:
                ArrayList arrayList2 = this.activity.results;
                MacRateTestActivity macRateTestActivity2 = this.activity;
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((DeviceUnSelectBean) next).isSelect()) {
                        arrayList3.add(next);
                    }
                }
                // The filtered list's size is the capacity of the mapped list, since each selected
                // row yields exactly one DeviceBean.
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(((DeviceUnSelectBean) it3.next()).getDeviceBean());
                }
                macRateTestActivity2.devices = arrayList4;
                // With no rows selected, the new empty list still replaces devices, and only a
                // toast asking the user to choose devices is shown.
                if (arrayList4.size() <= 0) {
                    macRateTestActivity2.showToast("请选择要测试的设备");
                    break;
                } else {
                    // Counters and both times are reset before the first send, so a rerun starts
                    // from zero; startTime and endTime both take the current server time.
                    macRateTestActivity2.index = 0;
                    macRateTestActivity2.counter = 0;
                    macRateTestActivity2.startTime = AppLinkUtils.getServerTimeMillis();
                    macRateTestActivity2.endTime = AppLinkUtils.getServerTimeMillis();
                    Iterator it4 = macRateTestActivity2.devices.iterator();
                    while (it4.hasNext()) {
                        ((DeviceBean) it4.next()).setSelectCount(0);
                    }
                    macRateTestActivity2.running = true;
                    // The command goes out through the gateway device's MAC and zj type but names
                    // the first selected device's type and subnum; devices is non-empty here, so
                    // get(index) with index 0 is in range.
                    SocketManager.sender.sendCommand02NoCheck(macRateTestActivity2.device != null ? macRateTestActivity2.device.getMacaddress() : null, macRateTestActivity2.device != null ? macRateTestActivity2.device.getZj_type() : null, macRateTestActivity2.devices.get(macRateTestActivity2.index).getType(), macRateTestActivity2.devices.get(macRateTestActivity2.index).getSubnum(), null);
                    macRateTestActivity2.setLoading(true, "开始测试", null);
                    macRateTestActivity2.getBinding().tvLog.append("---- 开始测试，测试次数" + macRateTestActivity2.sampleCount + " ----\n");
                }
                break;
            case 2:
                MacRateTestActivity.Companion companion = MacRateTestActivity.Companion;
                ClipboardUtils.copyText(this.activity.getBinding().tvLog.getText().toString(), this.activity);
                this.activity.showToast("测试数据已复制");
                break;
            default:
                MacRateTestActivity.Companion companion2 = MacRateTestActivity.Companion;
                // Cancelling by back or outside tap is disabled; the positive button hands over to
                // ConfirmDialogListener with the activity.
                new MaterialAlertDialogBuilder(this.activity).setCancelable(false).setTitle(this.activity.getString(R.string.tip)).setMessage("是否删除数据").setPositiveButton(this.activity.getString(R.string.is_yes), new ConfirmDialogListener(this.activity, 24)).setNegativeButton(this.activity.getString(R.string.is_cancel), new DialogClickListener(16)).create().show();
                break;
        }
    }
}
