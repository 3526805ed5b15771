/*
 * Runs when a play-screen popup closes. Type 0 stops every stream of the activity, and any other
 * type clears the activity's menuPopup reference.
 */
package ipcamera.activity;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int type;

    public final VstcPlayActivity activity;

    public PopupDismissListener(VstcPlayActivity vstcPlayActivity, int type) {
        this.type = type;
        this.activity = vstcPlayActivity;
    }

    @Override
    public final void onDismiss() {
        int type = this.type;
        VstcPlayActivity vstcPlayActivity = this.activity;
        switch (type) {
            case 0:
                int defaultIndex = VstcPlayActivity.defaultIndex;
                vstcPlayActivity.stopAllStreams();
                return;
            default:
                // Leaves menuPopup null once the window is dismissed, so the activity no longer
                // holds the closed window.
                vstcPlayActivity.menuPopup = null;
                return;
        }
    }
}
