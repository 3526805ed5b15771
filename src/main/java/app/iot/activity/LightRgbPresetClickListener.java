/*
 * Handles the two buttons of LightRgbPresetActivity. Type 0 saves the current preset list. Any
 * other type empties the list first and then saves, so the stored list ends up empty.
 */
package app.iot.activity;

import android.view.View;

public final class LightRgbPresetClickListener implements View.OnClickListener {
    public final int type;
    public final LightRgbPresetActivity activity;

    public LightRgbPresetClickListener(LightRgbPresetActivity parent, int type) {
        this.type = type;
        this.activity = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        LightRgbPresetActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.savePresets();
                return;
            default:
                activity.presets.clear();
                activity.savePresets();
                return;
        }
    }
}
