/*
 * Reacts to a popup closing on the play screen. Kind 0 drops the activity's reference to the
 * dialog popup so the field no longer points at a dismissed window; any other kind stops playback.
 */
package ipcamera.util;

import android.widget.PopupWindow;

public final class PlayPopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final CameraV2PlayActivity activity;

    public PlayPopupDismissListener(CameraV2PlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                this.activity.dialogPopup = null;
                break;
            default:
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                this.activity.stopPlayback();
                break;
        }
    }
}
