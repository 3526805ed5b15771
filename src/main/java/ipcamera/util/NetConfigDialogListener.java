/*
 * Handles a button on a dialog of the network configuration screen. The mode chosen at
 * construction decides the action: 0 starts waiting for the camera to come online, and any other
 * value closes the activity.
 */
package ipcamera.util;

import android.content.DialogInterface;

/** 配网页对话框按钮：mode 0 调用 beginWaitOnline，其他关闭页面。 */
public final class NetConfigDialogListener implements DialogInterface.OnClickListener {
    /** 0 = 调用 beginWaitOnline，其他 = 关闭页面 */
    public final int mode;
    public final CameraV2NetConfigActivity activity;

    public NetConfigDialogListener(CameraV2NetConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int role) {
        // Only mode 0 waits for the camera. Every other value, not just 1, finishes the activity.
        switch (mode) {
            case 0: {
                CameraV2NetConfigActivity.Companion companion = CameraV2NetConfigActivity.Companion;
                activity.beginWaitOnline();
                return;
            }
            default: {
                CameraV2NetConfigActivity.Companion companion = CameraV2NetConfigActivity.Companion;
                activity.finish();
                return;
            }
        }
    }
}
