package app.iot.activity;

import android.view.View;

import zhy.iot.web.WebActivity;

/**
 * Shared click handler for the NetConfigManagerActivity views. The mode given at construction
 * picks the action, so only 0 (the back button) leaves, asking first while a configuration runs, and every
 * other value opens help.
 */
public final class NetConfigManagerClickListener implements View.OnClickListener {
    // 0: leave (back button), otherwise open the help page for the device type
    public final int mode;

    public final NetConfigManagerActivity activity;

    public NetConfigManagerClickListener(NetConfigManagerActivity netConfigManagerActivity, int i) {
        this.mode = i;
        this.activity = netConfigManagerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NetConfigManagerActivity netConfigManagerActivity = this.activity;
        switch (i) {
            case 0:
                NetConfigManagerActivity.Companion companion = NetConfigManagerActivity.Companion;
                netConfigManagerActivity.confirmExit();
                return;
            default:
                NetConfigManagerActivity.Companion companion2 = NetConfigManagerActivity.Companion;
                WebActivity.WebActivityNavigator webActivityNavigator = WebActivity.navigator;
                // deviceType is read when the click happens, not when the listener is built, so a
                // type set later still reaches the help page.
                String str = "https://help.example/Web/Help/help_doc?dev_type=" + netConfigManagerActivity.deviceType;
                webActivityNavigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(netConfigManagerActivity, str);
                return;
        }
    }
}
