package iot.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.utils.WifiUtils;

/**
 * The dialog buttons of NetConfigOneFragment: mode 0 goes on with a 5 GHz Wi-Fi all the same, 2
 * opens the Wi-Fi settings, 1 and 3 the location settings.
 */
public final class NetConfigOneDialogListener implements DialogInterface.OnClickListener {
    public final NetConfigOneFragment fragment;
    public final int mode;

    public NetConfigOneDialogListener(NetConfigOneFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                fragment.goNext();
                return;
            case 2:
                WifiUtils.openWifiSettingsFromFragment(fragment, true);
                return;
            default:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
        }
    }
}
