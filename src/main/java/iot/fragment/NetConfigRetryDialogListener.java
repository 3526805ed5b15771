/*
 * Carries out a button of NetConfigThreeFragment's retry dialogs, choosing the action by the mode
 * given at construction. Mode 0 opens the Wi-Fi settings. Mode 1 logs the retry count and target
 * SSID and posts true on the event bus. Mode 2 starts the fragment's Wi-Fi connect timer again.
 * Any other mode asks the host activity to cancel configuration.
 */
package iot.fragment;

import android.content.DialogInterface;

import com.socks.library.KLog;
import com.utils.LogUtils;
import com.utils.WifiUtils;

import eventbus.LiveEventBus;
import app.iot.activity.NetConfigManagerActivity;

public final class NetConfigRetryDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NetConfigThreeFragment fragment;

    public NetConfigRetryDialogListener(NetConfigThreeFragment netConfigThreeFragment, int i) {
        this.mode = i;
        this.fragment = netConfigThreeFragment;
    }

    /**
     * Only mode 0 dismisses the dialog explicitly, and only when dialogInterface is not null.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        NetConfigThreeFragment fragment2 = this.fragment;
        switch (i2) {
            case 0:
                NetConfigThreeFragment fragment3 = fragment2;
                NetConfigThreeFragment.Companion companion = NetConfigThreeFragment.Companion;
                try {
                    // A failure to open the settings is swallowed, and the dialog is still
                    // dismissed.
                    WifiUtils.openWifiSettingsLegacy(WifiUtils.INSTANCE, fragment3.getActivity());
                } catch (Exception unused) {
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                NetConfigThreeFragment fragment4 = fragment2;
                // The count and SSID are joined with no separator, so count 2 and SSID home log as
                // "2home".
                KLog.e("", "" + fragment4.retryCount + "" + fragment4.targetSsid + " \n");
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append(fragment4.retryCount);
                sb.append("");
                sb.append(fragment4.targetSsid);
                sb.append(" \n");
                LogUtils.writeLog(sb.toString());
                LiveEventBus.INSTANCE.get("").post(Boolean.TRUE);
                return;
            case 2:
                NetConfigThreeFragment.Companion companion2 = NetConfigThreeFragment.Companion;
                fragment2.startConnectWifiTimer();
                return;
            default:
                // With no interaction listener attached, the click does nothing.
                NetConfigCallback netConfigCallback = fragment2.interactionListener;
                if (netConfigCallback != null) {
                    ((NetConfigManagerActivity) netConfigCallback).cancelConfig();
                    return;
                }
                return;
        }
    }
}
