/*
 * Click handler for QLWebActivity whose behaviour is set by a mode fixed at construction. Mode 0
 * steps the web view back through its history, and any other mode opens DeviceWifiSettingActivity
 * for the activity's deviceBean.
 */
package zhy.iot.web;

import android.view.View;

import app.iot.activity.DeviceWifiSettingActivity;

public final class QLWebClickListener implements View.OnClickListener {

    // 0 -> 网页后退，无法后退时关闭页面
    // other -> 跳转 DeviceWifiSettingActivity
    private final QLWebActivity activity;
    private final int mode;

    public QLWebClickListener(QLWebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        QLWebActivity activity = this.activity;

        switch (this.mode) {

            case 0: {

                QLWebActivity.Companion companion = QLWebActivity.Companion;

                // The page closes only once the history is empty, so repeated taps first walk back
                // through each loaded page.
                if (activity.getBinding().webView.canGoBack()) {
                    activity.getBinding().webView.goBack();
                } else {
                    activity.finish();
                }

                break;
            }

            default: {

                QLWebActivity.Companion companion = QLWebActivity.Companion;
                DeviceWifiSettingActivity.Companion launcher = DeviceWifiSettingActivity.Companion;
                DeviceWifiSettingActivity.Companion.start(activity, activity.deviceBean);
                break;
            }
        }
    }
}
