/*
 * Dialog item handler for the play screen that sends a control command for the activity's device,
 * records a delay on the activity and shows the chosen item's text in the binding's w view. The
 * code given at construction picks which command and delay are used.
 */
package ipcamera.activity;

import android.content.DialogInterface;

import java.util.List;

import app.camera.device.NativeCameraHelper;

public final class VstcPlayClickListener implements DialogInterface.OnClickListener {

    @SuppressWarnings("rawtypes")
    public final List items;
    public final int position;
    public final int code;
    public final VstcPlayActivity activity;

    public VstcPlayClickListener(VstcPlayActivity activity, @SuppressWarnings("rawtypes") List items, int position, int code) {
        this.code = code;
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value;
        switch (code) {
            // Code 0 sends control command 1 and stores a delay of 200; any other code sends 100
            // and stores 300.
            case 0:
                value = 200;
                NativeCameraHelper.sendControlCommand(1, activity.deviceMac);
                activity.delayMs = value;
                // The element at position must exist and be a CharSequence, or get or the cast
                // throws.
                activity.getBinding().w.setText((CharSequence) items.get(position));
                break;
            default:
                value = 300;
                NativeCameraHelper.sendControlCommand(100, activity.deviceMac);
                activity.delayMs = value;
                activity.getBinding().w.setText((CharSequence) items.get(position));
                break;
        }
    }
}
