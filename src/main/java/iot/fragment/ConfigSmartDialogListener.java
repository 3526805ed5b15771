/*
 * Dialog button handler that sends the user from a Wi-Fi setup fragment to the system Wi-Fi
 * settings through WifiUtils. The mode chosen at construction only decides the boolean flag passed
 * along: mode 0 passes true and every other mode passes false. The fragment itself goes to the
 * settings call, so it must still be attached when the button is pressed.
 */
package iot.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.utils.WifiUtils;

public final class ConfigSmartDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the true flag; 1 and any other value select false.
     */
    public final int mode;
    /** A ConfigSmartTwoFragment or ConfigSmartTwo2Fragment. */
    public final Fragment fragment;

    public ConfigSmartDialogListener(Fragment configSmartTwoFragment, int i) {
        this.mode = i;
        this.fragment = configSmartTwoFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Fragment configSmartFragment = this.fragment;
        switch (i2) {
            case 0:
                Fragment configSmartTwoFragment = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion = ConfigSmartTwoFragment.Companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment, true);
                return;
            case 1:
                Fragment configSmartTwoFragment2 = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion2 = ConfigSmartTwoFragment.Companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment2, false);
                return;
            default:
                Fragment configSmartTwoFragment3 = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion3 = ConfigSmartTwoFragment.Companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment3, false);
                return;
        }
    }
}
