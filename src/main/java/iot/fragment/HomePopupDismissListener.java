/*
 * Popup dismiss handler that brings the host activity's window back to full opacity after a popup
 * on the home fragment closes. It reads the window's layout attributes, sets alpha to 1.0 and
 * writes them back with setAttributes, because editing the attributes object has no effect until
 * it is reapplied. Every mode value runs the same steps.
 */
package iot.fragment;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public final class HomePopupDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final HomeNewFragment fragment;

    public HomePopupDismissListener(HomeNewFragment homeNewFragment, int i) {
        this.mode = i;
        this.fragment = homeNewFragment;
    }

    public final void onDismiss() {
        int i = this.mode;
        // Starts null, so a detached fragment or a missing window skips the alpha change.
        WindowManager.LayoutParams attributes = null;
        Fragment homeNewFragment = this.fragment;
        switch (i) {
            case 0:
                HomeNewFragment.Companion companion = HomeNewFragment.companion;
                Activity activity = homeNewFragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        attributes = window.getAttributes();
                    }
                }
                if (attributes != null) {
                    // 1.0 means fully opaque.
                    attributes.alpha = 1.0f;
                }
                // The activity is fetched again instead of reused; if the fragment has detached by
                // now, nothing is written back.
                Activity activity2 = homeNewFragment.getActivity();
                if (activity2 != null) {
                    Window window2 = activity2.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                }
                return;
            default:
                HomeNewFragment.Companion companion2 = HomeNewFragment.companion;
                Activity activity3 = homeNewFragment.getActivity();
                if (activity3 != null) {
                    Window window3 = activity3.getWindow();
                    if (window3 != null) {
                        attributes = window3.getAttributes();
                    }
                }
                if (attributes != null) {
                    attributes.alpha = 1.0f;
                }
                Activity activity4 = homeNewFragment.getActivity();
                if (activity4 != null) {
                    Window window4 = activity4.getWindow();
                    if (window4 != null) {
                        window4.setAttributes(attributes);
                    }
                }
                return;
        }
    }
}
