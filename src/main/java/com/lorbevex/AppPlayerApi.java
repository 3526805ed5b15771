/*
 * Exposes a native media player library to Java as static methods, and loads that library when the
 * class is first used. Most methods act on one player identified by a long handle, the same type
 * createPlayer returns. File helpers such as tsToMP4, saveMP4, mergeTSFiles and saveWAVE take only
 * paths and sizes. The enums name source types, sound-touch settings and record formats, but the
 * native methods take these as plain ints. initCacheDir passes a directory to the library and then
 * reads back its temporary directory.
 */
package com.lorbevex;

import android.view.Surface;

import java.io.File;

/**
 * 播放器调用接口
 */

public class AppPlayerApi {
    /**
     * Kinds of playback source; setPlayerSource and checkPlayerSource take the kind as an int
     * nSourceType, so callers convert it before calling.
     */
    public enum AppPlayerSourceType {
        AppPlayerFileSource,
        AppPlayerLiveSource,
        AppPlayerCardSource,
        AppPlayerNetworkSource,
        AppPlayerTimeLineSource,
        AppPlayerSubSource,
        AppPlayerLocalSource
    }

    public static enum AppPlayerSoundTouch {
        AppPlayerSoundTouch_0,
        AppPlayerSoundTouch_1,
        AppPlayerSoundTouch_2
    }

    public static enum  AppPlayerRecordType {
        AppPlayerRecordADPCM,
        AppPlayerRecordG711,
        AppPlayerRecordPCM
    }

    /**
     * Declares no methods, so any object that implements it can be handed to setProgressCallback.
     */
    public interface AppPlayerProgress {

    }

    /**
     * Takes a handle and returns a long, the type every per-player call below takes as its handle;
     * the maximum decode size can later be changed with changeSize.
     */
    public static native long createPlayer(long handle,
                                           Surface surface, int nSurfaceWidth,
                                           int nSurfaceHeight, int nMaxDecodeWidth,
                                           int nMaxDecodeHeight);

    public static native boolean destroy(long handle);

    public static native boolean setSoundTouch(long handle, int type);

    public static native boolean setSupportDualSensorStitch(long handle, int is);

    /**
     * 设置播放源
     * @param nSourceType       播放源类型
     * @param fileName          本地播放文件名
     * @param urls              远程播放地址
     * @param ullLiveChannelID  直播通道号
     * @param info              返回的 0：播放开始时间  1：播放结束时间  2：科大讯飞标志 0 正常版本 1 科大讯飞版本 3：错误号 0正确
     */
    public static native boolean setPlayerSource(long handle,
                                                 int nSourceType,
                                                 String fileName,
                                                 String[] urls,
                                                 long ullLiveChannelID,
                                                 long[] info);

    /**
     * 与上面的setPlayerSource相比，只检查播放源是否合法，不改变播放源
     * @param nSourceType       播放源类型
     * @param fileName          本地播放文件名
     * @param urls              远程播放地址
     * @param ullLiveChannelID  直播通道号
     * @param info              返回的 0：播放开始时间  1：播放结束时间  2：科大讯飞标志 0 正常版本 1 科大讯飞版本 3：错误号 0正确
     */
    public static native boolean checkPlayerSource(long handle,
                                                 int nSourceType,
                                                 String fileName,
                                                 String[] urls,
                                                 long ullLiveChannelID,
                                                 long[] info);

    public static native boolean speed(long handle, double dSpeed);

    public static native void changeSize(long handle, int nMaxDecodeWidth, int nMaxDecodeHeight);

    public static native boolean resume(long handle);

    public static native boolean pause(long handle);

    public static native boolean stop(long handle);

    public static native boolean start(long handle);

    public static native long[] speedInfo(long handle);

    public static native boolean clearCache(long handle);

    public static native boolean screenshot(long handle, String mFileName, int nWidth, int nHeight, float xScale, float yScale, int flag);

    /**
     * The name array and its count are passed separately, and nothing on the Java side checks that
     * they match.
     */
    public static native boolean mergeTSFiles(String mpfname[], int count, String fpmfname, int nFileCount);

    /**
     * This conversion and the saveMP4 variants take only paths and sizes and no player handle.
     */
    public static native boolean tsToMP4(String tsFullPath, String mp4FullPath);


    public static native boolean upscaleMP4Progress(String tsFullPath, String mp4FullPath,int  nVideoRatio, int nWidth, int nHeight);

    public static native boolean saveMP4(String tsFullPath, String mp4FullPath, int  startPos, int endPos, int nWidth, int nHeight);

    public static native boolean saveWAVE(String pcmFullPath, String waveFullPath, int bitsPerSample, int channels, int samplerate);

    public static native boolean setProgress(long handle, int nStart, int nEnd, int nCurrentProgress);

    /**
     * Takes no handle, unlike setProgress, so its arguments do not tie it to any particular
     * player.
     */
    public static native  void setProgressCallback(AppPlayerProgress callback);

    public static native boolean saveMP4Progress(String tsFullPath, String mp4FullPath,int  startTime, int endTime, int nWidth, int nHeight, int nVideoRatio, int progress);

    public static native boolean saveMP4Rate(String tsFullPath, String mp4FullPath,double rate);

    public static native boolean startDown(long handle,String mFileName);

    public static native boolean stopDown(long handle);

    public static native boolean changeCameraSourceVideoFrame(long nSourcehandle,int pageType);

    public static native int getCameraPosition(long handle);

    public static native boolean switchCamera(long handle, int postion);

    /**
     * Each enable call pairs a main handle with a sub handle, while disableSubPlayer takes only
     * the main one.
     */
    public static native boolean enableSubPlayer(long mainhandle,long subhandle);

    public static native boolean enableSub2Player(long mainhandle,long subhandle);

    public static native boolean enableSub3Player(long mainhandle,long subhandle);

    public static native boolean enableSub4Player(long mainhandle,long subhandle);

    public static native boolean disableSubPlayer(long mainhandle);

    /**
     * Private, so callers reach it only through initCacheDir, which passes an absolute path.
     */
    private static native void setCacheDir(String cacheDir);

    public static native boolean startVoiceRecord(long handle,int type);

    public static native boolean stopVoiceRecord(long handle);

    public static native boolean startVoice(long handle);

    public static native boolean stopVoice(long handle);

    public static native int save(long handle, String saveFileName, int wVideoType, int i);

    public static native int saveNVR(long handle, String saveFileName, int wVideoType, int watermarkType, int flags);

    static {
        // Runs when the class is first initialized, before any native method can be invoked; if
        // the library cannot be loaded, loadLibrary throws UnsatisfiedLinkError here.
        System.loadLibrary("OKSMARTPLAY");
    }

    private static native String getTmpfileDirPath();

    /**
     * Wraps the native temporary directory path in a File; a null path from the native side makes
     * the File constructor throw NullPointerException.
     */
    public static File getTmpDir() {
        return new File(getTmpfileDirPath());
    }

    /**
     * Hands the absolute path to native code first, then calls getTmpDir and discards the File it
     * returns; a null dir throws NullPointerException.
     */
    public static void initCacheDir(File dir) {
        AppPlayerApi.setCacheDir(dir.getAbsolutePath());
        getTmpDir();
    }
}
