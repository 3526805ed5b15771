/*
 * Links the water pressure seek bar on the toilet lid screen. Dragging shows the matching level
 * label, and releasing shows the seat warning and uploads the new setting.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.List;

import zhy.iot.R;

public final class DeviceToiletLidListener implements OnSeekChangeListener {
    public final DeviceToiletLidActivity activity;

    public DeviceToiletLidListener(DeviceToiletLidActivity deviceToiletLidActivity) {
        this.activity = deviceToiletLidActivity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        if (tickSeekBarEvent != null) {
            TextView textView = this.activity.getBinding().tvWaterPressure;
            // progress is used as an index into stickLevels, so a bar range larger than that list
            // makes get throw IndexOutOfBoundsException.
            String string = this.activity.getString(R.string.toilet_water_pressure_set, new Object[]{((List) this.activity.stickLevels).get(tickSeekBarEvent.progress)});
            textView.setText(string);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        DeviceToiletLidActivity.Companion companion = DeviceToiletLidActivity.Companion;
        this.activity.showNotSeatWarning();
        DeviceToiletLidActivity deviceToiletLidActivity = this.activity;
        // The setting is the decimal progress followed by twelve zeros, so progress 3 gives
        // "3000000000000". A progress of 10 or more makes the string one character longer.
        deviceToiletLidActivity.uploadSetting("" + tickSeekBar.getProgress() + "000000000000");
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
