package app.iot.activity;

import android.view.View;

import zhy.iot.web.WebActivity;

/**
 * Click handler shared by NetworkSmartConfigActivity views. Only mode 0 (the back button) leaves,
 * asking first while a configuration runs; any other value opens help.
 */
public final class NetworkSmartConfigClickListener implements View.OnClickListener {
    // 0: leave (back button), otherwise open the help page for the device type
    public final int mode;

    public final NetworkSmartConfigActivity activity;

    public NetworkSmartConfigClickListener(NetworkSmartConfigActivity networkSmartConfigActivity, int i) {
        this.mode = i;
        this.activity = networkSmartConfigActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NetworkSmartConfigActivity networkSmartConfigActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = NetworkSmartConfigActivity.DEFAULT_FLAG;
                networkSmartConfigActivity.confirmExit();
                return;
            default:
                int i3 = NetworkSmartConfigActivity.DEFAULT_FLAG;
                WebActivity.WebActivityNavigator webActivityNavigator = WebActivity.navigator;
                // deviceType is read at click time, so a type set after the listener was built is
                // still the one used.
                String str = "https://help.example/Web/Help/help_doc?dev_type=" + networkSmartConfigActivity.deviceType;
                webActivityNavigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(networkSmartConfigActivity, str);
                return;
        }
    }
}
