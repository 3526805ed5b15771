/*
 * Handles a choice in a device-option dialog while building a local scene condition. The
 * constructor fixes the device, adapter, two flags and an index that picks the device kind's
 * option table. The tapped item then decides the kgstatus and local condition written onto the
 * bean. Every branch that changes the bean then passes it to addSelectedDevice with the same
 * adapter and flags.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ipcamera.util.CameraV2Helpers;

import zhy.iot.bean.DeviceBean;

/**
 * Dialog item click handlers for {@link LocalCondSceneCondActivity}. Each one applies a state and
 * local condition to the device and adds the selection.
 */
public final class LocalCondSceneDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the option table in onClick; values above 11 or below 0 use the default two-way
     * switch table.
     */
    public final int index;
    public final DeviceBean bean;
    public final LocalCondSceneCondActivity activity;
    public final BaseQuickAdapter adapter;
    /**
     * sceneFlag and condFlag are never read here except to forward them unchanged to
     * addSelectedDevice.
     */
    public final boolean sceneFlag;
    public final boolean condFlag;

    public LocalCondSceneDialogListener(int index, BaseQuickAdapter adapter, String title, LocalCondSceneCondActivity activity,
                                        DeviceBean bean, boolean sceneFlag, boolean condFlag) {
        this.index = index;
        this.bean = bean;
        this.activity = activity;
        this.adapter = adapter;
        this.sceneFlag = sceneFlag;
        this.condFlag = condFlag;
    }

    /**
     * The bean is the caller's own object and is changed in place before it is added, so the added
     * entry carries the new kgstatus and local condition.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceBean b = bean;
        LocalCondSceneCondActivity a = activity;
        BaseQuickAdapter ad = adapter;
        boolean scene = sceneFlag;
        boolean change = condFlag;
        switch (index) {
            // Only items 0 and 1 do anything; any other item leaves the bean untouched and adds
            // nothing.
            case 0:
                if (which == 0) {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 1) {
                    CameraV2Helpers.applyDeviceState("01", "0101000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                }
                return;
            // Cases 1 and 10 ignore the tapped item and always apply the same state.
            case 1:
                CameraV2Helpers.applyDeviceState("01", "0700000000", b, true);
                a.addSelectedDevice(b, ad, scene, change);
                return;
            // Items 0 and 1 set fields directly, giving "01" or "02". Item 2 goes through
            // applyDeviceState with "00". A higher item does nothing.
            case 2:
                if (which == 0 || which == 1) {
                    b.setSceneSelect(true);
                    b.setKgstatus(which == 0 ? "01" : "02");
                    b.setLocal_cond("0700000000");
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 2) {
                    CameraV2Helpers.applyDeviceState("00", "F100000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                }
                return;
            // In cases 3 to 6, 8 and the default, item 0 gives "01" and every other item gives
            // "00": item 3 also yields "00".
            case 3:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            case 4:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            case 5:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            case 6:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            // Same as the two-way cases above except that the second value is "02", not "00".
            case 7:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "02");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            case 8:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
            // Three items: 0 and 1 share a local condition and differ only in kgstatus, and item 2
            // uses another condition. Any other item adds nothing.
            case 9:
                if (which == 0) {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 1) {
                    CameraV2Helpers.applyDeviceState("00", "0700000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 2) {
                    CameraV2Helpers.applyDeviceState("01", "0101000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                }
                return;
            case 10:
                CameraV2Helpers.applyDeviceState("01", "0700000000", b, true);
                a.addSelectedDevice(b, ad, scene, change);
                return;
            // Four items. Item 0 uses the shared condition, and items 1 to 3 pick conditions
            // ending in 01, 02 and 03 to match the item. Any other item adds nothing.
            case 11:
                if (which == 0) {
                    CameraV2Helpers.applyDeviceState("01", "0700000000", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 1) {
                    CameraV2Helpers.applyDeviceState("01", "0400000001", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 2) {
                    CameraV2Helpers.applyDeviceState("01", "0400000002", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                } else if (which == 3) {
                    CameraV2Helpers.applyDeviceState("01", "0400000003", b, true);
                    a.addSelectedDevice(b, ad, scene, change);
                }
                return;
            default:
                b.setSceneSelect(true);
                b.setKgstatus(which == 0 ? "01" : "00");
                b.setLocal_cond("0700000000");
                a.addSelectedDevice(b, ad, scene, change);
                return;
        }
    }
}
