/*
 * Turns a three-column picker choice into a scene action for one device on the network scene
 * screen. Each mode marks the device selected and builds a run code from the three indexes. It
 * builds a label from the matching list entries with the scene_open_x string, stores both in a
 * NetRun on the device, and passes the device, adapter and flag to addSelectedDevice. Modes 0 and
 * 1 label in first/second/third order, while the default mode uses second/third/first.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetRun;

public final class NetSceneOptionsListener implements OnOptionsSelectListener {
    public final int mode;
    public final DeviceBean bean;
    public final NetSceneRunActivity activity;
    public final ArrayList secondList;
    public final List thirdList;
    public final List firstList;
    public final BaseQuickAdapter adapter;
    /**
     * This flag is passed unchanged to addSelectedDevice.
     */
    public final boolean flag;

    /**
     * This constructor always sets mode 2, which falls to the default branch. The other
     * constructor takes the mode as its last argument.
     */
    public NetSceneOptionsListener(DeviceBean deviceBean, NetSceneRunActivity netSceneRunActivity, ArrayList arrayList, ArrayList arrayList2, List list, String str, BaseQuickAdapter baseQuickAdapter, boolean z) {
        this.mode = 2;
        this.bean = deviceBean;
        this.activity = netSceneRunActivity;
        this.secondList = arrayList;
        this.thirdList = arrayList2;
        this.firstList = list;
        this.adapter = baseQuickAdapter;
        this.flag = z;
    }

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        switch (this.mode) {
            case 0:
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                this.bean.setSceneSelect(true);
                String id = this.bean.getId();
                String title = this.bean.getTitle();
                String type = this.bean.getType();
                // The run code joins the three picker indexes around fixed separators through the
                // ExpressionHelpers calls.
                String runCode = android.support.v4.media.ExpressionHelpers.appendIntAndString(android.support.v4.media.ExpressionHelpers.intPairBuilder(i, "0_0_", i2, "_", "_"), "_0", i3);
                String string = this.activity.getString(R.string.scene_open_x, this.firstList.get(i) + " " + this.secondList.get(i2) + " " + this.thirdList.get(i3));
                // Only the run code, id, type, title and label vary between branches. The other
                // NetRun arguments are the same fixed values or null.
                this.bean.setNet_scene_run(new NetRun(null, null, runCode, "00", id, null, type, "22", null, null, title, string, null, null, null));
                this.activity.addSelectedDevice(this.bean, this.adapter, this.flag);
                return;
            case 1:
                NetSceneRunActivity.Companion companion2 = NetSceneRunActivity.Companion;
                // The first column picks a two-character code: 0 gives "02", 1 gives "01", 2 gives
                // "07", 3 gives "00", and any other index keeps "03".
                String str = "03";
                if (i == 0) {
                    str = "02";
                } else if (i == 1) {
                    str = "01";
                } else if (i == 2) {
                    str = "07";
                } else if (i == 3) {
                    str = "00";
                }
                this.bean.setSceneSelect(true);
                String id2 = this.bean.getId();
                String title2 = this.bean.getTitle();
                String type2 = this.bean.getType();
                // The code is i3 + 1, then a fixed middle, then the code above, then
                // toHexShortUpper of (i2 + 16) * 10. For example, i2 = 4 gives 200 before
                // encoding.
                String str2 = (i3 + 1) + "06100" + str + AppLinkUtils.toHexShortUpper((i2 + 16) * 10);
                String string2 = this.activity.getString(R.string.scene_open_x, this.firstList.get(i) + " " + this.secondList.get(i2) + " " + this.thirdList.get(i3));
                this.bean.setNet_scene_run(new NetRun(null, null, str2, "00", id2, null, type2, "22", null, null, title2, string2, null, null, null));
                this.activity.addSelectedDevice(this.bean, this.adapter, this.flag);
                return;
            default:
                // This branch requires thirdList to be an ArrayList, because it is cast here.
                ArrayList arrayList = (ArrayList) this.thirdList;
                NetSceneRunActivity.Companion companion3 = NetSceneRunActivity.Companion;
                this.bean.setSceneSelect(true);
                String id3 = this.bean.getId();
                String title3 = this.bean.getTitle();
                String type3 = this.bean.getType();
                // For example, i = 1, i2 = 2 and i3 = 0 give "F1_01_" + toHexByteUpper(18) +
                // "_00". The "0" prefix is added as text, so index 12 would print as "012".
                String str3 = "F1_0" + i + "_" + AppLinkUtils.toHexByteUpper(i2 + 16) + "_0" + i3;
                // The label order here is the second list, then the third, then the first, indexed
                // by i, i2 and i3.
                String string3 = this.activity.getString(R.string.scene_open_x, this.secondList.get(i) + " " + arrayList.get(i2) + " " + this.firstList.get(i3));
                this.bean.setNet_scene_run(new NetRun(null, null, str3, "00", id3, null, type3, "22", null, null, title3, string3, null, null, null));
                this.activity.addSelectedDevice(this.bean, this.adapter, this.flag);
                return;
        }
    }

    public NetSceneOptionsListener(DeviceBean deviceBean, NetSceneRunActivity netSceneRunActivity, List list, ArrayList arrayList, List list2, String str, BaseQuickAdapter baseQuickAdapter, boolean z, int i) {
        this.mode = i;
        this.bean = deviceBean;
        this.activity = netSceneRunActivity;
        this.firstList = list;
        this.secondList = arrayList;
        this.thirdList = list2;
        this.adapter = baseQuickAdapter;
        this.flag = z;
    }
}
