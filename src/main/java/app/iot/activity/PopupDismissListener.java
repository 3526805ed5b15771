/*
 * Cleans up when a popup closes, for one of two activities chosen by the mode fixed at
 * construction. Both branches set the window alpha back to 1.0, which clears the dimming shown
 * while the popup was open. Mode 0 also ends the animator, resets the popup state and releases the
 * popup of DeviceLock2Activity. The mode must match the activity passed in, since each branch
 * casts to its own activity type.
 */
package app.iot.activity;

import android.animation.Animator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import zhy.iot.base.BaseBindingActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int mode;

    public final BaseBindingActivity activity;

    public PopupDismissListener(BaseBindingActivity baseBindingActivity, int i) {
        this.mode = i;
        this.activity = baseBindingActivity;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if mode 0 is used with any activity other
                // than DeviceLock2Activity.
                DeviceLock2Activity deviceLock2Activity = (DeviceLock2Activity) this.activity;
                DeviceLock2Activity.Launcher launcher = DeviceLock2Activity.Launcher;
                Window window = deviceLock2Activity.getWindow();
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                if (attributes != null) {
                    attributes.alpha = 1.0f;
                }
                Window window2 = deviceLock2Activity.getWindow();
                if (window2 != null) {
                    // The changed attributes take effect only when written back with
                    // setAttributes; changing the alpha field alone does not update the window.
                    window2.setAttributes(attributes);
                }
                Animator animator = deviceLock2Activity.animator;
                if (animator != null) {
                    animator.end();
                }
                // The state goes back to 0 and the popup reference is cleared, so the activity can
                // build a fresh popup next time.
                deviceLock2Activity.popupState = 0;
                PopupWindow popupWindow = deviceLock2Activity.popup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                deviceLock2Activity.popup = null;
                return;
            default:
                // Any mode other than 0 expects DeviceSearchActivity and only restores the window
                // alpha.
                DeviceSearchActivity deviceSearchActivity = (DeviceSearchActivity) this.activity;
                DeviceSearchActivity.Companion companion = DeviceSearchActivity.Companion;
                Window window3 = deviceSearchActivity.getWindow();
                WindowManager.LayoutParams attributes2 = window3 != null ? window3.getAttributes() : null;
                if (attributes2 != null) {
                    attributes2.alpha = 1.0f;
                }
                Window window4 = deviceSearchActivity.getWindow();
                if (window4 != null) {
                    window4.setAttributes(attributes2);
                    return;
                }
                return;
        }
    }
}
