package com.lorbevex;

import android.view.Surface;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the camera player library (its native libOKSMARTPLAY, which cannot load on this
 * host): players for the second camera family's live stream and TF-card recordings. A player is
 * created, given a source, started and stopped, but no camera stream reaches it: it has no frame,
 * so a snapshot, a recording save or a voice record reports failure.
 */
public class AppPlayerApi {
    /** Source types; the calls take them as ordinal(). */
    public enum AppPlayerSourceType {
        AppPlayerFileSource,
        AppPlayerLiveSource,
        AppPlayerCardSource,
        AppPlayerNetworkSource,
        AppPlayerTimeLineSource,
        AppPlayerSubSource,
        AppPlayerLocalSource
    }

    /** Record formats; startVoiceRecord takes its type as ordinal(). */
    public enum AppPlayerRecordType {
        AppPlayerRecordADPCM,
        AppPlayerRecordG711,
        AppPlayerRecordPCM
    }

    private static final class Player {
        int sourceType = -1;
        boolean started;
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Player> players = new ConcurrentHashMap<>();
    private static volatile String cacheDir;

    /** A new player's handle; 0 without a surface. */
    public static long createPlayer(long handle, Surface surface, int nSurfaceWidth, int nSurfaceHeight,
                                    int nMaxDecodeWidth, int nMaxDecodeHeight) {
        if (surface == null) return 0L;
        long id = nextHandle.getAndIncrement();
        players.put(id, new Player());
        return id;
    }

    public static boolean destroy(long handle) {
        return players.remove(handle) != null;
    }

    /** Keeps the source of a known player; false for an unknown player or source type. */
    public static boolean setPlayerSource(long handle, int nSourceType, String fileName, String[] urls,
                                          long ullLiveChannelID, long[] info) {
        Player player = players.get(handle);
        if (player == null || nSourceType < 0 || nSourceType >= AppPlayerSourceType.values().length) {
            return false;
        }
        player.sourceType = nSourceType;
        return true;
    }

    public static boolean start(long handle) {
        Player player = players.get(handle);
        if (player == null || player.sourceType < 0) return false;
        player.started = true;
        return true;
    }

    public static boolean stop(long handle) {
        Player player = players.get(handle);
        if (player == null) return false;
        player.started = false;
        return true;
    }

    public static boolean pause(long handle) {
        Player player = players.get(handle);
        if (player == null || !player.started) return false;
        player.started = false;
        return true;
    }

    public static boolean resume(long handle) {
        return start(handle);
    }

    /** No frame has been decoded, so there is nothing to save. */
    public static boolean screenshot(long handle, String mFileName, int nWidth, int nHeight, float xScale,
                                     float yScale, int flag) {
        return false;
    }

    /** Saves the player's recording; -1: nothing was recorded. */
    public static int save(long handle, String saveFileName, int wVideoType, int i) {
        return -1;
    }

    /** Converts a saved recording; false when there is no such file. */
    public static boolean saveMP4(String tsFullPath, String mp4FullPath, int startPos, int endPos, int nWidth,
                                  int nHeight) {
        return false;
    }

    /** The microphone goes to the camera through a started player only, and none streams here. */
    public static boolean startVoiceRecord(long handle, int type) {
        return false;
    }

    public static boolean stopVoiceRecord(long handle) {
        return players.containsKey(handle);
    }

    /** Plays the camera's sound of a started player; there is none to play here. */
    public static boolean startVoice(long handle) {
        Player player = players.get(handle);
        return player != null && player.started;
    }

    public static boolean stopVoice(long handle) {
        return players.containsKey(handle);
    }

    /** dir must not be null. */
    public static void initCacheDir(File dir) {
        cacheDir = dir.getAbsolutePath();
    }
}
