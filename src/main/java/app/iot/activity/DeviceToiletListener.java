/*
 * Reacts to the water pressure seek bar of the toilet screen. While the bar is dragged, only the
 * label is updated from stickLevelOptions. When the finger lifts, warnSeatNotInstalled runs and
 * then a command carrying the chosen tick is sent.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.List;

import zhy.iot.R;

public final class DeviceToiletListener implements OnSeekChangeListener {
    public final DeviceToiletActivity activity;

    public DeviceToiletListener(DeviceToiletActivity deviceToiletActivity) {
        this.activity = deviceToiletActivity;
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
        DeviceToiletActivity deviceToiletActivity = this.activity;
        // The warning runs before the command on every release.
        deviceToiletActivity.warnSeatNotInstalled();
        // The progress is inserted as plain decimal digits. Tick 3 gives
        // 02010100660003000000000000, which is 26 characters, and a two-digit progress makes the
        // command one character longer.
        deviceToiletActivity.sendCommand("0201010066000" + tickSeekBar.getProgress() + "000000000000");
    }

    /**
     * The progress (the tick reached) indexes stickLevelOptions, so that list needs one entry per tick.
     */
    @Override
    public final void onSeeking(SeekParams seekState) {
        // A null SeekParams leaves the label unchanged.
        if (seekState != null) {
            Object[] formatArgs = new Object[1];
            int index = seekState.progress;
            DeviceToiletActivity deviceToiletActivity = this.activity;
            TextView textView = deviceToiletActivity.getBinding().tvWaterPressure;
            int formatRes = R.string.toilet_water_pressure_set;
            // The option for the current tick is filled into the toilet_water_pressure_set format
            // string.
            formatArgs[0] = ((List) deviceToiletActivity.stickLevelOptions).get(index);
            textView.setText(deviceToiletActivity.getString(formatRes, formatArgs));
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
