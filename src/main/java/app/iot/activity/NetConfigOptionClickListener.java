/*
 * Handles a dialog button on the network setup screen, chosen by type. The options are: cancel
 * setup, open the system Bluetooth settings, request the Bluetooth runtime permissions, or open a
 * help web page for the current device type. Results of the settings and permission paths come
 * back to the activity through the request codes used here.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.BluetoothEnabler;

import zhy.iot.web.WebActivity;

public final class NetConfigOptionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final NetConfigManagerActivity activity;

    public NetConfigOptionClickListener(NetConfigManagerActivity netConfigManagerActivity, int i) {
        this.type = i;
        this.activity = netConfigManagerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        NetConfigManagerActivity activity = this.activity;
        switch (type) {
            case 0:
                NetConfigManagerActivity.Companion companion = NetConfigManagerActivity.Companion;
                // Type 0 only calls cancelConfig.
                activity.cancelConfig();
                return;
            case 1:
                NetConfigManagerActivity.Companion companion2 = NetConfigManagerActivity.Companion;
                BluetoothEnabler.INSTANCE.getClass();
                // The system Bluetooth settings screen is started for a result with request code
                // 1002. The activity's onActivityResult must check that code to act when the user
                // returns.
                activity.startActivityForResult(new Intent("android.settings.BLUETOOTH_SETTINGS"), 1002);
                return;
            case 2:
                NetConfigManagerActivity.Companion companion3 = NetConfigManagerActivity.Companion;
                // The three Bluetooth runtime permissions are requested together under code 101.
                // The answer arrives in the activity's onRequestPermissionsResult, keyed by that
                // code. Activity.requestPermissions exists only from API level 23.
                activity.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"}, 101);
                return;
            default:
                NetConfigManagerActivity.Companion companion4 = NetConfigManagerActivity.Companion;
                WebActivity.WebActivityNavigator navigator = WebActivity.navigator;
                // The help address is a fixed base with the activity's deviceType appended as the
                // dev_type query value. It is built at tap time from the current value.
                String url = "https://vendor.example/Web/Help/help_doc?dev_type=" + activity.deviceType;
                navigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(activity, url);
                return;
        }
    }
}
