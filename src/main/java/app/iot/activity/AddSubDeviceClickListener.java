package app.iot.activity;

import android.view.View;

import zhy.iot.web.WebActivity;

/**
 * Shared click handler for the AddSubDeviceActivity views. Only mode 0 (the back button) leaves,
 * asking first while a configuration runs; any other value opens the help page.
 */
public final class AddSubDeviceClickListener implements View.OnClickListener {
    // 0: leave (back button), otherwise open the help page for the device type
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
                AddSubDeviceActivity.Companion launcher = AddSubDeviceActivity.Companion;
                addSubDeviceActivity.confirmExit();
                return;
            default:
                AddSubDeviceActivity.Companion launcher2 = AddSubDeviceActivity.Companion;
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
