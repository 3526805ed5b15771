package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;

/**
 * Each option writes one channel field from the chosen dialog index, then applySettings runs so
 * the new value takes effect. Option numbers do not follow channel numbers; option 0 writes
 * channelHex12.
 */
public final class SpotLightAdvanceDialogListener implements DialogInterface.OnClickListener {
    public final int option;
    public final DeviceSpotLightAdvanceActivity activity;

    public SpotLightAdvanceDialogListener(DeviceSpotLightAdvanceActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (option) {
            case 0:
                DeviceSpotLightAdvanceActivity.Marker marker = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                // Most channels store the index plus one, so the first entry gives 1.
                activity.channelHex12 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 1:
                DeviceSpotLightAdvanceActivity.Marker marker2 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex6 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 2:
                DeviceSpotLightAdvanceActivity.Marker marker3 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex8 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 3:
                DeviceSpotLightAdvanceActivity.Marker marker4 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex2 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 4:
                DeviceSpotLightAdvanceActivity.Marker marker5 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex14 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 5:
                DeviceSpotLightAdvanceActivity.Marker marker6 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex10 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 6:
                DeviceSpotLightAdvanceActivity.Marker marker7 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                // Here, as with channelHex1, the raw index is stored, so the first entry gives 0.
                // Keep each field's offset when moving cases.
                activity.channelHex4 = AppLinkUtils.toHexByteUpper(i);
                activity.applySettings();
                return;
            case 7:
                DeviceSpotLightAdvanceActivity.Marker marker8 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex3 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 8:
                DeviceSpotLightAdvanceActivity.Marker marker9 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex7 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 9:
                DeviceSpotLightAdvanceActivity.Marker marker10 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex13 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
            case 10:
                DeviceSpotLightAdvanceActivity.Marker marker11 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                // Stored without offset, like channelHex4.
                activity.channelHex1 = AppLinkUtils.toHexByteUpper(i);
                activity.applySettings();
                return;
            default:
                DeviceSpotLightAdvanceActivity.Marker marker12 = DeviceSpotLightAdvanceActivity.DEFAULT_MARKER;
                activity.channelHex11 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.applySettings();
                return;
        }
    }
}
