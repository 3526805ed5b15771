package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.web.WebActivity;

/**
 * Dialog handler for AddSubDeviceActivity. The pressed button index is ignored, and mode alone
 * chooses between stopping the configuration and opening help.
 */
public final class AddSubDeviceDialogListener implements DialogInterface.OnClickListener {
    // 0: stop the configuration (the stop dialog's yes), otherwise open the help page for the device type
    public final int mode;

    public final AddSubDeviceActivity activity;

    public AddSubDeviceDialogListener(AddSubDeviceActivity addSubDeviceActivity, int i) {
        this.mode = i;
        this.activity = addSubDeviceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        AddSubDeviceActivity addSubDeviceActivity = this.activity;
        switch (i2) {
            case 0:
                AddSubDeviceActivity.Companion launcher = AddSubDeviceActivity.Companion;
                addSubDeviceActivity.cancelConfig();
                return;
            default:
                AddSubDeviceActivity.Companion launcher2 = AddSubDeviceActivity.Companion;
                WebActivity.WebActivityNavigator webActivityNavigator = WebActivity.navigator;
                // deviceType is read at press time, not when the dialog was built.
                String str = "https://help.example/Web/Help/help_doc?dev_type=" + addSubDeviceActivity.deviceType;
                webActivityNavigator.getClass();
                WebActivity.WebActivityNavigator.startHelp(addSubDeviceActivity, str);
                return;
        }
    }
}
