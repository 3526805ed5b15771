/*
 * Routes taps on the alert-handling screen to its host activity, choosing the action from the
 * index given at construction. Index 0 asks to exit, and 1 opens a confirmation dialog. Index 2
 * stops playback and greys the auto-play button, 3 toggles auto-play, and 4 steps the playback
 * speed. Any other index resets the screen to the newest entry. The listener only reads and writes
 * the host's playback fields (isPlaybackActive, playingItem, currentIndex, playbackSpeed, player),
 * so those fields carry the state between taps.
 */
package app.iot.activity;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listener2.Colors;
import app.listener2.ColorsHolder;
import app.listener2.DialogActionListener;
import zhy.iot.R;

public final class DeviceCareAlertHandleClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; one instance is created per button that shares this
     * class.
     */
    public final int which;
    public final DeviceCareAlertHandleActivity activity;

    public DeviceCareAlertHandleClickListener(DeviceCareAlertHandleActivity deviceCareAlertHandleActivity, int i) {
        this.which = i;
        this.activity = deviceCareAlertHandleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        DeviceCareAlertHandleActivity host = this.activity;
        switch (i) {
            case 0:
                host.showExitDialog();
                return;
            case 1:
                // The dialog cannot be dismissed by tapping outside it. Only the positive button
                // hands off to CareAlertDialogListener with the host. The negative and neutral
                // buttons both get the same DialogActionListener(26).
                new MaterialAlertDialogBuilder(host).setCancelable(false).setTitle(host.getString(R.string.tip)).setMessage(R.string.device_help_need_check).setPositiveButton(R.string.i_check, new CareAlertDialogListener(host, 1)).setNegativeButton(host.getString(R.string.is_cancel), new DialogActionListener(26)).setNeutralButton(R.string.view_continue, new DialogActionListener(26)).create().show();
                return;
            case 2:
                // Stopping playback here does not clear isPlaybackActive, so the next index-3 tap
                // still toggles from whatever value the host holds.
                host.stopPlayback(true);
                MaterialButton autoPlayButton = host.getBinding().btAutoPlay;
                ColorsHolder.COLORS.getClass();
                autoPlayButton.setStrokeColor(ColorStateList.valueOf(Colors.GRAY));
                host.getBinding().btAutoPlay.setTextColor(Colors.DARK);
                return;
            case 3:
                // The flag is flipped before it is tested, so the branch below acts on the new
                // state: true means start playing, false means stop.
                host.isPlaybackActive = !host.isPlaybackActive;
                if (host.isPlaybackActive) {
                    Player player = host.player;
                    // Nothing starts when the player is missing or already playing, but the flag
                    // stays flipped and the button style is still refreshed.
                    if (player != null && !player.isPlaying()) {
                        // With nothing played yet, playback starts from item 0; otherwise it
                        // resumes at the host's currentIndex.
                        if (host.playingItem == null) {
                            host.playItem(0);
                        } else {
                            host.playItem(host.currentIndex);
                        }
                    }
                } else {
                    host.stopPlayback(true);
                }
                host.updateButtonStyle();
                return;
            case 4:
                // cycles the speed upwards in 0.2 steps and wraps back to 1.0
                host.playbackSpeed += 0.2f;
                // Trace from 1.0: 1.2, 1.4, 1.6, 1.8, then about 2.0, which passes the 1.9 limit
                // and resets to 1.0. Checking against 1.9 rather than 2.0 keeps float rounding
                // from leaving a value just under 2.0 in the cycle.
                if (host.playbackSpeed > 1.9f) {
                    host.playbackSpeed = 1.0f;
                }
                host.getBinding().btSpeedPlay.setText(host.getString(R.string.speed_x, Float.valueOf(host.playbackSpeed)));
                Player player2 = host.player;
                // Without a player the new speed is still stored and shown on the button, but it
                // is not applied to any playback.
                if (player2 != null) {
                    player2.setPlaybackParameters(new PlaybackParameters(host.playbackSpeed));
                    return;
                }
                return;
            // Reached by every index other than 0 to 4.
            default:
                host.resetToNewest();
                return;
        }
    }
}
