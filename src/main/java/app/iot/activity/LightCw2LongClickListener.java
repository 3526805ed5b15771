/*
 * Long presses on the light controls send one fixed command each, chosen by the type given at
 * construction, using the same command template as the tap handlers. Returning true consumes the
 * long press, so the view's ordinary click is not also fired.
 */
package app.iot.activity;

import android.view.View;

public final class LightCw2LongClickListener implements View.OnLongClickListener {
    public final int type;
    public final DeviceLightCw2Activity activity;

    public LightCw2LongClickListener(DeviceLightCw2Activity parent, int type) {
        this.type = type;
        this.activity = parent;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.sendCommand("02050100EEEE00EE050001F2");
                break;
            case 1:
                this.activity.sendCommand("02050100EEEE00EE640001F2");
                break;
            case 2:
                this.activity.sendCommand("02050100EEEE0000EE0001F2");
                break;
            default:
                this.activity.sendCommand("02050100EEEE0064EE0001F2");
                break;
        }
        return true;
    }
}
