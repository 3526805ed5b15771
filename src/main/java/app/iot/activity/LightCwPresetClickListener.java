/*
 * Handles the save buttons on the light preset screen by calling savePresets on the activity. Any
 * non-zero mode empties the presets list first, so savePresets then runs on an empty list.
 */
package app.iot.activity;

import android.view.View;

public final class LightCwPresetClickListener implements View.OnClickListener {
    // 0 saves the presets as they are; any other value clears them first.
    public final int mode;
    public final LightCwPresetActivity activity;

    public LightCwPresetClickListener(LightCwPresetActivity lightCwPresetActivity, int mode) {
        this.mode = mode;
        this.activity = lightCwPresetActivity;
    }

    @Override
    public final void onClick(View view) {
        LightCwPresetActivity lightCwPresetActivity = this.activity;
        switch (this.mode) {
            case 0:
                LightCwPresetActivity.Companion companion = LightCwPresetActivity.Companion;
                lightCwPresetActivity.savePresets();
                return;
            default:
                // Clearing comes first, so savePresets sees no entries.
                lightCwPresetActivity.presets.clear();
                lightCwPresetActivity.savePresets();
                return;
        }
    }
}
