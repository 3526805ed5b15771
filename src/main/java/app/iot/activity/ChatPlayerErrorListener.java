/*
 * Logs each media player error under the "zhyApp" tag and returns true, so the error is treated as
 * handled.
 */
package app.iot.activity;

import android.media.MediaPlayer;

import com.socks.library.KLog;

public final class ChatPlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Both codes are appended as decimal text with no separator between them, so what = 1 and
        // extra = -1004 log as "OnError 1-1004".
        KLog.e("zhyApp", "OnError " + what + extra);
        return true;
    }
}
