package iot.fragment;

import android.content.DialogInterface;

import app.iot.activity.NetworkSmartConfigActivity;

/**
 * The buttons of the "device already added" dialog of ConfigSmartThreeFragment: mode 0 (built
 * from the fragment and the device) adds the device for this user all the same; modes 1 (cancel)
 * and 2 (the device is this user's already) close the setup.
 */
public final class SmartConfigWifiClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String deviceId;
    public final ConfigSmartThreeFragment fragment;

    public SmartConfigWifiClickListener(ConfigSmartThreeFragment fragment, String deviceId) {
        this(0, deviceId, fragment);
    }

    public SmartConfigWifiClickListener(int mode, String deviceId, ConfigSmartThreeFragment fragment) {
        this.mode = mode;
        this.deviceId = deviceId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NetworkSmartConfigActivity activity = (NetworkSmartConfigActivity) fragment.getListener();
        if (activity == null) {
            return;
        }
        if (mode == 0) {
            activity.onConfigSuccess(0, deviceId == null ? "" : deviceId);
        } else {
            activity.finish();
        }
    }
}
