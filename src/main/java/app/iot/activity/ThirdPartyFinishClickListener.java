/*
 * Dialog button handler that finishes the third-party code add-device screen, whatever button or
 * type.
 */
package app.iot.activity;

import android.content.DialogInterface;

public final class ThirdPartyFinishClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ThirdPartyCodeAddDeviceActivity activity;

    public ThirdPartyFinishClickListener(ThirdPartyCodeAddDeviceActivity thirdPartyCodeAddDeviceActivity, int i) {
        this.type = i;
        this.activity = thirdPartyCodeAddDeviceActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ThirdPartyCodeAddDeviceActivity thirdPartyCodeAddDeviceActivity = this.activity;
        // Both branches only call finish, so the type passed in does not change the result.
        switch (this.type) {
            case 0:
                thirdPartyCodeAddDeviceActivity.finish();
                return;
            default:
                thirdPartyCodeAddDeviceActivity.finish();
                return;
        }
    }
}
