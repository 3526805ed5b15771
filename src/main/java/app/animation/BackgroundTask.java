package app.animation;

import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import anet.channel.util.ALog;

import audio.AudioDecoder;

import com.blankj.utilcode.util.u_2;
import com.blankj.utilcode.util.x_2;
import com.bumptech.glide.l_2;
import com.contrarywind.view.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.activity.VstcPlayActivity;
import ipcamera.activity.VstcPlayInitMapper;

import java.lang.ref.ReferenceQueue;
import java.net.HttpCookie;
import java.util.Iterator;

import monitor.CookieMonitor;

import session.SessionCookie;

import v4.AudioFrame;
import v4.AudioPlayer;
import v4.TalkRecorder;

import vstc2.nativecaller.NativeCaller;

/**
 * One Runnable whose work is chosen by kind; payload must have the type that the chosen kind casts
 * it to, or run throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    public BackgroundTask(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any kind above 10 treats payload as a TickSeekBar.
        switch (this.kind) {
            case 0: {
                // Re-schedules itself and swaps the direction of the indeterminate sweep.
                Long lInterval = 1500L;
                CircularProgressBar progressBar = (CircularProgressBar) this.payload;
                // The repost chain ends once indeterminate mode is off, because nothing posts the
                // task again.
                if (progressBar.getIndeterminateMode()) {
                    Handler handler = progressBar.b;
                    if (handler != null)
                        handler.postDelayed(progressBar.A, 1500L);
                    CircularProgressBar.a(progressBar, CircularProgressBar.e(progressBar.y)
                            ? CircularProgressBar.ProgressDirection.TO_LEFT : CircularProgressBar.ProgressDirection.TO_RIGHT);
                    if (CircularProgressBar.e(progressBar.y)) {
                        CircularProgressBar.h(progressBar, 0f, lInterval, null, 12);
                    } else
                        CircularProgressBar.h(progressBar, progressBar.getProgressMax(), lInterval, null, 12);
                }
                return;
            }
            case 1:
                ((u_2) this.payload).cancel();
                return;
            case 2:
                ((x_2) this.payload).cancel();
                return;
            case 3:
                final l_2 subscriber = (l_2) this.payload;
                subscriber.c.a(subscriber);
                return;
            case 4:
                // Priority 10 is the background thread priority, set before the payload runs on
                // this thread.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 5:
                com.bumptech.glide.load.engine.c engineJobWrappedCallback = (com.bumptech.glide.load.engine.c) this.payload;
                // Never returns. It blocks on the reference queue and hands each item to b; an
                // interrupt is flagged again and the loop goes on.
                while (true) {
                    try {
                        while (true) {
                            engineJobWrappedCallback.b((com.bumptech.glide.load.engine.b_2) ((ReferenceQueue) engineJobWrappedCallback.d).remove());
                        }
                    }
                    catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 6:
                ((SwitchButton) this.payload).setPressed(false);
                return;
            case 7:
            ((WheelView) this.payload).e.onItemSelected(((WheelView) this.payload).getCurrentItem());
                return;
            case 8: {
                final AudioDecoder decoder = (AudioDecoder) this.payload;
                final int sampleRate = 8000;
                // Sample rate 8000 Hz, config 4 for mono output, encoding 2 for 16-bit PCM; the
                // same values are used to build the track.
                final int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, 4, 2);
                System.out.println("--audio, mMinBufSize=" + minBufferSize);
                // -2 and -1 are the error results of getMinBufferSize.
                if (minBufferSize == -2 || minBufferSize == -1) {
                    System.out.println("Init error");
                    return;
                }
                AudioTrack track;
                try {
                    // Stream type 3 is music, mode 1 is streaming, and the buffer is twice the
                    // minimum size.
                    track = new AudioTrack(3, sampleRate, 4, 2, minBufferSize * 2, 1);
                    decoder.audioTrack = track;
                }
                catch (IllegalArgumentException ex2) {
                    ex2.printStackTrace();
                    return;
                }
                track.play();
                // Plays until playing is cleared, then stops the track, releases it and clears the
                // field.
                while (true) {
                    AudioDecoder current = (AudioDecoder) this.payload;
                    if (!current.playing) {
                        ((AudioTrack) current.audioTrack).stop();
                        ((AudioTrack) ((AudioDecoder) this.payload).audioTrack).release();
                        ((AudioDecoder) this.payload).audioTrack = null;
                        return;
                    }
                    AudioPlayer player = (AudioPlayer) current.frameQueue;
                    AudioFrame pcm;
                    synchronized (player) {
                        if (player.frames.isEmpty()) {
                            pcm = null;
                        } else {
                            pcm = (AudioFrame) player.frames.remove(0);
                        }
                    }

                    // An empty queue is checked again every 10 ms; an exception during the sleep
                    // stops the track and ends the task.
                    if (pcm == null) {
                        try {
                            Thread.sleep(10L);
                        } catch (Exception e) {
                            ((AudioTrack) ((AudioDecoder) this.payload).audioTrack).stop();
                            return;
                        }
                    } else {
                        ((AudioTrack) ((AudioDecoder) this.payload).audioTrack).write(pcm.data, 0, pcm.header.length);
                    }
                }
            }
            case 9: {
                Log.i("info", "startRecording-------------");
                final TalkRecorder recorder = (TalkRecorder) this.payload;
                // State 0 means the recorder is not initialized.
                if (recorder.audioRecord == null || recorder.audioRecord.getState() == 0) {
                    return;
                }
                try {
                    recorder.audioRecord.startRecording();
                }
                catch (Exception ex3) {
                    return;
                }
                while (recorder.recording) {
                    final int read = recorder.audioRecord.read(recorder.buffer, 0, recorder.bufferSize);
                    Log.i("info", "1111");
                    // A read of 0 ends the task at once and skips the stop below.
                    if (read == 0) {
                        Log.i("info", "2222");
                        return;
                    }
                    Log.i("info", "3333");
                    VstcPlayInitMapper callback = recorder.callback;
                    byte[] buffer = recorder.buffer;
                    int mode = callback.mode;
                    VstcPlayActivity activity = callback.activity;
                    switch (mode) {
                        case 0:
                            // Only positive reads are sent to the device; a negative read goes
                            // round the loop again.
                            if (read > 0) {
                                NativeCaller.PPPPTalkAudioData(activity.deviceId, buffer, read);
                                continue;
                            }
                            break;
                        default:
                            if (read > 0) {
                                NativeCaller.PPPPTalkAudioData(activity.deviceId, buffer, read);
                                continue;
                            }
                            break;
                    }
                    int playState = VstcPlayActivity.playState;
                }
                recorder.audioRecord.stop();
                return;
            }
            case 10: {
                String header = (String) this.payload;
                // Nothing is stored when no cookie is being monitored; parse or save errors are
                // logged and dropped.
                if (CookieMonitor.sessionCookie != null) {
                    try {
                        // Stores the first parsed cookie whose name matches the monitored one.
                        Iterator<HttpCookie> iterator = HttpCookie.parse(header).iterator();
                        HttpCookie cookie;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            cookie = iterator.next();
                        } while (!cookie.getName().equals((String) CookieMonitor.sessionCookie.cookieName));
                        CookieMonitor.sessionCookie.cookieValue = cookie.toString();
                        CookieMonitor.sessionCookie.domain = cookie.getDomain();
                        SessionCookie sessionCookie = CookieMonitor.sessionCookie;
                        // The full header is kept along with the matched cookie value and domain
                        // before saving.
                        sessionCookie.setCookieHeader = header;
                        sessionCookie.save();
                    }
                    catch (Exception ex) {
                        ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, ex, new Object[0]);
                    }
                }
                return;
            }
            default:
                ((TickSeekBar) this.payload).requestLayout();
                return;
        }
    }
}
