/*
 * Reacts to a TickSeekBar in DeviceToiletActivity. While the user drags, it shows the option label
 * at the current position; on release, it warns through the activity and sends a command carrying
 * the final progress.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.List;

import zhy.iot.R;

public final class ToiletSeekBarListener implements OnSeekChangeListener {
    public final DeviceToiletActivity activity;

    public ToiletSeekBarListener(DeviceToiletActivity deviceToiletActivity) {
        this.activity = deviceToiletActivity;
    }

    @Override // OnSeekChangeListener
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        DeviceToiletActivity activity = this.activity;
        DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
        activity.warnSeatNotInstalled();
        // The command is sent after warnSeatNotInstalled returns. Progress is spliced in decimal
        // after 14 characters, so 2 gives a 26-character command.
        activity.sendCommand("02010100680000" + tickSeekBar.getProgress() + "00000000000");
    }

    @Override // OnSeekChangeListener
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        // A null event is ignored.
        if (tickSeekBarEvent != null) {
            // progress indexes stickLevelOptions directly, so the bar's range must stay within the
            // list's size.
            int position = tickSeekBarEvent.progress;
            DeviceToiletActivity deviceToiletActivity = this.activity;
            TextView textView = deviceToiletActivity.getBinding().tvStickSet;
            textView.setText(deviceToiletActivity.getString(R.string.toilet_stick_set, ((List) deviceToiletActivity.stickLevelOptions).get(position)));
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
