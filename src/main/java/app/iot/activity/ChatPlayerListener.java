/*
 * Starts playback once the MediaPlayer has prepared, after logging the event.
 */
package app.iot.activity;

import android.media.MediaPlayer;

import com.socks.library.KLog;

public final class ChatPlayerListener implements MediaPlayer.OnPreparedListener {
    public final DeviceCareChatActivity activity;

    public ChatPlayerListener(DeviceCareChatActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        KLog.e("IotApp", "is OnPrepared 666");
        // Starts the activity's mediaPlayer field as read at callback time, not the player passed
        // in. If that field is null, nothing plays.
        MediaPlayer activityPlayer = this.activity.mediaPlayer;
        if (activityPlayer != null) {
            activityPlayer.start();
        }
    }
}
