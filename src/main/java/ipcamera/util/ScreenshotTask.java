/*
 * Captures a frame from a player into a folder, then hands the outcome, the folder and the file
 * prefix to a save-picture runnable on the play screen's UI thread.
 */
package ipcamera.util;

import com.lorbevex.AppPlayerApi;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ScreenshotTask implements Function0<Object> {
    public final long playerHandle;
    public final File folder;
    public final CameraV2PlayActivity activity;
    public final String prefix;

    public ScreenshotTask(long playerHandle, File folder, CameraV2PlayActivity activity, String prefix) {
        this.playerHandle = playerHandle;
        this.folder = folder;
        this.activity = activity;
        this.prefix = prefix;
    }

    @Override
    public final Object invoke() {
        CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
        File folder = this.folder;

        long playerHandle = this.playerHandle;
        // The player writes into the folder's absolute path. The remaining zero arguments are
        // passed as they are, and the boolean reports whether capture succeeded.
        boolean screenshotSuccess = AppPlayerApi.screenshot(playerHandle, folder.getAbsolutePath(), 0, 0, 0.0f, 0.0f, 0);
        CameraV2PlayActivity playActivity = this.activity;
        String filename = this.prefix;
        // The result is posted to the UI thread, since views may only change there, whatever
        // thread ran the capture.
        playActivity.runOnUiThread(new SavePictureTask(screenshotSuccess, folder, filename, playActivity));
        return Unit.INSTANCE;
    }
}
