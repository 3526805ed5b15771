/*
 * Starts TF card playback of one file. It logs in first if needed. If the activity has no playback
 * player yet, it creates one on the activity's surface and sets the card playback source.
 * Otherwise it switches the existing player to the new file. It then requests the file stream and
 * starts the player. Each failure stage posts ConnectFailRunnable on the UI thread with its own
 * code: 0 for login, 1 for creation, 2 for switching and 3 for the stream request.
 */
package ipcamera.util;

import android.view.Surface;

import com.lorbevex.AppPlayerApi;

import kotlin.jvm.functions.Function0;

/** TF 卡回放：确保已登录，创建或切换回放播放器，再发送回放命令并开始播放。 */
public final class StartPlaybackTask implements Function0<Object> {
    public final CameraV2PlayBackTfActivity activity;
    public final long fileSize;
    public final String fileName;

    public StartPlaybackTask(CameraV2PlayBackTfActivity activity, long fileSize, String fileName) {
        this.activity = activity;
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        CameraV2PlayBackTfActivity.Companion companion = CameraV2PlayBackTfActivity.Companion;
        // 确保已登录
        if (!CameraV2Manager.isLoggedIn()) {
            // A null macAddress is sent as an empty string. A failed login ends the task before
            // any player work.
            if (!CameraV2Manager.login(activity.macAddress != null ? activity.macAddress : "", activity.password).isSuccess()) {
                activity.runOnUiThread(new ConnectFailRunnable(activity, 0));
                return kotlin.Unit.INSTANCE;
            }
        }
        // A playbackHandle of zero means no player exists yet, so one is created. Any other value
        // reuses the existing player.
        if (activity.playbackHandle == 0) {
            Surface surface0 = activity.surface;
            // Without a ready surface the task returns quietly, without posting a failure
            // runnable.
            if (!activity.surfaceAvailable || surface0 == null) return kotlin.Unit.INSTANCE;
            int checkHead = activity.supportRecordHead;
            long handle;
            // 创建回放播放器并设置卡回放数据源
            if (!CameraV2Manager.sdkInitialized) {
                CameraV2Manager.log("startPlayback: SDK\u672a\u521d\u59cb\u5316");
                handle = 0L;
            } else {
                long connection = CameraV2Manager.sessionHandle;
                if (connection == 0L) {
                    CameraV2Manager.log("startPlayback: \u672a\u8fde\u63a5");
                    handle = 0L;
                } else if (CameraV2Manager.isCacheAvailable()) {
                    try {
                        // Each player gets a new texture id from the shared counter, and the id is
                        // the key under which the player is registered in players.
                        long textureId = CameraV2Manager.textureIdCounter.getAndIncrement();
                        handle = AppPlayerApi.createPlayer(textureId, surface0, 0, 0, 8000, 0);
                        if (handle == 0L) {
                            CameraV2Manager.log("createPlaybackPlayer \u5931\u8d25");
                            handle = 0L;
                        } else {
                            CameraV2Manager.players.put(textureId, handle);
                            CameraV2Manager.log("createPlaybackPlayer=" + handle + " textureId=" + textureId + " size=" + fileSize
                                    + " checkHead=" + checkHead);
                            try {
                                // The player is stopped before its source is set. A failure to
                                // stop is only logged and does not abort creation.
                                AppPlayerApi.stop(handle);
                            } catch (Throwable e) {
                                CameraV2Manager.log("player stop: " + e);
                            }
                            boolean sourceSet = AppPlayerApi.setPlayerSource(handle, CameraV2Manager.playerSource, null, null, 0L,
                                    new long[]{connection, fileSize, checkHead});
                            CameraV2Manager.log("setPlayerSource(Card)=" + sourceSet);
                            if (!sourceSet) {
                                try {
                                    AppPlayerApi.destroy(handle);
                                } catch (Throwable e) {
                                    CameraV2Manager.log("player destroy: " + e);
                                }
                                // When the source cannot be set, the destroyed player is removed
                                // from players by value, because its texture id key is not kept
                                // here.
                                CameraV2Manager.players.values().remove(handle);
                                handle = 0L;
                            }
                        }
                    } catch (Throwable e) {
                        CameraV2Helpers.logThrowable("startPlayback \u5f02\u5e38: ", e);
                        handle = 0L;
                    }
                } else {
                    CameraV2Manager.log("startPlayback: \u7f13\u5b58\u76ee\u5f55/\u78c1\u76d8\u4e0d\u53ef\u7528");
                    handle = 0L;
                }
            }
            // A zero handle is stored too, so the next call takes the creation path again.
            activity.playbackHandle = handle;
            if (handle == 0L) {
                activity.runOnUiThread(new ConnectFailRunnable(activity, 1));
                return kotlin.Unit.INSTANCE;
            }
        } else {
            // This stream command is sent before the source switch, and its result is not checked.
            CameraV2Manager.sendCgi("livestream.cgi?streamid=17&");
            // 在已有播放器上切换回放文件
            long handle = activity.playbackHandle;
            int checkHead = activity.supportRecordHead;
            long connection = CameraV2Manager.sessionHandle;
            boolean sourceSet = false;
            // Switching needs a player handle, an open session and the availability check. If any
            // one is missing, sourceSet stays false and failure code 2 is posted.
            if (handle != 0L && connection != 0L && CameraV2Manager.isCacheAvailable()) {
                try {
                    try {
                        AppPlayerApi.stop(handle);
                    } catch (Throwable e) {
                        CameraV2Manager.log("player stop: " + e);
                    }
                    sourceSet = AppPlayerApi.setPlayerSource(handle, CameraV2Manager.playerSource, null, null, 0L,
                            new long[]{connection, fileSize, checkHead});
                    CameraV2Manager.log("playbackChangeFile setPlayerSource(Card)=" + sourceSet);
                } catch (Throwable e) {
                    CameraV2Helpers.logThrowable("playbackChangeFile \u5f02\u5e38: ", e);
                    sourceSet = false;
                }
            }
            if (!sourceSet) {
                activity.runOnUiThread(new ConnectFailRunnable(activity, 2));
                return kotlin.Unit.INSTANCE;
            }
        }
        // 发送播放命令
        if (CameraV2Manager.sendCgi("livestream.cgi?streamid=4&filename=" + fileName + "&offset=0&download=1&")) {
            CameraV2Manager.setActiveHandle(activity.playbackHandle);
            try {
                // An exception while starting is only logged. Unlike the other failures, it does
                // not post a failure runnable.
                AppPlayerApi.start(activity.playbackHandle);
            } catch (Throwable e) {
                CameraV2Helpers.logThrowable("playback start: ", e);
            }
        } else {
            activity.runOnUiThread(new ConnectFailRunnable(activity, 3));
        }
        return kotlin.Unit.INSTANCE;
    }
}
