package iot.fragment;

import android.content.DialogInterface;

import com.utils.WifiUtils;

public final class ConfigSmartDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ConfigSmartTwoFragment fragment;

    public ConfigSmartDialogListener(ConfigSmartTwoFragment configSmartTwoFragment, int i) {
        this.mode = i;
        this.fragment = configSmartTwoFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        ConfigSmartTwoFragment configSmartFragment = this.fragment;
        switch (i2) {
            case 0:
                ConfigSmartTwoFragment configSmartTwoFragment = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion = ConfigSmartTwoFragment.companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment, true);
                return;
            case 1:
                ConfigSmartTwoFragment configSmartTwoFragment2 = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion2 = ConfigSmartTwoFragment.companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment2, false);
                return;
            default:
                ConfigSmartTwoFragment configSmartTwoFragment3 = configSmartFragment;
                ConfigSmartTwoFragment.Companion companion3 = ConfigSmartTwoFragment.companion;
                WifiUtils.INSTANCE.getClass();
                WifiUtils.openWifiSettingsFromFragment(configSmartTwoFragment3, false);
                return;
        }
    }
}
