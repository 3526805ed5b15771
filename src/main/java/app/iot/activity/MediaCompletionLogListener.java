/*
 * Logs an error-level KLog entry under the tag "sampleApp" each time a MediaPlayer it is attached
 * to finishes playback.
 */
package app.iot.activity;

import android.media.MediaPlayer;

import com.socks.library.KLog;

public final class MediaCompletionLogListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        KLog.e("sampleApp", "is OnCompletion 666");
    }
}
