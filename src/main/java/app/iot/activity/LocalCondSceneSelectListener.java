/*
 * Click handler that adds one device to a local conditional scene. It marks the DeviceBean as
 * scene-selected and resets its switch, run, model, speed and temperature fields to fixed starting
 * values. It then passes the bean, the adapter and the isAdd flag to the activity's
 * addSelectedDevice.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.bean.DeviceBean;

public final class LocalCondSceneSelectListener implements View.OnClickListener {
    public final DeviceBean device;
    public final LocalCondSceneRunActivity activity;
    public final BaseQuickAdapter adapter;
    public final boolean isAdd;

    public LocalCondSceneSelectListener(DeviceBean device, LocalCondSceneRunActivity activity, String bn, BaseQuickAdapter adapter, boolean isAdd) {
        this.device = device;
        this.activity = activity;
        this.adapter = adapter;
        this.isAdd = isAdd;
    }

    @Override
    public final void onClick(View view) {
        DeviceBean db = device;
        // The bean is edited in place, so any list already holding this same object sees the reset
        // values too.
        db.setSceneSelect(true);
        db.setKgstatus("F0");
        db.setLocal_run("0000000000");
        db.setModel("00");
        db.setSpeed("00");
        db.setTemperature("00");
        activity.addSelectedDevice(db, adapter, isAdd);
    }
}
