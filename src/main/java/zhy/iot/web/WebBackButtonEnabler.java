/*
 * Pre-draw listener that keeps a web screen's backPressedCallback enabled exactly while its web
 * view can go back. It re-checks before every draw, so the flag follows navigation without hooking
 * page loads. The mode picks which of four activity types the stored activity is cast to, and a
 * mismatch throws ClassCastException.
 */
package zhy.iot.web;

import android.view.ViewTreeObserver;

import zhy.iot.base.BaseBindingActivity;

public final class WebBackButtonEnabler implements ViewTreeObserver.OnPreDrawListener {

    // 0 -> DeviceSettingWebActivity.binding.webView
    // 1 -> QLWebActivity.binding.webView
    // 2 -> WebActivity.binding.webView
    // other -> WebForReadActivity.binding.webView
    private final BaseBindingActivity activity;
    private final int mode;

    public WebBackButtonEnabler(BaseBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {

        // Every mode above 2, and any negative mode, is treated as WebForReadActivity.
        switch (this.mode) {

            case 0: {

                DeviceSettingWebActivity activity = (DeviceSettingWebActivity) this.activity;
                // While the callback is disabled, back presses fall through to the system's
                // default handling.
                activity.backPressedCallback.setEnabled(activity.getBinding().webView.canGoBack());
                break;
            }

            case 1: {

                QLWebActivity activity = (QLWebActivity) this.activity;
                activity.backPressedCallback.setEnabled(activity.getBinding().webView.canGoBack());
                break;
            }

            case 2: {

                WebActivity activity = (WebActivity) this.activity;
                activity.backPressedCallback.setEnabled(activity.getBinding().webView.canGoBack());
                break;
            }

            default: {

                WebForReadActivity activity = (WebForReadActivity) this.activity;
                activity.backPressedCallback.setEnabled(activity.getBinding().webView.canGoBack());
                break;
            }
        }

        // Returning true lets the current frame draw; returning false would cancel it.
        return true;
    }
}
