package app.iot.activity;

import android.content.DialogInterface;

import java.util.List;

import zhy.iot.AppLinkUtils;

/**
 * The value picked in one of the spot light's value lists, looked up by position in the list the
 * dialog shows: type 0 the noise floor (stored as is, 30 to 50), type 1 the flash time in ms
 * (stored in steps of 25 ms so that 1000 ms still fits one byte). The channel values are shown
 * again afterwards.
 */
public final class SpotLightOptionListener implements DialogInterface.OnClickListener {
    public final DeviceSpotLightAdvanceActivity activity;
    public final List<String> options;
    public final int type;

    public SpotLightOptionListener(DeviceSpotLightAdvanceActivity activity, List<String> options, int type) {
        this.activity = activity;
        this.options = options;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int value = Integer.parseInt(options.get(which));
        if (type == 0) {
            activity.channelHex9 = AppLinkUtils.toHexByteUpper(value);
        } else {
            activity.channelHex5 = AppLinkUtils.toHexByteUpper(value / 25);
        }
        activity.refreshChannelValues();
    }
}
