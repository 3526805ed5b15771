/*
 * Runnable that carries one string into the network-setup fragment for a later run. Mode 0 passes
 * the string to onDeviceOnline. Mode 1 forwards it to the fragment's callback as status 1, and any
 * other mode forwards it as status 0. The callback is cast to NetConfigManagerActivity, so those
 * modes need that activity to be the listener.
 */
package iot.fragment;

import app.iot.activity.NetConfigManagerActivity;

public final class NetConfigStringRunnable implements Runnable {
    public final int mode;
    public final NetConfigThreeFragment fragment;
    /**
     * Captured at construction and passed unchanged to whichever target the mode picks.
     */
    public final String text;

    public NetConfigStringRunnable(NetConfigThreeFragment netConfigThreeFragment, String str, int i) {
        this.mode = i;
        this.fragment = netConfigThreeFragment;
        this.text = str;
    }

    public final void run() {
        int i = this.mode;
        String str = this.text;
        NetConfigThreeFragment netConfigThreeFragment = this.fragment;
        switch (i) {
            case 0:
                NetConfigThreeFragment netConfigThreeFragment2 = netConfigThreeFragment;
                String str2 = str;
                NetConfigThreeFragment.Companion companion = NetConfigThreeFragment.Companion;
                netConfigThreeFragment2.onDeviceOnline(str2);
                return;
            case 1:
                NetConfigThreeFragment netConfigThreeFragment3 = netConfigThreeFragment;
                String str3 = str;
                NetConfigCallback netConfigCallback = netConfigThreeFragment3.interactionListener;
                // With no callback attached, the status is dropped.
                if (netConfigCallback != null) {
                    ((NetConfigManagerActivity) netConfigCallback).showStatus(1, str3);
                    return;
                }
                return;
            default:
                NetConfigThreeFragment netConfigThreeFragment4 = netConfigThreeFragment;
                String str4 = str;
                NetConfigCallback netConfigCallback2 = netConfigThreeFragment4.interactionListener;
                if (netConfigCallback2 != null) {
                    ((NetConfigManagerActivity) netConfigCallback2).showStatus(0, str4);
                    return;
                }
                return;
        }
    }
}
