package com.lorbevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import ipcamera.util.MyJniLib;

/**
 * Stand-in for the camera player's native library (libOKSMARTPLAY) behind the app's JNI binding
 * {@link AppPlayerApi}, as a Robolectric shadow of that binding: the natives that the app calls.
 * Installing it makes Robolectric instrument AppPlayerApi, whose {@code System.loadLibrary} then
 * loads nothing (Robolectric's own rule for instrumented classes). A player made for a camera
 * session's live view or TF-card recording plays what the camera (the stand-in MyJniLib) streams on
 * that session while it is started: a live picture is decoded and kept as the player's picture, a
 * recording's bytes move the player through its length (the file's size, as the app hands it on).
 * A screenshot writes the picture (JPEG) to the file named; {@code save} writes what the player
 * received in a span of seconds to its file, and {@code saveMP4} puts that stream in the MP4 file
 * as it came (there is no muxer here). Talk reads the phone's microphone in 20 ms blocks and sends
 * them to the camera (PCM, not encoded); the camera's own sound is switched on and off. Nothing is
 * drawn on the surface: Robolectric's surfaces of a TextureView cannot be drawn on.
 */
@Implements(AppPlayerApi.class)
public class ShadowAppPlayerApi {
    private static final String TAG = "AppPlayer";
    private static final int LIVE = AppPlayerApi.AppPlayerSourceType.AppPlayerLiveSource.ordinal();
    private static final int CARD = AppPlayerApi.AppPlayerSourceType.AppPlayerCardSource.ordinal();
    private static final Map<Long, Player> players = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static volatile String cacheDir;

    /** A player: its source (a session's live view or recording) and what it was sent. */
    private static final class Player {
        int source = -1;
        long session;
        long size;
        long position;
        long held;
        boolean started;
        boolean paused;
        boolean sound;
        Bitmap picture;
        final List<Received> received = new ArrayList<>();
        Thread talk;
    }

    /** Data received in one second of the clock. */
    private static final class Received {
        final long second;
        final byte[] data;

        Received(long second, byte[] data) {
            this.second = second;
            this.data = data;
        }
    }

    @Implementation
    protected static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    @Implementation
    protected static String getTmpfileDirPath() {
        return new File(cacheDir, "tmp").getPath();
    }

    @Implementation
    protected static long createPlayer(long handle, Surface surface, int nSurfaceWidth, int nSurfaceHeight,
                                       int nMaxDecodeWidth, int nMaxDecodeHeight) {
        long player = nextHandle.getAndIncrement();
        players.put(player, new Player());
        return player;
    }

    /**
     * Binds the player to a camera session (info[0]); a TF-card recording's length in bytes is
     * info[1]. False for another kind of source or no session.
     */
    @Implementation
    protected static boolean setPlayerSource(long handle, int nSourceType, String fileName, String[] urls,
                                             long ullLiveChannelID, long[] info) {
        Player player = players.get(handle);
        if (player == null || (nSourceType != LIVE && nSourceType != CARD) || info == null || info.length == 0 || info[0] == 0) {
            return false;
        }
        MyJniLib.SetStreamCallback(ShadowAppPlayerApi::onStream);
        synchronized (player) {
            player.source = nSourceType;
            player.session = info[0];
            player.size = nSourceType == CARD && info.length > 1 ? info[1] : 0;
            player.position = 0;
            player.held = 0;
            player.picture = null;
            player.received.clear();
        }
        return true;
    }

    @Implementation
    protected static boolean start(long handle) {
        Player player = players.get(handle);
        if (player == null) return false;
        synchronized (player) {
            player.started = true;
            player.paused = false;
            Log.d(TAG, "player " + handle + " plays " + (player.source == LIVE ? "the live view" : "a recording of " + player.size + " bytes"));
        }
        return true;
    }

    @Implementation
    protected static boolean stop(long handle) {
        Player player = players.get(handle);
        if (player == null) return false;
        synchronized (player) {
            player.started = false;
        }
        return true;
    }

    @Implementation
    protected static boolean pause(long handle) {
        Player player = players.get(handle);
        if (player == null) return false;
        synchronized (player) {
            player.paused = true;
        }
        return true;
    }

    /** Plays on from where it paused, with what came meanwhile. */
    @Implementation
    protected static boolean resume(long handle) {
        Player player = players.get(handle);
        if (player == null) return false;
        synchronized (player) {
            player.paused = false;
            play(player, player.held);
            player.held = 0;
        }
        return true;
    }

    @Implementation
    protected static boolean destroy(long handle) {
        Player player = players.remove(handle);
        if (player == null) return false;
        stopVoiceRecord(handle, player);
        return true;
    }

    /** Writes the player's picture as a JPEG (scaled to nWidth x nHeight unless 0); false with none. */
    @Implementation
    protected static boolean screenshot(long handle, String mFileName, int nWidth, int nHeight, float xScale,
                                        float yScale, int flag) {
        Player player = players.get(handle);
        Bitmap picture = player == null ? null : player.picture;
        if (picture == null) return false;
        if (nWidth > 0 && nHeight > 0) picture = Bitmap.createScaledBitmap(picture, nWidth, nHeight, true);
        try (FileOutputStream out = new FileOutputStream(mFileName)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "screenshot " + mFileName + ": " + e);
            return false;
        }
    }

    /**
     * Writes what the player received from second {@code from} to second {@code to} (0: until now)
     * to the file: 0 when it wrote some, -1 when nothing came then.
     */
    @Implementation
    protected static int save(long handle, String saveFileName, int from, int to) {
        Player player = players.get(handle);
        if (player == null) return -1;
        List<Received> received;
        synchronized (player) {
            received = new ArrayList<>(player.received);
        }
        int written = 0;
        try (FileOutputStream out = new FileOutputStream(saveFileName)) {
            for (Received r : received) {
                if (r.second >= from && (to == 0 || r.second <= to)) {
                    out.write(r.data);
                    written++;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "save " + saveFileName + ": " + e);
            return -1;
        }
        Log.d(TAG, "player " + handle + " saved " + written + " pictures to " + saveFileName);
        return written > 0 ? 0 : -1;
    }

    @Implementation
    protected static boolean saveMP4(String tsFullPath, String mp4FullPath, int startPos, int endPos, int nWidth,
                                     int nHeight) {
        try {
            Files.copy(new File(tsFullPath).toPath(), new File(mp4FullPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "saveMP4 " + mp4FullPath + ": " + e);
            return false;
        }
    }

    /** Starts sending the microphone to the player's camera; false without a player or session. */
    @Implementation
    protected static boolean startVoiceRecord(long handle, int type) {
        Player player = players.get(handle);
        if (player == null || player.session == 0) return false;
        synchronized (player) {
            if (player.talk == null) {
                long session = player.session;
                player.talk = new Thread(() -> talk(handle, session), "AppPlayer-talk");
                player.talk.start();
            }
        }
        return true;
    }

    @Implementation
    protected static boolean stopVoiceRecord(long handle) {
        return stopVoiceRecord(handle, players.get(handle));
    }

    @Implementation
    protected static boolean startVoice(long handle) {
        return sound(handle, true);
    }

    @Implementation
    protected static boolean stopVoice(long handle) {
        return sound(handle, false);
    }

    /** Switches the camera's sound on the player on or off. */
    private static boolean sound(long handle, boolean on) {
        Player player = players.get(handle);
        if (player == null) return false;
        if (player.sound != on) Log.d(TAG, "player " + handle + (on ? " plays" : " mutes") + " the camera's sound");
        player.sound = on;
        return true;
    }

    /** What the camera streams on a session goes to its started players of that kind. */
    private static void onStream(long session, int streamId, byte[] data) {
        int source = streamId == 10 ? LIVE : streamId == 4 ? CARD : -1;
        for (Player player : players.values()) {
            synchronized (player) {
                if (player.session != session || player.source != source || !player.started) continue;
                player.received.add(new Received(System.currentTimeMillis() / 1000, data));
                if (player.paused) {
                    player.held += data.length;
                    continue;
                }
                if (source == LIVE) {
                    Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (picture != null) player.picture = picture;
                } else {
                    play(player, data.length);
                }
            }
        }
    }

    /** Moves a recording's player on by the bytes played. */
    private static void play(Player player, long bytes) {
        if (bytes == 0) return;
        player.position += bytes;
        if (player.size > 0 && player.position >= player.size) {
            Log.d(TAG, "recording played to its end: " + player.position + " of " + player.size + " bytes");
        }
    }

    private static boolean stopVoiceRecord(long handle, Player player) {
        Thread talk;
        if (player == null) return false;
        synchronized (player) {
            talk = player.talk;
            player.talk = null;
        }
        if (talk == null) return false;
        talk.interrupt();
        try {
            talk.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /** Reads the microphone (8 kHz, 16 bits) until interrupted and sends it on the session. */
    private static void talk(long handle, long session) {
        int rate = 8000;
        int size = Math.max(320, AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        byte[] block = new byte[320];
        long sent = 0;
        mic.startRecording();
        Log.d(TAG, "player " + handle + " talk started");
        try {
            while (!Thread.currentThread().isInterrupted()) {
                int read = mic.read(block, 0, block.length);
                if (read > 0 && MyJniLib.SendTalkData(session, block, read)) sent += read;
                // A phone's microphone gives a block each 20 ms; Robolectric's answers at once.
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // Talk ended.
        } finally {
            mic.stop();
            mic.release();
        }
        Log.d(TAG, "player " + handle + " talk stopped, " + sent + " bytes sent");
    }
}
