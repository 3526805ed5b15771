/*
 * Turns a tapped item in a dialog list on the advanced spotlight screen into a channel byte stored
 * on the activity. The option fixed at construction picks the channel: options 0 through 10 map to
 * channels 12, 6, 8, 2, 14, 10, 4, 3, 7, 13 and 1, and any higher option writes channel 11. Most
 * channels store the item index plus one; channels 4 and 1 store the raw index.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;

/**
 * Each option writes one channel field from the chosen dialog index, then refreshChannelValues runs so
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
                // Adding one means the first item stores 1 rather than 0, so the values for this
                // channel start at 1.
                activity.channelHex12 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 1:
                activity.channelHex6 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 2:
                activity.channelHex8 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 3:
                activity.channelHex2 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 4:
                activity.channelHex14 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 5:
                activity.channelHex10 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 6:
                // Channel 4 stores the raw index, so the first item gives 0. This list counts from
                // zero, unlike most channels here.
                activity.channelHex4 = AppLinkUtils.toHexByteUpper(i);
                activity.refreshChannelValues();
                return;
            case 7:
                activity.channelHex3 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 8:
                activity.channelHex7 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 9:
                activity.channelHex13 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
            case 10:
                // Channel 1 also stores the raw index with no offset, the same as channel 4.
                activity.channelHex1 = AppLinkUtils.toHexByteUpper(i);
                activity.refreshChannelValues();
                return;
            default:
                // Every option not matched above, including any value above 10, lands here and
                // writes channel 11 with the usual plus-one offset.
                activity.channelHex11 = AppLinkUtils.toHexByteUpper(i + 1);
                activity.refreshChannelValues();
                return;
        }
    }
}
