package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.web.WebActivity;

/**
 * Dialog handler for NetworkSmartConfigActivity. Only mode 0 (the stop dialog's yes) starts over;
 * any other mode opens the help page, whichever button was pressed.
 */
public final class NetworkSmartConfigDialogListener implements DialogInterface.OnClickListener {
    // 0: stop and start over, otherwise open the help page for the device type
    public final int mode;

    public final NetworkSmartConfigActivity activity;

    public NetworkSmartConfigDialogListener(NetworkSmartConfigActivity networkSmartConfigActivity, int i) {
        this.mode = i;
        this.activity = networkSmartConfigActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        NetworkSmartConfigActivity networkSmartConfigActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = NetworkSmartConfigActivity.DEFAULT_FLAG;
                networkSmartConfigActivity.resetState();
                return;
            default:
                int i4 = NetworkSmartConfigActivity.DEFAULT_FLAG;
                WebActivity.WebActivityNavigator webActivityNavigator = WebActivity.navigator;
                // deviceType is read when the button is pressed, so the help page matches the
                // activity's current type.
                String str = "https://help.example/Web/Help/help_doc?dev_type=" + networkSmartConfigActivity.deviceType;
                webActivityNavigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(networkSmartConfigActivity, str);
                return;
        }
    }
}
