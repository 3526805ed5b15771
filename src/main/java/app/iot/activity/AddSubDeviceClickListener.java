package app.iot.activity;

import android.view.View;

import zhy.iot.web.WebActivity;

/**
 * Shared click handler for the AddSubDeviceActivity views. Only mode 0 starts the configuration;
 * any other value opens the help page.
 */
public final class AddSubDeviceClickListener implements View.OnClickListener {
    // 0: start the configuration, otherwise open the help page for the device type
    public final int mode;

    public final AddSubDeviceActivity activity;

    public AddSubDeviceClickListener(AddSubDeviceActivity addSubDeviceActivity, int i) {
        this.mode = i;
        this.activity = addSubDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AddSubDeviceActivity addSubDeviceActivity = this.activity;
        switch (i) {
            case 0:
                AddSubDeviceActivity.Launcher launcher = AddSubDeviceActivity.launcher;
                addSubDeviceActivity.startConfig();
                return;
            default:
                AddSubDeviceActivity.Launcher launcher2 = AddSubDeviceActivity.launcher;
                WebActivity.WebActivityNavigator webActivityNavigator = WebActivity.navigator;
                // deviceType is read at click time, so a type assigned after the listener was
                // built is still used.
                String str = "https://help.example/Web/Help/help_doc?dev_type=" + addSubDeviceActivity.deviceType;
                webActivityNavigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(addSubDeviceActivity, str);
                return;
        }
    }
}
