/*
 * Handles a dialog click for DeviceAirSwitchAdvanceActivity by passing a payload to the activity's
 * sendData. The type fixed at construction decides whether the payload is a fixed string or is
 * built from the clicked index.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;

public final class AirSwitchAdvanceClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final DeviceAirSwitchAdvanceActivity activity;

    public AirSwitchAdvanceClickListener(DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity, int i) {
        this.type = i;
        this.activity = deviceAirSwitchAdvanceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 ignores the clicked index, and every other type puts that index into the payload.
        switch (this.type) {
            case 0:
                DeviceAirSwitchAdvanceActivity this$0 = this.activity;
                DeviceAirSwitchAdvanceActivity.Companion companion = DeviceAirSwitchAdvanceActivity.Companion;
                this$0.sendData("");
                return;
            default:
                DeviceAirSwitchAdvanceActivity this$02 = this.activity;
                DeviceAirSwitchAdvanceActivity.Companion companion2 = DeviceAirSwitchAdvanceActivity.Companion;
                // The index i, converted by AppLinkUtils.toHexByteLower, is followed by six zero
                // characters, so the index is the only part that varies.
                this$02.sendData("" + AppLinkUtils.toHexByteLower(i) + "000000");
                return;
        }
    }
}
