/*
 * Dialog button handler for NetConfigThreeFragment. Mode 0 schedules a NetConfigStringRunnable
 * with the stored value; any other mode may push the value to the device over the socket and then
 * tells the host to finish configuration.
 */
package iot.fragment;

import android.content.DialogInterface;
import android.view.View;

import app.iot.activity.NetConfigManagerActivity;
import zhy.iot.SocketManager;

public final class NetConfigDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NetConfigThreeFragment fragment;
    /**
     * Passed on unchanged: to the delayed runnable in mode 0, otherwise as the setting sent to the
     * device.
     */
    public final String value;

    public NetConfigDialogListener(NetConfigThreeFragment fragment, String value, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                NetConfigThreeFragment netFragment = fragment;
                // The delay is posted through progressText; if that view is null, nothing is
                // scheduled and the click has no effect.
                View textView = netFragment.progressText;
                if (textView != null) {
                    textView.postDelayed(new NetConfigStringRunnable(netFragment, value, 3), 800L);
                }
                return;
            case 1:
                NetConfigThreeFragment activity = fragment;
                Integer num = activity.configType;
                // configType is checked for null first so unboxing cannot throw; only type 4 sends
                // the setting.
                if (num != null && num == 4) {
                    SocketManager.CommandSender sender = SocketManager.sender;
                    sender.sendSetting(value, activity.deviceModel);
                }
                NetConfigCallback callback = activity.interactionListener;
                // finishConfig runs whether or not a setting was sent, and the cast needs the host
                // to be a NetConfigManagerActivity.
                if (callback != null) {
                    ((NetConfigManagerActivity) callback).finishConfig();
                }
                return;
            default:
                // Performs the same steps as mode 1.
                NetConfigThreeFragment activity1 = fragment;
                Integer num1 = activity1.configType;
                if (num1 != null && num1 == 4) {
                    SocketManager.CommandSender sender1 = SocketManager.sender;
                    sender1.sendSetting(value, activity1.deviceModel);
                }
                NetConfigCallback callback1 = activity1.interactionListener;
                if (callback1 != null) {
                    ((NetConfigManagerActivity) callback1).finishConfig();
                }
                return;
        }
    }
}
