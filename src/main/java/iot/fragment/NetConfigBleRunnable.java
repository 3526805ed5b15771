package iot.fragment;

import app.iot.activity.NetConfigManagerActivity;

/**
 * Hands a device that finished Bluetooth setup ([value], its mac) to the host of
 * NetConfigThreeBleFragment: mode 0 when only its Wi-Fi was set anew, 1 and 2 when it is to be
 * added (it was not added yet, or the user adds it all the same).
 */
public final class NetConfigBleRunnable implements Runnable {
    public final NetConfigThreeBleFragment fragment;
    public final String value;
    public final int mode;

    public NetConfigBleRunnable(NetConfigThreeBleFragment fragment, String value, int mode) {
        this.fragment = fragment;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        NetConfigManagerCallback listener = fragment.getListener();
        if (listener != null) {
            ((NetConfigManagerActivity) listener).showStatus(mode == 0 ? 1 : 0, value == null ? "" : value);
        }
    }
}
