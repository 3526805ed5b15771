/*
 * Reacts to seek bar drags on two playback screens, chosen by mode. In mode 0 it marks the TF
 * playback screen as seeking, turns the released bar position into a fraction, asks the native
 * layer for the matching time and seeks there, then schedules a follow-up task two seconds later.
 * Any other mode only schedules a delayed task on the V2 playback screen.
 */
package ipcamera.activity;

import android.util.Log;
import android.widget.SeekBar;

import ipcamera.util.CameraV2PlayBackTfActivity;
import ipcamera.util.ConnectFailRunnable;

import vstc2.nativecaller.NativeCaller;

import zhy.iot.base.BaseBindingActivity;

public final class PlayBackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 means the activity is a VstcPlayBackTfActivity; any other value means a
     * CameraV2PlayBackTfActivity, and the casts depend on this.
     */
    public final int mode;
    public final BaseBindingActivity activity;

    public PlayBackSeekBarListener(BaseBindingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private void onVstcProgressChanged(SeekBar seekBar, int i, boolean z) {}

    private void onV2ProgressChanged(SeekBar seekBar, int i, boolean z) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (this.mode == 0) {
            ((VstcPlayBackTfActivity) this.activity).isSeeking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.mode == 0) {
            VstcPlayBackTfActivity playBackActivity = (VstcPlayBackTfActivity) this.activity;
            // Progress is read on a 0 to 10000 scale and divided by progressScale, so 5000 with a
            // progressScale of 1.0 gives 0.5; a null bar counts as 0.
            float position = (seekBar != null ? seekBar.getProgress() : 0) / 10000.0F / playBackActivity.progressScale;
            Log.d("PlayBackActivity", "##pos = " + position);
            long time = NativeCaller.PlayBackMovePos(playBackActivity.macAddress, position);
            Log.d("PlayBackActivity", "##time = " + time);
            // The time returned for the fraction is passed straight back to seek, and both calls
            // use the same macAddress.
            NativeCaller.SetPlayBackPos(playBackActivity.macAddress, time);
            if (seekBar != null) {
                seekBar.postDelayed(new androidx.compose.material.ripple.DeferredActionRunnable(playBackActivity, 13), 2000L);
            }
        } else if (seekBar != null) {
            seekBar.postDelayed(new ConnectFailRunnable((CameraV2PlayBackTfActivity) this.activity, 5), 2000L);
        }
    }
}
