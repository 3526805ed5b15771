/*
 * Connects the toilet-lid screen's tick seek bar to its host activity. While the thumb moves, the
 * label shows the stick level for the current tick. When the touch ends, the host shows its seat
 * warning and uploads a setting built from the final progress.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.List;

import zhy.iot.R;

public final class ToiletLidListener implements OnSeekChangeListener {
    public final DeviceToiletLidActivity activity;

    public ToiletLidListener(DeviceToiletLidActivity deviceToiletLidActivity) {
        this.activity = deviceToiletLidActivity;
    }

    @Override
    public final void onSeeking(SeekParams event) {
        // A null event is ignored; the label only changes when progress data arrives.
        if (event != null) {
            int i = event.progress;
            DeviceToiletLidActivity deviceToiletLidActivity = this.activity;
            TextView textView = deviceToiletLidActivity.getBinding().tvStickSet;
            // The progress is used directly as a list index, so the bar's range must fit
            // stickLevels or get throws IndexOutOfBoundsException.
            Object obj = ((List) deviceToiletLidActivity.stickLevels).get(i);
            textView.setText(deviceToiletLidActivity.getString(R.string.toilet_stick_set, obj));
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        DeviceToiletLidActivity.Companion companion = DeviceToiletLidActivity.Companion;
        DeviceToiletLidActivity host = this.activity;
        // The warning is shown before the upload starts, on every release.
        host.showNotSeatWarning();
        // The setting string is the progress as text followed by eleven zeros. Example: progress 2
        // gives "200000000000".
        host.uploadSetting("" + seekBar.getProgress() + "00000000000");
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
