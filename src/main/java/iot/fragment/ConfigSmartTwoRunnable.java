package iot.fragment;

import app.iot.activity.NetworkSmartConfigActivity;

/**
 * Moves ConfigSmartTwo2Fragment on once the phone joined the device's access point (before
 * Android 10, where the timers watch for it): the loading view goes and the host shows the
 * configuration step. The kind tells the two timers apart (0 SmartConfigCountdownTimer, 1
 * SmartConfigTimer); both go on the same way.
 */
public final class ConfigSmartTwoRunnable implements Runnable {
    public final ConfigSmartTwo2Fragment fragment;
    public final int kind;

    public ConfigSmartTwoRunnable(ConfigSmartTwo2Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.setLoading(false, null, null);
        NetworkSmartConfigActivity activity = (NetworkSmartConfigActivity) fragment.getListener();
        if (activity != null) {
            activity.showSmartThreeFragment();
        }
    }
}
