/*
 * On a long press, sends the lamp one of two fixed hex commands, depending on type. Type 0 sends
 * the first command and any other type sends the second. The two differ in a single two-digit
 * field.
 */
package app.iot.activity;

import android.view.View;

public final class LampLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final DeviceLampActivity activity;

    public LampLongClickListener(DeviceLampActivity deviceLampActivity, int type) {
        this.type = type;
        this.activity = deviceLampActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        DeviceLampActivity deviceLampActivity = this.activity;
        switch (type) {
            case 0:
                deviceLampActivity.sendCommand("020301000001000000000000F2");
                // Returning true consumes the long press, so no ordinary click is fired after it.
                return true;
            default:
                deviceLampActivity.sendCommand("020301000014000000000000F2");
                return true;
        }
    }
}
