/*
 * Handles button clicks for the play screen's dialogs, picking an action by kind:
 * picture-in-picture, closing the screen, reconnecting, or tearing down the session. The clicked
 * button index is never read, so each button needs its own instance.
 */
package ipcamera.util;

import android.app.PictureInPictureParams;
import android.content.DialogInterface;

public final class PlayDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraV2PlayActivity activity;

    public PlayDialogClickListener(CameraV2PlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                CameraV2PlayActivity playActivity = this.activity;
                // Default parameters leave the aspect ratio and actions to the system. This
                // Builder needs Android 8.0 (API 26) or later.
                PictureInPictureParams build = new PictureInPictureParams.Builder().build();
                playActivity.enterPictureInPictureMode(build);

                break;
            }
            case 1: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                this.activity.finish();
                break;
            }
            case 2: {
                CameraV2PlayActivity playActivity = this.activity;
                // Clearing the counter before connecting means connectDevice starts counting
                // reconnect attempts from zero.
                playActivity.reconnectAttempts = 0;
                playActivity.connectDevice();
                break;
            }
            default: {
                CameraV2PlayActivity playActivity = this.activity;
                // The connection flag is cleared, video stopped and controls disabled before a
                // session task is handed to the manager's execute.
                playActivity.isConnected = false;
                playActivity.stopVideo();
                this.activity.setControlsEnabled(false);
                CameraV2Manager manager = CameraV2Manager.INSTANCE;
                io.ktor.client.plugins.api.CameraV2SessionTask task = new io.ktor.client.plugins.api.CameraV2SessionTask(12);
                manager.getClass();
                CameraV2Manager.execute(task);

                break;
            }
        }
    }
}
